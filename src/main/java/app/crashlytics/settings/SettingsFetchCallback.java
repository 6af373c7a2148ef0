/*
 * Acts as a continuation that logs an error under "FirebaseCrashlytics", with the throwable from
 * task.l(), when task.q() is false, and always returns null.
 */
package app.crashlytics.settings;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import app.tasks.TaskContinuation;

public final class SettingsFetchCallback implements TaskContinuation<Void, Object> {
    public SettingsFetchCallback() {
        super();
    }

    @Override
    public Object then(Task<Void> task) throws Exception {
        if(!task.q()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.l());
        }

        return null;
    }
}
