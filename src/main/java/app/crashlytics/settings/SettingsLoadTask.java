/*
 * Acts as a continuation that ignores the previous result and returns the settings controller's
 * loadSettings task, so the chain next follows that load.
 */
package app.crashlytics.settings;

import com.google.android.gms.tasks.Task;

import app.settings.SettingsController;
import app.tasks.ResultContinuation;

public final class SettingsLoadTask implements ResultContinuation {
    public final SettingsController settingsController;

    public SettingsLoadTask(SettingsController settingsController) {
        super();
        this.settingsController = settingsController;
    }

    @Override
    public Task then(Object result) throws Exception {
        return this.settingsController.loadSettings();
    }
}
