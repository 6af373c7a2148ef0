package com.cyrelio.ui.booking.createBooking

import android.util.Log
import app.booking.Availability
import app.booking.CarAvailabilityEntity
import app.booking.CarPrices
import app.booking.TripCostEstimate
import availability.CarAvailability
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.maps.model.LatLng
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.travelInformation.TravelInformationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.sharedmodels.CarUsage
import com.cyrelio.sharedmodels.CyrelioException
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.booking.createBooking.selectCard.SimpleCard
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import directions.Directions
import extensions.offsetBy
import extensions.plusDuration
import java.time.Instant
import java.time.temporal.TemporalAmount
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.threeten.extra.Interval

/**
 * The car details screen of a new booking: the car's prices, battery, availability and walking
 * directions, the chosen times, note and own-risk choice, and the booking itself once a card is
 * chosen.
 */
class CreateBookingCarDetailsViewModel(
    val car: Car,
    bookingInterval: Interval?,
    private val userRepository: UserRepository,
    private val bookingRepository: BookingRepository,
    private val carRepository: CarRepository,
    private val travelInformationRepository: TravelInformationRepository
) : BaseViewModel() {

    companion object {
        /** A new booking lasts this long unless other times are chosen. */
        val defaultBookingDuration: Duration = 4.toDuration(DurationUnit.HOURS)
    }

    /**
     * Without given times the booking starts 15 minutes from now and lasts defaultBookingDuration.
     */
    var selectedBookingInterval: Interval by NotifyingProperty(bookingInterval
        ?: offsetBy(Instant.now(), 15.toDuration(DurationUnit.MINUTES)).let { start ->
            Interval.of(start, start.plusDuration(defaultBookingDuration))
        })

    /** The longest booking the time pickers allow. */
    val maximumBookingSpan: TemporalAmount = Booking.maxDuration

    var isLoading: Boolean by NotifyingProperty(false)
    var isFavorite: Boolean by NotifyingProperty(car.isFavorite)
    var directions: Directions? by NotifyingProperty(null)
    var isLoadingDirections: Boolean by NotifyingProperty(false)
    var batteryStatus: CarUsage? by NotifyingProperty(null)
    var carPrices: CarPrices? by NotifyingProperty(null)
    var isLoadingCarPrices: Boolean by NotifyingProperty(false)
    var costEstimatePrice: Double? by NotifyingProperty(null)
    var isLoadingCostEstimate: Boolean by NotifyingProperty(false)

    // Incremented per estimate so that only the most recently started estimate applies its result
    private val estimateGeneration = AtomicInteger()
    var carAvailability: CarAvailabilityEntity? by NotifyingProperty(null)
    var possibleInsuranceTypes: List<InsuranceType> by NotifyingProperty(emptyList())
    var ownRiskReduced: Boolean by NotifyingProperty(false)
    var bookingNote: String? by NotifyingProperty(null)

    /** The booking made with the chosen card. */
    val bookingResult = SingleLiveEvent<Booking>()

    /** Sent when the user has several cards to choose from for the booking. */
    val availableCards = SingleLiveEvent<List<SimpleCard>>()

    /** The temporary location of the car, when it stands away from its own location. */
    val tempLocationError = SingleLiveEvent<String>()

    /** The floating cost calculator's name for isLoadingCostEstimate. */
    val isCalculatingPrice: Boolean
        get() = isLoadingCostEstimate

    val userProfile: User
        get() = userRepository.getUser()

    init {
        runAsync { updateCarAvailability() }
        if (car.carClass == CarClass.ELECTRIC) {
            runAsync { loadCarUsage() }
        }
        // Prices and the trip estimate are keyed by the user's current subscription.
        if (canBookCar()) {
            runAsync { loadCarPrices() }
            runAsync { getTripCostEstimate() }
        }
        runAsync { getCarTempLocation() }
        runAsync { loadPossibleInsuranceTypes() }
    }

    fun isFavoriteValue(): Boolean = isFavorite

    /** True when the user has a current subscription, by which prices and estimates are keyed. */
    fun canBookCar(): Boolean = userRepository.getUser().currentSubscription != null

    /**
     * UNKNOWN until the availability has loaded; otherwise whether the car is free for the
     * selected times, and if not, the interval it can be had for instead.
     */
    fun getCarAvailabilityState(): CarAvailability {
        val availability = carAvailability ?: return CarAvailability.UNKNOWN
        return when (val result = availability.checkAvailability(selectedBookingInterval)) {
            is Availability.Unavailable -> CarAvailability.NotAvailable(result.suggestedInterval)
            else -> CarAvailability.AVAILABLE
        }
    }

    fun onBookingIntervalChanged(interval: Interval) {
        selectedBookingInterval = interval
        if (canBookCar()) {
            runAsync { getTripCostEstimate() }
        }
    }

    /**
     * Each location update starts a fresh walking-directions request to the car.
     */
    fun onUserLocationUpdated(userLocation: LatLng) {
        runAsync {
            isLoadingDirections = true
            try {
                directions = travelInformationRepository.getWalkingDirections(
                    userLocation,
                    car.toLatLng(),
                    "YOUR_GOOGLE_MAPS_API_KEY"
                )
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, "", e)
            }
            isLoadingDirections = false
        }
    }

    fun onToggleFavoriteSelected() {
        val newFavorite = isFavorite.not()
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

    /**
     * Books with the user's only active card, or sends the active cards on availableCards to
     * choose from. Without an active card NoAvailableCardsException is posted.
     */
    fun onConfirmBookingSelected() {
        runAsync {
            isLoading = true
            try {
                val cards = userRepository.getCards().filter { it.status == Card.Status.ACTIVE }
                when (cards.size) {
                    0 -> throw CyrelioException.NoAvailableCardsException.INSTANCE
                    1 -> createBooking(cards[0].number)
                    else -> availableCards.value = cards.map { SimpleCard(it.number, it.user?.fullName()) }
                }
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }

    /** The card chosen from availableCards. */
    fun onCardNumberFromActivityResultReceived(cardNumber: Long) {
        runAsync {
            isLoading = true
            try {
                createBooking(cardNumber)
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }

    private suspend fun createBooking(cardNumber: Long) {
        val interval = selectedBookingInterval
        bookingResult.value = bookingRepository.createBooking(
            cardNumber,
            interval.start,
            interval.end,
            bookingNote,
            car.id,
            ownRiskReduced
        )
    }

    private suspend fun updateCarAvailability() {
        try {
            carAvailability = bookingRepository.getCarAvailability(car)
        } catch (e: Exception) {
            postException(e)
        }
    }

    private suspend fun loadCarUsage() {
        try {
            batteryStatus = carRepository.getCarUsage(car.id)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "", e)
        }
    }

    private suspend fun loadCarPrices() {
        isLoadingCarPrices = true
        try {
            carPrices = bookingRepository.getPricesForCar(car)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "", e)
        }
        isLoadingCarPrices = false
    }

    /**
     * Only the first time component is priced; the price stays null when the estimate has none.
     */
    private suspend fun getTripCostEstimate() {
        val generation = estimateGeneration.incrementAndGet()
        isLoadingCostEstimate = true
        try {
            val costEstimate = bookingRepository.getTripCostEstimate(car, selectedBookingInterval, m8_2.i(1))
            if (generation == estimateGeneration.get()) costEstimatePrice = costEstimate.priceComponents
                .filterIsInstance<TripCostEstimate.PriceComponent.TimeComponent>()
                .firstOrNull()
                ?.amountFor(userProfile.priceType)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "", e)
        }
        if (generation == estimateGeneration.get()) isLoadingCostEstimate = false
    }

    private suspend fun getCarTempLocation() {
        try {
            carRepository.getCarTemporaryLocation(car.id)?.location
                ?.takeUnless { it.isEmpty() }
                ?.let { tempLocationError.value = it }
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "", e)
        }
    }

    /**
     * The own-risk reduction is offered only when the subscription allows buying off per booking.
     */
    private suspend fun loadPossibleInsuranceTypes() {
        try {
            if (userRepository.getSubscriptionCapabilities().changeBuyOffAllowedBook) {
                possibleInsuranceTypes = userRepository.getInsuranceTypes()
            }
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "", e)
        }
    }
}
