/*
 * Action that, when run, passes its stored key and integer value unchanged to
 * InstabugSettings.apply.
 */
package core.actions;

import core.InstabugSettings;

public final class ApplySettingAction implements Action {

    public final String key;

    public final int value;

    public ApplySettingAction(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        InstabugSettings.apply(key, value);
    }

}
