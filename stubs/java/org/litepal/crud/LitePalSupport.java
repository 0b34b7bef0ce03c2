// Stand-in for LitePal's LitePalSupport (not served here): base class of the stored models.
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {
    /** The row id once stored. */
    transient long baseObjId;

    /**
     * Updates the rows matching conditions (a where clause, then its "?" values) or inserts this model when none match;
     * the result reaches the executor's listener on the main thread.
     */
    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        boolean success;
        try {
            success = Store.saveOrUpdate(this, conditions);
        } catch (RuntimeException e) {
            success = false;
        }
        return new SaveExecutor(success);
    }
}
