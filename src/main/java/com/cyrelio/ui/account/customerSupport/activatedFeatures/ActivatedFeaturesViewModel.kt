package com.cyrelio.ui.account.customerSupport.activatedFeatures

import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class ActivatedFeaturesViewModel(private val configurationRepository: ConfigurationRepository) : BaseViewModel() {
    /**
     * Starts as an empty list, so observers get a list rather than null before any flags are
     * assigned.
     */
    var featureFlags by NotifyingProperty(listOf<FeatureFlag>())
}
