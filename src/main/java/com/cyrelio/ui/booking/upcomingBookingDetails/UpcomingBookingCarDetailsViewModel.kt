/*
 * Backs the detail screen of one upcoming booking. It holds observable state for the booking, its
 * car, prices, trip estimate, availability, directions and favourite flag. At construction it
 * starts independent background loads, and onViewResumed starts polling of allowed operations.
 * User edits to the times, note or own-risk choice are sent through updateBooking. The returned
 * booking is posted on the EventBus and comes back into onBookingUpdated, which replaces the
 * booking. The EventBus registration made in init is undone in onCleared.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails

import android.util.Log
import app.booking.events.BookingUpdatedEvent
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.maps.model.LatLng
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.travelInformation.TravelInformationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.sharedmodels.CarUsage
import com.cyrelio.sharedmodels.insurance.InsuranceType
import app.booking.Availability
import com.cyrelio.sharedmodels.booking.Booking
import app.booking.CarAvailabilityEntity
import app.booking.CarPrices
import app.booking.TripCostEstimate
import com.cyrelio.sharedmodels.dashboard.Car
import directions.Directions
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.extra.Interval
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The constructor booking seeds the interval, note and own-risk fields once; afterwards the
 * booking property, not the parameter, is read everywhere.
 */
class UpcomingBookingCarDetailsViewModel(booking: Booking,
                                         private val userRepository: UserRepository,
                                         private val bookingRepository: BookingRepository,
                                         private val carRepository: CarRepository,
                                         private val travelInformationRepository: TravelInformationRepository) : BaseViewModel() {

    /**
     * A plain flag checked at the top of each polling pass, so clearing it stops the loop only
     * after the current pass and its delay finish.
     */
    var allowedOperationsEnabled = false
    /**
     * Starts at the booking's own times and then changes only through onBookingIntervalChanged;
     * replacing booking does not reset it.
     */
    var selectedBookingInterval: Interval by NotifyingProperty(booking.getInterval())

    /**
     * Reassigned by onBookingUpdated; car and everything read through it follow the new value.
     */
    var booking: Booking by NotifyingProperty(booking)
    var carPrices: CarPrices? by NotifyingProperty(null)
    var isLoadingCarPrices: Boolean by NotifyingProperty(false)
    var bookingNote: String? by NotifyingProperty(booking.note)
    var isFavorite: Boolean by NotifyingProperty(false)
    var isLoadingDirections: Boolean by NotifyingProperty(false)
    var directions: Directions? by NotifyingProperty(null)
    /**
     * Loaded once at construction, with the booking's interval passed to withoutInterval; a later
     * replacement of booking does not reload it.
     */
    var carAvailability: CarAvailabilityEntity? by NotifyingProperty(null)
    /**
     * Stays null until an estimate returns, and becomes null when the estimate has no time
     * component.
     */
    var costEstimatePrice: Double? by NotifyingProperty(null)
    var isLoadingCostEstimate: Boolean by NotifyingProperty(false)

    // Incremented per estimate so that only the most recently started estimate applies its result
    private val estimateGeneration = AtomicInteger()
    var isLoadingCarUsage: Boolean by NotifyingProperty(false)
    var carUsage: CarUsage? by NotifyingProperty(null)


    companion object {
        @Deprecated("")
        val DEFAULT_TIMEOUT = 4.toDuration(DurationUnit.HOURS)

    }

    var possibleInsuranceTypes: List<InsuranceType> by NotifyingProperty(emptyList())
    var ownRiskReduced: Boolean? by NotifyingProperty(booking.ownRiskReduced)
    var isLoadingAllowedOperations: Boolean by NotifyingProperty(false)

    val carTempLocation = SingleLiveEvent<String>()
    val timeFormat = "HH:mm"
    val dateFormat = "dd MMM yyyy"

    // Polls the allowed operations every 10 seconds while enabled
    private suspend fun getAllowedOperations() {
        // Polling runs only while allowedOperationsEnabled is true: from onViewResumed until the
        // screen pauses.
        while (allowedOperationsEnabled) {
            try {
                isLoadingAllowedOperations = true
                val allowedOperations = bookingRepository.allowedBookingOperations(booking.bookingId.toString(), false)
                // Writes into the current booking object instead of assigning a new booking.
                booking.allowedOperations = allowedOperations
                isLoadingAllowedOperations = false
                delay(10000L)
            }
            catch (e: CancellationException) {
                // Rethrown so cancelling the coroutine ends the loop; the generic catch below
                // would otherwise swallow it and keep polling.
                throw e
            }
            catch (e: Exception) {
                // Errors are reported and the loop keeps going after the same 10-second wait.
                postException(e)
                delay(10000L)
            }
        }
    }

    /**
     * Each runAsync block runs on its own, so one failed load does not stop the others.
     */
    init {
        runAsync { updateCarAvailability() }
        if (car.carClass == CarClass.ELECTRIC) {
            runAsync { loadCarUsage() }
        }
        // Prices and the trip estimate depend on the cached user having a current subscription
        // (both are keyed by it), while isBuyoffAllowed below makes its own remote check for
        // insurance types.
        if (hasBuyoffAccess()) {
            runAsync { loadCarPrices() }
            runAsync { getTripCostEstimate() }
        }

        runAsync { getCarTempLocation() }
        runAsync { isBuyoffAllowed() }
        // Events are delivered on the main thread until onCleared unregisters.
        EventBus.getDefault().register(this)
    }

    private suspend fun getCarTempLocation() {
        // A null result or an empty location posts nothing, so observers keep whatever they had.
        carRepository.getCarTemporaryLocation(car.id)?.let {
            if((!it.location.isNullOrEmpty())){
                carTempLocation.value = it.location
            }
        }
    }

    private suspend fun getTripCostEstimate() {
        // Example: estimate A takes generation 1, the user changes the times and estimate B takes
        // 2. When A returns late, 1 differs from 2, so A's price is dropped and only B clears the
        // loading flag.
        val generation = estimateGeneration.incrementAndGet()
        isLoadingCostEstimate = true
        try {
            val costEstimate =
                    bookingRepository.getTripCostEstimate(car, selectedBookingInterval, includeFuel = m8_2.i(1))
            // Takes the amount for the user's price type from the first time component.
            if (generation == estimateGeneration.get()) costEstimatePrice = costEstimate.priceComponents.filterIsInstance<TripCostEstimate.PriceComponent.TimeComponent>().firstOrNull()?.
                    amountFor(user.priceType)
        } finally {
            // Runs in finally so a failed request still clears the flag; the exception itself
            // still propagates to runAsync.
            if (generation == estimateGeneration.get()) isLoadingCostEstimate = false
        }
    }

    private suspend fun isBuyoffAllowed() {
        try {
            val buyofAccess = userRepository.getSubscriptionCapabilities()
            // Without this capability possibleInsuranceTypes keeps its empty list.
            if (buyofAccess.changeBuyOffAllowedBook) {
                getPossibleInsuranceTypes()
            }
        } catch (error: Exception) {
            Log.e(javaClass.simpleName, "", error)
        }
    }

    private suspend fun loadCarPrices() {
        isLoadingCarPrices = true
        try {
            carPrices =
                    bookingRepository.getPricesForCar(car)
        } catch (error: Exception) {
            Log.e(javaClass.simpleName, "", error)
        }
        // Cleared after the catch, so a failure ends loading and leaves carPrices at its previous
        // value.
        isLoadingCarPrices = false
    }

    private suspend fun loadCarUsage() {
        isLoadingCarUsage = true
        try {
            carUsage =
                    carRepository.getCarUsage(car.id)
        } catch (error: Exception) {
            Log.e(javaClass.simpleName, "", error)
        }
        isLoadingCarUsage = false
    }

    private suspend fun loadFavoriteCars() {
        try {
            val favoriteCars = carRepository.getFavoriteCars()
            // False when the car is not in the favourites list.
            isFavorite = favoriteCars.firstOrNull { it.id == car.id }?.isFavorite ?: false
        } catch (e: Exception) {
            postException(e)
        }
    }

    private suspend fun updateCarAvailability() {
          // No catch here; a failure propagates to runAsync and carAvailability stays null.
          carAvailability =
          bookingRepository.getCarAvailability(car).withoutInterval(booking.getInterval())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookingUpdated(event: BookingUpdatedEvent) {
        val updatedBooking = event.updatedBooking
        // Updates for other bookings are ignored. This screen's own updateBooking result also
        // arrives here.
        if (booking.bookingId == updatedBooking.bookingId) {
            booking = updatedBooking
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns null until the availability has loaded.
     */
    fun getAvailabilityForInterval(): Availability? = carAvailability?.checkAvailability(selectedBookingInterval)

    private suspend fun getPossibleInsuranceTypes() {
        try {
            possibleInsuranceTypes = userRepository.getInsuranceTypes()
        } catch (error: Exception) {
            Log.e(javaClass.simpleName, "", error)
        }
    }

    /**
     * Re-evaluated on each call, because user reads the repository every time.
     */
    fun hasBuyoffAccess(): Boolean = user.currentSubscription != null

    /** The picked times; the trip cost follows them. */
    fun onBookingIntervalChanged(interval: Interval) {
        selectedBookingInterval = interval
        // Without a subscription doCostEstimate does nothing, so the new interval only affects the
        // availability check and the next update.
        doCostEstimate()
    }

    fun doCostEstimate() {
        if (hasBuyoffAccess()) {
            runAsync { getTripCostEstimate() }
        }
    }

    fun onUserLocationUpdated(userLocation: LatLng) {
        runAsync {
            isLoadingDirections = true
            try {
                // Walking route from the user's position to the car's position.
                directions = travelInformationRepository.getWalkingDirections(userLocation, car.toLatLng(), "YOUR_GOOGLE_MAPS_API_KEY")
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, "", e)
            }
            isLoadingDirections = false
        }
    }

    fun onToggleFavoriteSelected() {
        // Computed at tap time; two taps before the first request returns both send the same
        // value.
        val newFavorite = !isFavorite
        runAsync {
            try {
                carRepository.setFavorite(car, newFavorite)
                // Set to the sent value only after setFavorite returns; a failure keeps the old
                // value.
                isFavorite = newFavorite
            } catch (e: Exception) {
                postException(e)
            }
        }
    }

    fun onBookingNoteChanged(note: String?) {
        // Every note change sends its own update request at once.
        bookingNote = note
        updateBooking()
    }

    fun onDeductableChanged(isReduced: Boolean) {
        ownRiskReduced = isReduced
        updateBooking()
    }

    /**
     * Time changes are held locally and are sent only by this call.
     */
    fun onConfirmTimeChangeSelected() = updateBooking()

    /** Back on the screen: the favourite again, and the allowed operations polled until the screen pauses. */
    fun onViewResumed() {
        runAsync { loadFavoriteCars() }
        // Set before the loop starts so its first check passes. A second resume while a loop is
        // still running starts another loop.
        allowedOperationsEnabled = true
        runAsync { getAllowedOperations() }
    }

    /**
     * Sends the booking with the selected times, note and own-risk choice; the updated booking comes back through
     * onBookingUpdated, as it does to the other screens that show it.
     */
    private fun updateBooking() {
        runAsync {
            try {
                val interval = selectedBookingInterval
                // Mask 403 keeps the id, card, car, allowed operations and status of the booking.
                val changed = Booking.copy(booking, interval.start.toEpochMilli(), interval.end.toEpochMilli(), null, bookingNote, ownRiskReduced, 403)
                // booking is not assigned here; the replacement happens when onBookingUpdated
                // receives this event.
                EventBus.getDefault().post(BookingUpdatedEvent(bookingRepository.updateBooking(booking.bookingId, changed)))
            } catch (e: Exception) {
                postException(e)
            }
        }
    }

    val car: Car
        get() = booking.car

    /**
     * Each access asks the repository again rather than holding a user.
     */
    val user: User
        get() = userRepository.getUser()
}
