// Stand-in for LitePal's SaveCallback (not served here): told on the main thread whether an async save worked.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
