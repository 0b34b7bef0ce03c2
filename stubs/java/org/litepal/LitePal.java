// Stand-in for LitePal's LitePal entry point (not served here): opens the store and starts queries and deletes.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Store;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePal {
    public static void initialize(Context context) {
        Store.init(context);
    }

    /** conditions: a where clause, then the values of its "?" placeholders. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the matching rows; the count reaches the executor's listener on the main thread. */
    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(Store.delete(modelClass, conditions));
    }
}
