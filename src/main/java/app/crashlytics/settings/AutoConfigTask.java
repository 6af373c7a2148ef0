/*
 * Acts as a task-chain continuation that casts the previous step's result to AppSettings and runs
 * auto configuration with the stored configurator, app id, settings controller and executor. It
 * returns a null task. Any exception, including a ClassCastException when the result is not
 * AppSettings, is logged under "FirebaseCrashlytics" and rethrown, so the chain still sees the
 * failure.
 */
package app.crashlytics.settings;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import app.settings.SettingsController;
import app.settings.model.AppSettings;
import app.tasks.ResultContinuation;

import java.util.concurrent.Executor;

public final class AutoConfigTask implements ResultContinuation {
    public final Executor executor;
    public final String appId;
    public final AutoConfigurator settingsManager;
    public final SettingsController settingsController;

    public AutoConfigTask(AutoConfigurator settingsManager, String appId, SettingsController settingsController, Executor executor) {
        super();
        this.settingsManager = settingsManager;
        this.appId = appId;
        this.settingsController = settingsController;
        this.executor = executor;
    }

    @Override
    public Task<Void> then(Object result) throws Exception {
        try {
            AutoConfigurator.runAutoConfiguration(this.settingsManager, (AppSettings) result, this.appId, this.settingsController, this.executor);
            return null;
        } catch(Exception e) {
            Log.e("FirebaseCrashlytics", "Error performing auto configuration.", e);
            throw e;
        }
    }
}
