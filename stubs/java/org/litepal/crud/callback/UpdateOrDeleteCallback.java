// Stand-in for LitePal's UpdateOrDeleteCallback (not served here): told on the main thread how many rows an async update/delete touched.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
