/*
 * Loads road trip prices for the current user's subscription when the view model is created and
 * exposes them, with loading flags, through notifying properties. If those prices report no
 * discount packages, it keeps their hourly price and then overwrites the prices with those of the
 * most expensive subscription type for the user's organization and category. Errors are passed to
 * postException.
 */
package com.cyrelio.ui.roadTrips

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.RoadTrip
import app.booking.RoadTripPrices
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class RoadTripsViewModel(
    bookingRepository: BookingRepository,
    val userRepository: UserRepository,
    val registrationRepository: RegistrationRepository,
    val configurationRepository: ConfigurationRepository,
) : BaseViewModel() {

    var roadTrip: RoadTrip? = null
    val refreshEvent = SingleLiveEvent<Unit>()
    var roadTripPrices: RoadTripPrices? by NotifyingProperty(null)
    var isLoading: Boolean by NotifyingProperty(false)
    var isDisabled = true
    var isLoadingMostExpensive: Boolean by NotifyingProperty(false)

    var mostExpensivePrice: Double? = null;

    init {
        runAsync {
            loadRoadTripPrices()
        }
    }

    private suspend fun loadRoadTripPrices() {
        isLoading = true
        try {
            roadTripPrices =
                getCurrentUser().getCurrentSubscription()?.type?.id?.let { registrationRepository.getSubscriptionTypePrices(it) }
            // A null prices result counts as not disabled, so the most-expensive lookup still
            // runs.
            isDisabled = roadTripPrices?.hasDiscountPackages ?: false
           if(!isDisabled) {
                // Saved here because the next call replaces roadTripPrices.
                mostExpensivePrice = roadTripPrices?.pricePerHour
                loadRoadTripPricesForMostExpensiveSubscription()
            }
        } catch (e: Exception) {
            // An exception from the type-id lookup in the called method skips its own reset of
            // this flag, so it is cleared here.
            isLoadingMostExpensive = false
            postException(e)
        }
        isLoading = false
    }

   suspend fun loadRoadTripPricesForMostExpensiveSubscription() {
        isLoadingMostExpensive = true
        val subscriptionName = getCurrentUser().getCurrentSubscription()?.type?.name
        // "ZZP" is checked first, so a name containing both markers gives "freelance"; a null name
        // stays "private".
        var type = "private"
        if (subscriptionName?.contains("ZZP") == true) {
            type = "freelance"
        } else if (subscriptionName?.contains("Zakelijk") == true) {
            type = "business"
        }
        // Failures while resolving the subscription type id are left to the caller.
        val subscriptionTypeId = registrationRepository.getMostExpensiveSubscriptionsTypeId(
            getCurrentUser().organization.id,
            type
        )
        try {
            roadTripPrices = registrationRepository.getSubscriptionTypePrices(subscriptionTypeId)
        } catch (e: Exception) {
            postException(e)
        }
        isLoadingMostExpensive = false
    }

    fun getCurrentUser(): User = userRepository.getCurrentUser()

    fun triggerRefresh() {
        // The null value is only a signal to observers.
        this.refreshEvent.setValue(null)
    }
}
