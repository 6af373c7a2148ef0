/*
 * Exposes one flag, read once in the constructor from the configuration repository, that says
 * whether the feature-flags screen feature is enabled.
 */
package com.cyrelio.ui.account.customerSupport;

import app.util5.AppUtils;
import com.cyrelio.repository.configuration.ConfigurationRepository;
import com.cyrelio.repository.configuration.FeatureFlag;
import com.cyrelio.ui.BaseViewModel;

public final class CustomerSupportViewModel extends BaseViewModel {
    /**
     * Final and computed only once, so a configuration change after construction is not reflected
     * here.
     */
    public final boolean featureFlagsEnabled;

    public CustomerSupportViewModel(ConfigurationRepository configurationRepository) {
        AppUtils.checkParameterIsNotNull(configurationRepository, "configurationRepository");
        this.featureFlagsEnabled = configurationRepository.isFeatureEnabled(FeatureFlag.FEATURE_FLAGS_SCREEN_ENABLED);
    }
}
