/*
 * Holds the signed-in user's cards and runs the card action the user picks, through the
 * repository. It loads the cards as soon as it is created. The screen sets selectedCard and then
 * calls onActionSelected, which clears it again when the action ends. Cards and the loading flag
 * are notifying properties, while results go out as one-shot events. Any failure is handed to
 * postException instead of being thrown.
 */
package com.cyrelio.ui.account.cards

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ManageCardsViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val currentUser: User get() = userRepository.currentUser

    var cards by NotifyingProperty(emptyList<Card>())
    var isLoading by NotifyingProperty(false)
    /**
     * Must be set before onActionSelected or startReplaceCardFlow runs, since each branch
     * dereferences it with !!; it is reset to null after every action, whether it succeeds or
     * fails.
     */
    var selectedCard: Card? = null

    val cardActionEvents = SingleLiveEvent<CardActionSuccessEvent>()
    val changePinEvents = SingleLiveEvent<Card>()
    val dismissEvents = SingleLiveEvent<Unit>()
    val replaceDriverEvents = SingleLiveEvent<DriverAndCard>()
    val closeEvents = SingleLiveEvent<Unit>()

    init {
        runAsync {
            setLoading(true)
            try {
                loadCards()
            } catch (exception: Exception) {
                // A failed first load leaves cards as the empty list, and the loading flag is
                // still cleared below.
                postException(exception)
            }
            setLoading(false)
        }
    }

    private suspend fun loadCards() {
        cards = userRepository.getCards()
    }

    suspend fun startReplaceCardFlow() {
        // Throwing here turns a missing subscription into the error that onActionSelected catches
        // and posts.
        if (currentUser.currentSubscription == null)
            throw IllegalStateException()

        // The driver is only fetched when the selected card belongs to a user
        val replaceDriver =
            when (val driverId = selectedCard?.user?.driverId) {
                null -> null
                else -> userRepository.getDriverWithId(driverId)
            }

        // The driver may be null when the card has no user or that user has no driverId, and the
        // event is posted all the same.
        replaceDriverEvents.post(
            DriverAndCard(
                replaceDriver,
                selectedCard!!
            )
        )
    }

    fun onActionSelected(cardAction: CardAction) {
        runAsync {
            setLoading(true)
            try {
                when (cardAction) {
                    CardAction.REQUEST_PIN -> userRepository.requestPin(selectedCard!!)
                    CardAction.CHANGE_PIN -> changePinEvents.post(selectedCard!!)
                    CardAction.REPLACE -> startReplaceCardFlow()
                    CardAction.ACTIVATE -> userRepository.activateCard(selectedCard!!)
                    CardAction.SUSPEND -> userRepository.suspendCard(selectedCard!!)
                    CardAction.PERMANENTLY_BLOCK -> userRepository.permanentlyBlockCard(selectedCard!!)
                }

                // These two branches only post another event and change nothing through the
                // repository, so they skip the reload and the success event.
                if (cardAction != CardAction.CHANGE_PIN && cardAction != CardAction.REPLACE) {
                    // The reload runs before the success event, so observers already hold the new
                    // card states when the event arrives.
                    loadCards()
                    cardActionEvents.post(
                        CardActionSuccessEvent(
                            selectedCard!!,
                            cardAction
                        )
                    )
                }
            } catch (exception: Exception) {
                postException(exception)
            }
            setLoading(false)
            // This reset happens after the loading flag is cleared, even when the action failed.
            selectedCard = null
        }
    }

    // Its own JVM name, apart from the isLoading setter's setLoading.
    @JvmName("updateLoading")
    private fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }
}
