/*
 * Holds the activated feature list as a notifying property that starts empty, next to the
 * configuration repository passed in at construction.
 */
package com.cyrelio.ui.account.customerSupport.activatedFeatures

import com.cyrelio.repository.configuration.ConfigurationRepository
import app.features.activation.ActivatedFeature
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class ActivatedFeaturesViewModel(val configurationRepository: ConfigurationRepository) : BaseViewModel() {
    var featureFlags by NotifyingProperty(listOf<ActivatedFeature>())
}
