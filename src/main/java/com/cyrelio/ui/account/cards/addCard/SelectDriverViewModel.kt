/*
 * Loads the drivers and cards in the background as soon as the view model is created. It exposes
 * them as observable properties, together with a selected driver and a loading flag.
 */
package com.cyrelio.ui.account.cards.addCard

import androidx.lifecycle.viewModelScope
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import kotlinx.coroutines.async

class SelectDriverViewModel(
        val userRepository: UserRepository) : BaseViewModel() {

    var drivers: List<Driver> by NotifyingProperty(listOf())
    var cards: List<Card> by NotifyingProperty(listOf())
    var selectedDriver: Driver? by NotifyingProperty<Driver?>(null)
    var isLoading: Boolean by NotifyingProperty(false)

    init {
        runAsync {
            loadDriversAndCards()
        }
    }

    /**
     * Both lists start empty. If a request throws, the exception is posted and each list keeps
     * whatever it held before the failure.
     */
    private suspend fun loadDriversAndCards() {
        isLoading = true
        try {
            // Both requests run in parallel and are awaited in turn
            val driversJob = viewModelScope.async { userRepository.getDrivers() }
            val cardsJob = viewModelScope.async { userRepository.getCards() }

            drivers = driversJob.await()
            cards = cardsJob.await()
        } catch (e: Exception) {
            postException(e)
        }
        // Reached after both success and failure, because the catch does not rethrow.
        isLoading = false
    }

    /**
     * Returns null when no card's user matches the driver. This includes the time before loading
     * finishes and cards with no user.
     */
    fun findCardForDriver(driver: Driver) = cards.firstOrNull { card ->
        card.user?.driverId == driver.driverId
    }
}
