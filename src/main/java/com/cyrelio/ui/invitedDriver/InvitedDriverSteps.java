/*
 * Ordered signup steps. Each step ties a 1-based number, used for progress and for deciding which
 * tabs are active, to the id of its header tab view and a translation key.
 */
package com.cyrelio.ui.invitedDriver;

import com.cyrelio.R;

public enum InvitedDriverSteps {
    PASSWORD(1, R.id.step_1, "signup_progress_password"),
    DRIVERS_LICENSE(2, R.id.step_2, "signup_progress_drivers_license"),
    DETAILS(3, R.id.step_3, "signup_progress_details");

    private final int stepNo;
    private final int tabId;
    private final String translationKey;

    InvitedDriverSteps(int stepNo, int tabId, String translationKey) {
        this.stepNo = stepNo;
        this.tabId = tabId;
        this.translationKey = translationKey;
    }

    public final int getStepNo() {
        return stepNo;
    }

    public final int getTabId() {
        return tabId;
    }

    public final String getTranslationKey() {
        return translationKey;
    }
}
