/*
 * Holds the dashboard's observable state and fills it from the user, car, booking, card and
 * registration repositories. Each of the four loaders is a suspend function that writes its result
 * into a NotifyingProperty-backed field and passes any failure to postException. The exception is
 * a registration-not-completed error from the car or booking load, which sets the
 * booking-not-possible flag instead. Cars and bookings are fetched only when the current user has
 * a current subscription or the BUSINESS_THIRD_PARTY role. getPaymentDetails does not catch
 * anything, so its errors reach the caller.
 */
package com.cyrelio.ui.dashboard

import com.google.android.gms.maps.model.LatLng
import com.cyrelio.AppReviewManager
import com.cyrelio.LocationManager
import com.cyrelio.repository.booking.BookingException
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.car.CarException
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.keycard.CardRepository
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.DriversLicenseStatus
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.sharedmodels.user.CustomerAccountStates
import com.cyrelio.sharedmodels.user.Role
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.signup.payment.PaymentDetails
import com.cyrelio.utils.NotifyingProperty
import deeplink.DeeplinkRepository
import storage.PreferenceMigrator

class DashboardViewModel(
    private val userRepository: UserRepository,
    private val carRepository: CarRepository,
    private val bookingRepository: BookingRepository,
    private val cardRepository: CardRepository,
    private val registrationRepository: RegistrationRepository,
    private val sharedPreferencesUtil: PreferenceMigrator,
    private val locationManager: LocationManager,
    private val appReviewManager: AppReviewManager,
    private val deeplinkRepository: DeeplinkRepository
) : BaseViewModel() {
    var upcomingBookings: List<Booking> by NotifyingProperty(emptyList())
    var customerAccountStates: List<CustomerAccountStates.CustomerAccountState>? by NotifyingProperty(null)
    var driversLicenseStatus: DriversLicenseStatus? by NotifyingProperty(null)

    var userLocation: LatLng? by NotifyingProperty(null)

    /**
     * Starts as true, so the screen shows cars as loading until the first loadAvailableCars call
     * finishes.
     */
    var isLoadingCars: Boolean by NotifyingProperty(true)
    var cars: List<Car> by NotifyingProperty(emptyList())

    var showSoftVerificationSuccessNotification: Boolean by NotifyingProperty(false)
    var showSoftVerificationErrorNotification: Boolean by NotifyingProperty(false)

    /**
     * The private setter would otherwise compile to
     * setShowBookingNotPossibleNotification(boolean), clashing with the public method of that name
     * below, so the setter gets a different JVM name.
     */
    @set:JvmName("updateShowBookingNotPossibleNotification")
    var showBookingNotPossibleNotification: Boolean by NotifyingProperty(false)
        private set

    // The name the car comparators read the user's location by.
    val userLatLng: LatLng? get() = userLocation

    suspend fun checkCustomerAccountStates() {
        try {
            val response = userRepository.getCustomerAccountStates()
            customerAccountStates = response.states
        } catch (exception: Exception) {
            postException(exception)
        }
    }

    suspend fun loadAvailableCars() {
        isLoadingCars = true

        try {
            // When neither condition holds, nothing is fetched: cars and the notification flag
            // keep their previous values, but isLoadingCars is still reset to false below.
            if (currentUser().currentSubscription != null || currentUser().roles.contains(Role.BUSINESS_THIRD_PARTY)) {
                setShowBookingNotPossibleNotification(false)
                // Only cars whose isAvailable is true are kept. The notification flag is cleared
                // before the fetch, so a failed fetch that is not a registration error leaves it
                // false.
                cars = carRepository.getAllCars().filter { it.isAvailable }
            }
        } catch (exception: Exception) {
            when (exception) {
                // Matched by equality against the singleton instance, while loadUpcomingBookings
                // matches its registration error by type.
                CarException.RegistrationNotCompleted.INSTANCE ->
                    setShowBookingNotPossibleNotification(true)

                else -> postException(exception)
            }
        }

        // Reached after success and after any caught exception, so the loading indicator is
        // cleared in both cases.
        isLoadingCars = false
    }

    suspend fun loadUpcomingBookings() {
        try {
            if (currentUser().currentSubscription != null || currentUser().roles.contains(Role.BUSINESS_THIRD_PARTY)) {
                upcomingBookings = bookingRepository.getUpcomingBookings()
                // Here the flag is cleared only after the bookings arrive, so a failed fetch
                // leaves it unchanged.
                setShowBookingNotPossibleNotification(false)
            }
        } catch (exception: Exception) {
            when (exception) {
                is BookingException.RegistrationNotCompleted ->
                    setShowBookingNotPossibleNotification(true)

                else -> postException(exception)
            }
        }
    }

    suspend fun updateDriversLicenseStatus() {
        try {
            driversLicenseStatus = userRepository.getDriversLicenseStatus()
        } catch (exception: Exception) {
            postException(exception)
        }
    }

    /**
     * What the payment screen needs to finish an outstanding payment: the customer, the type of
     * their subscription (the current one, else the first) and the first card type it offers.
     */
    suspend fun getPaymentDetails(): PaymentDetails {
        val user = currentUser()
        // With no current subscription and an empty subscriptions list, first() throws
        // NoSuchElementException to the caller.
        val subscription = user.currentSubscription ?: user.subscriptions.first()
        // Throws if the organization offers no subscription type whose id matches the
        // subscription's type id.
        val subscriptionType = registrationRepository.getSubscriptionsTypes(user.organization.id)
            .first { it.subscriptionTypeId == subscription.type.id }
        val cardType = cardRepository.getCardTypes(user.organization, subscriptionType.subscriptionTypeId).first()
        return PaymentDetails(
            user.customerId, user.organization, subscriptionType, cardType,
            user.firstName, user.lastNamePrefix, user.lastName
        )
    }

    fun currentUser(): User {
        return userRepository.getCurrentUser()
    }

    fun setShowBookingNotPossibleNotification(value: Boolean) {
        showBookingNotPossibleNotification = value
    }
}
