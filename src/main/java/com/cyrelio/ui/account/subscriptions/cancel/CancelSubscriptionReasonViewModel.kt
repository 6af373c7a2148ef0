/*
 * Loads the cancellation reasons as soon as the view model is built, then cancels the current
 * subscription with the chosen reason and end date. Both operations run inside runAsync, set
 * isLoading for the duration of the repository call and hand any caught exception to
 * postException. endDate and selectedReason must be set before cancelSubscription is called, and
 * results reach the view through the two SingleLiveEvent values.
 */
package com.cyrelio.ui.account.subscriptions.cancel

import com.cyrelio.sharedmodels.subscription.Option
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.subscription.Subscription
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class CancelSubscriptionReasonViewModel(private val currentSubscription: Subscription, private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * The setter is private, so only the two loading operations here change it.
     */
    var isLoading by NotifyingProperty(false)
        private set
    var endDate by NotifyingProperty<Long?>(null)
    var selectedReason by NotifyingProperty<Option?>(null)

    val cancelResult = SingleLiveEvent<String>()
    val reasons = SingleLiveEvent<List<Option>>()

    init {
        loadCancelSubscriptionReasons()
    }

    fun loadCancelSubscriptionReasons() {
        runAsync {
            isLoading = true
            try {
                val reasonsResponse = userRepository.getQuestion(UserRepository.Question.SUBSCRIPTION_CANCELLATION_REASONS)
                reasons.value = reasonsResponse
            } catch (e: Exception) {
                postException(e)
            }
            // This runs after the try/catch, so the flag is cleared whether the call succeeded or
            // its exception was posted.
            isLoading = false
        }
    }

    fun cancelSubscription() {
        runAsync {
            isLoading = true
            try {
                val id = currentSubscription.id
                // A null endDate throws here, inside the try, and is posted rather than crashing.
                val formattedEndDate = DateFormatter.Companion.formatIsoDateCet(endDate!!)
                // The chosen reason's id must parse as an Int; a missing reason or a
                // non-numeric id is posted the same way.
                val reasonId = selectedReason!!.id.toInt()
                val response = userRepository.cancelSubscription(
                        id, formattedEndDate, reasonId)
                cancelResult.value = response
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }
}
