// Stand-in for LitePal's SaveExecutor (not served here): carries the result of an async save to its listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {
    private SaveCallback callback;

    /** Delivers success to the listener set by then, on the main thread. */
    public SaveExecutor(final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFinish(success);
            }
        });
    }

    public void listen(SaveCallback callback) {
        this.callback = callback;
    }
}
