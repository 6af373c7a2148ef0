/*
 * Consent-screen view model that only keeps a PreferenceMigrator, passed through a not-null
 * parameter check in the constructor and exposed as a public final field.
 */
package com.cyrelio.ui.consent;

import com.cyrelio.ui.BaseViewModel;

import app.util5.AppUtils;
import storage.PreferenceMigrator;

public final class ConsentViewModel extends BaseViewModel {

    public final PreferenceMigrator sharedPreferencesUtil;

    public ConsentViewModel(PreferenceMigrator sharedPreferencesUtil) {
        AppUtils.checkParameterIsNotNull(sharedPreferencesUtil, "sharedPreferencesUtil");
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }
}
