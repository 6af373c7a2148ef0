/*
 * Passes only when a context is present and MemoryUtils does not report low memory.
 */
package app.memory;

import android.content.Context;

import logging.Logger;
import memorycheck.MemoryUtils;
import presenter.BasePresenter;

public final class MemoryNotLowPredicate extends BasePresenter {

    @Override
    public final boolean check() {
        // Starts as false so that a missing context fails the check after the warning is logged.
        boolean isNotLowMemory = false;
        Context context = (Context) this.context;
        if (context != null) {
            isNotLowMemory = !MemoryUtils.isLowMemory(context);
        } else {
            Logger.logWarning("IBG-Core", "MemoryNotLow Predicate is returning false due to a null context reference");
        }
        return isNotLowMemory;
    }

    public MemoryNotLowPredicate() {
        super(5);
    }
}
