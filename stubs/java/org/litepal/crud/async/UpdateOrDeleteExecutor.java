// Stand-in for LitePal's UpdateOrDeleteExecutor (not served here): carries the row count of an async update/delete to its listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {
    private UpdateOrDeleteCallback callback;

    /** Delivers rowsAffected to the listener set by then, on the main thread. */
    public UpdateOrDeleteExecutor(final int rowsAffected) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFinish(rowsAffected);
            }
        });
    }

    public void listen(UpdateOrDeleteCallback callback) {
        this.callback = callback;
    }
}
