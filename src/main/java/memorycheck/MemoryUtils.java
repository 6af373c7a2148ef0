/*
 * Asks ActivityManager whether the system is low on memory, answering true whenever it cannot
 * tell.
 */
package memorycheck;

import android.content.Context;

import logging.CoreLog;

public final class MemoryUtils {

    /**
     * Returns memoryInfo.lowMemory; a null context, a null ActivityManager, or any Exception or
     * OutOfMemoryError (which is logged) all give true.
     */
    public static boolean isLowMemory(final Context context) {
        if (context == null) {
            return true;
        }

        try {
            android.app.ActivityManager activityManager =
                    (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                return memoryInfo.lowMemory;
            }
        } catch (OutOfMemoryError | Exception e) {
            CoreLog.logError(
                    "IBG-Core",
                    "Error: " + e.getMessage() + "while trying to evaluate isLowMemory"
            );
        }


        return true;
    }
}
