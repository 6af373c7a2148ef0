/*
 * Loads the subscriptions a user could switch to and submits the one they pick. On construction it
 * fetches every possible subscription. The entry whose type id matches the current subscription is
 * kept apart as currentPossibleSubscription and left out of the offered list. changeSubscription
 * needs selectedPossibleSubscription to be set first. Both async paths raise isLoading, send any
 * exception to postException and then clear isLoading.
 */
package com.cyrelio.ui.account.subscriptions.change

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.subscription.PossibleSubscription
import com.cyrelio.sharedmodels.subscription.Subscription
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ChangeSubscriptionViewModel(
    val currentSubscription: Subscription,
    val userRepository: UserRepository
) : BaseViewModel() {

    var isLoading: Boolean by NotifyingProperty(false)
    var possibleSubscriptions: List<PossibleSubscription> by NotifyingProperty(emptyList())

    var currentPossibleSubscription: PossibleSubscription? by NotifyingProperty(null)
    var selectedPossibleSubscription: PossibleSubscription? by NotifyingProperty(null)

    val subscriptionChangedEvent = SingleLiveEvent<Unit>()

    init {
        runAsync {
            isLoading = true
            try {
                val subscriptions = userRepository.getPossibleSubscriptions()
                val currentPossible = subscriptions.filter { it.type.id == currentSubscription.type.id }.firstOrNull()
                if (currentPossible != null) {
                    currentPossibleSubscription = currentPossible
                    possibleSubscriptions = subscriptions.filter { it.type.id != currentPossible.type.id }
                } else {
                    // With no match, the full list is offered and currentPossibleSubscription
                    // stays null.
                    possibleSubscriptions = subscriptions
                }
            } catch (e: Exception) {
                postException(e)
            }
            // This sits after the catch, so loading ends on both success and failure.
            isLoading = false
        }
    }

    fun changeSubscription() {
        runAsync {
            isLoading = true
            try {
                // Sends the current id, the chosen type and the first possible change date
                // formatted from epoch milliseconds. If nothing is selected, the !! throws before
                // the call and the error goes to postException.
                userRepository.changeSubscription(
                    currentSubscription.id,
                    selectedPossibleSubscription!!.type,
                    DateFormatter.Companion.formatDate(currentSubscription.firstPossibleChangeDate.toEpochMilli())
                )
                // Reached only when the repository call did not throw.
                subscriptionChangedEvent.setValue(null)
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }
}
