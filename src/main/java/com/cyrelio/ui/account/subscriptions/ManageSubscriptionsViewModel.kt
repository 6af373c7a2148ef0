/*
 * Loads the user's subscriptions and, when cancel is chosen, picks the next cancel screen by
 * comparing the selected subscription with the possible ones from the repository. `subscription`
 * must be set before onActionSelected, or neither action sends anything. Results leave through
 * three one-shot events and isLoading. Both async paths set isLoading before the repository work
 * and clear it afterwards; failures are caught and posted, so loading still ends.
 */
package com.cyrelio.ui.account.subscriptions

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.subscription.PossibleSubscription
import com.cyrelio.sharedmodels.subscription.Subscription
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionAlternativeEvent
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonEvent
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ManageSubscriptionsViewModel(private val userRepository: UserRepository) :
    BaseViewModel() {

  /**
   * Plain var rather than a NotifyingProperty like the two below; cancelSubscription and the
   * CHANGE branch read it and send nothing while it is null.
   */
  var subscription: Subscription? = null
  var subscriptions by NotifyingProperty(emptyList<Subscription>())
  var isLoading by NotifyingProperty(false)
    private set

  val alternativeEvent = SingleLiveEvent<CancelSubscriptionAlternativeEvent>()
  val reasonEvent = SingleLiveEvent<CancelSubscriptionReasonEvent>()
  val cancelledEvent = SingleLiveEvent<Subscription>()

  fun loadSubscriptions() {
    runAsync {
      isLoading = true
      try {
        subscriptions = userRepository.getSubscriptions()
      } catch (e: Exception) {
        postException(e)
      }
      isLoading = false
    }
  }

  /** Cancelling offers an alternative or asks the reason (cancelSubscription); changing opens the change (cancelledEvent). */
  fun onActionSelected(action: SubscriptionAction) {
    when (action) {
      SubscriptionAction.CANCEL -> runAsync {
        isLoading = true
        try {
          cancelSubscription()
        } catch (e: Exception) {
          postException(e)
        }
        isLoading = false
      }
      SubscriptionAction.CHANGE -> subscription?.let { cancelledEvent.setValue(it) }
    }
  }

  suspend fun cancelSubscription() {
    val currentSubscription = this.subscription ?: return
    val subscriptions = userRepository.getPossibleSubscriptions()
    val newSubscription =
        subscriptions.find { it.type.id == currentSubscription.type.id }
    // Exact comparison, so only a price of exactly 0.0 counts as free; if several match, the first
    // is used.
    val freeSubscription = subscriptions.find { it.type.monthlyPrice == 0.0 }

    // A free plan is only offered as an alternative when the current plan is a paid one.
    if (newSubscription == null ||
        freeSubscription == null ||
        newSubscription.type.monthlyPrice == 0.0) {
      // Example: the current type id 3 matches a possible plan at 9.99 and a 0.0 plan exists, so
      // the alternative event is sent. If there is no match, no free plan, or the match itself
      // costs 0.0, the reason event is sent instead, and newSubscription may be null.
      reasonEvent.setValue(
          CancelSubscriptionReasonEvent(currentSubscription, newSubscription))
    } else {
      alternativeEvent.setValue(
          CancelSubscriptionAlternativeEvent(
              currentSubscription, newSubscription, freeSubscription))
    }
  }
}

/** The name the view model module and its factory bind this view model under. */
typealias CancelSubscriptionViewModel = ManageSubscriptionsViewModel
