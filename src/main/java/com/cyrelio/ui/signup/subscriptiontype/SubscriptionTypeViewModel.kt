/*
 * Loads the priced subscription types for the given organization and account type as soon as the
 * model is created. The list and a loading flag are exposed as notifying properties. Submitting
 * writes the chosen type into the repository's prospect and then fires reloadEvents.
 */
package com.cyrelio.ui.signup.subscriptiontype

import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionTypeWithPrices
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class SubscriptionTypeViewModel(
    val organization: Organization,
    val accountType: AccountType,
    val registrationRepository: RegistrationRepository
) : BaseViewModel() {
    var subscriptionTypes: List<SignUpSubscriptionTypeWithPrices> by NotifyingProperty(emptyList())
    var selectedSubscriptionType: SignUpSubscriptionTypeWithPrices? by NotifyingProperty<SignUpSubscriptionTypeWithPrices?>(null)
    var isLoading by NotifyingProperty(false)
    val reloadEvents = SingleLiveEvent<Unit>()

    init {
        runAsync {
            loadSubscriptionTypes()
        }
    }

    /** Stores the selected type on the prospect; reloadEvents then takes the sign-up on to the personal details. */
    fun submitSubscription() {
        // With nothing selected this returns early, so the prospect is left as it is and no event
        // fires.
        val selected = selectedSubscriptionType ?: return
        // Replaces the prospect with a copy in which only subscriptionType differs.
        registrationRepository.prospect = registrationRepository.prospect.copy(subscriptionType = selected.subscriptionType)
        // Observers react to the event itself, since its payload is null.
        reloadEvents.value = null
    }

    private suspend fun loadSubscriptionTypes() {
        isLoading = true
        try {
            subscriptionTypes = registrationRepository.getSubscriptionTypesWithPrices(organization, accountType)
        } catch (exception: Exception) {
            postException(exception)
        }

        // This sits after the try/catch, so loading is cleared on success and on any caught
        // Exception.
        isLoading = false
    }
}
