/*
 * Decides whether a requested amount of memory fits within 70% of the memory the system currently
 * reports as available, which it reads through ActivityManager from the presenter's context.
 * Subclasses implement check() and call isMemoryAvailable with their own requirement.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import logging.Logger;
import presenter.BasePresenter;

public abstract class AbstractMemoryPredicate extends BasePresenter {

    // True when the requested amount stays below 70% of the currently available memory.
    public final boolean isMemoryAvailable(long requiredMemory) {
        boolean isMemoryAvailable = false;
        Context context = (Context) this.context;
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            long availableMemory = 0;
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                // Multiplying before dividing keeps integer precision; for example, 1,000,000
                // available gives 700,000.
                availableMemory = memoryInfo.availMem * 70 / 100;
            }
            // If no ActivityManager is returned, availableMemory stays 0, so any non-negative
            // request yields false.
            isMemoryAvailable = requiredMemory < availableMemory;
        } else {
            Logger.logWarning("MemoryAvailablePredicate", "isMemoryAvailable is returning false due to a null context reference");
        }
        return isMemoryAvailable;
    }

    public AbstractMemoryPredicate() {
        super(5);
    }

}
