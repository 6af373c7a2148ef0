/*
 * Runs the logged-in home screen from a DashboardViewModel and a shared LocationManager.
 * onViewCreated sets up the texts and listeners, then starts the view model's loads. Each change
 * the view model reports runs updateUI, which redraws the account notices, the earliest upcoming
 * booking and the nearby cars, in that order. The user's location comes from the last known fix
 * and then a single fused update; it is stored on the view model, and updateCars reads it from
 * there. The destination listener lives from onCreate to onDestroy. The location listener is
 * claimed in requestUserLocation and released in onDestroyView, but only if no other screen has
 * replaced it.
 */
package com.cyrelio.ui.dashboard

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.BottomSheetViews
import app.dashboard.adapters.CarDashboardAdapter
import app.dashboard.adapters.CarDashboardItem
import app.dashboard.adapters.DashboardAdapterItem
import app.dashboard.adapters.NoLocationPermissionDashboardItem
import app.dashboard.adapters.NoNearbyCarsDashboardItem
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.cyrelio.LocationManager
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.FragmentDashboardBinding
import com.cyrelio.sharedmodels.DriversLicenseStatus
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.sharedmodels.user.CustomerAccountStates.CustomerAccountState
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.menu.MainMenuFragment
import extensions.dialPhoneNumber
import extensions.navSafely
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.reflect.KProperty
import notifications.NotificationPermissionChecker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.PreferenceMigrator

/**
 * The main logged-in screen, the start of the main menu's nav host: notices about the account, the
 * next booking, and the cars near the user in a bottom sheet.
 */
class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {
    private val binding by FragmentBindings.viewBinding(this, FragmentDashboardBinding::bind)
    private val viewModel by viewModel<DashboardViewModel>()
    /**
     * LocationManager has one locationListener slot and one locationCallback; this screen puts its
     * own listener in the slot before it starts updates.
     */
    private val locationManager by inject<LocationManager>()
    /**
     * Remembers whether the push notification consent has already been asked for.
     */
    private val preferences by inject<PreferenceMigrator>()

    /**
     * Created on first use and kept on the fragment, so the same adapter is reattached after the
     * view is recreated. It receives the fragment's callbacks for choosing a car, asking for
     * location permission and calling support.
     */
    private val carsAdapter by lazy {
        CarDashboardAdapter(stringResources, ::onCarSelected, ::requestLocationPermission, ::callSupport)
    }

    /**
     * Registered for the fragment's lifetime, not its view's: while the dashboard waits on the back
     * stack it keeps the drawer locked on the screens opened from here.
     */
    private val destinationListener = DashboardDestinationListener(this)

    // One fix is enough: updates stop at the first one.
    private val locationListener = LocationManager.LocationListener {
        // Updates stop before the location is read. A null last location leaves the view model's
        // value unchanged.
        locationManager.fusedClient.removeLocationUpdates(locationManager.locationCallback)
        locationManager.lastLocation?.let { viewModel.userLocation = ca_2.D(it) }
    }

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Runs whatever the user granted. Without permission, requestUserLocation returns at
            // once and updateUI keeps showing the permission row.
            requestUserLocation()
            updateUI()
        }

    /** The drawer around this screen: the parent of the menu's nav host, or null outside the menu. */
    fun getMainMenuFragment(): MainMenuFragment? = parentFragment?.parentFragment as? MainMenuFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, so the listener follows the fragment's lifetime
        // rather than its view's.
        NavHostFragment.findNavController(this).addOnDestinationChangedListener(destinationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view, so the greeting and the initial are not redrawn when the user
        // changes.
        val user = viewModel.currentUser()
        // The menu icon opens the drawer; the account button shows the user's initial.
        setUpToolbar(
            binding.toolbar.appBarLayout,
            logoResId = R.drawable.ic_cyrelio_logo_white,
            navIconResId = R.drawable.ic_menu_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null,
            showAccount = true
        ) {
            // Outside the main menu, getMainMenuFragment is null and the icon does nothing.
            getMainMenuFragment()?.menuBinding?.drawerLayout?.open()
        }
        // take(1) gives an empty text for an empty first name instead of throwing.
        binding.toolbar.nameFirstLetterText.text = user.firstName.take(1)
        binding.toolbar.accountMenuButton.setOnClickListener {
            navSafely(ActionOnlyNavDirections(R.id.toAccount))
        }

        binding.apply {
            greetingText.text = getLocalizedString("dashboard_greeting_title", user.firstName)
            upcomingBookingTitleText.text = getLocalizedString("dashboard_upcoming_booking_title")
            startRideButton.text = getLocalizedString("dashboard_start_ride_button")
            allBookingsButton.text = getLocalizedString("dashboard_all_bookings_button")
            findCarButton.text = getLocalizedString("dashboard_find_other_car_button")
            nearbyCarsTitleText.text = getLocalizedString("dashboard_nearby_cars_title")

            allBookingsButton.setOnClickListener {
                navSafely(ActionOnlyNavDirections(R.id.toUpcomingBookingFlow))
            }
            findCarButton.setOnClickListener {
                analyticsTracker.track(TrackingEvent.BOOKING_MAIN_FIND_OTHER_CAR)
                // Passing null means no car is chosen in advance, unlike onCarSelected, which
                // passes the chosen car.
                navSafely(DashboardToCreateBookingFlowDirections(null))
            }

            // Set on every view creation; the adapter itself carries over from the previous view.
            carsRecyclerView.adapter = carsAdapter
            // The sheet peeks with its header and one car row, measured on the header's first layout.
            bottomSheetHeader.addOnLayoutChangeListener(
                BottomSheetPeekListener(
                    this@DashboardFragment,
                    resources.getDimensionPixelSize(R.dimen.dashboard_car_item_height),
                    BottomSheetViews(bottomSheet, peekPlaceholder)
                )
            )
        }

        // Every view model change redraws the whole screen; errors show in errorNotificationBar.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) { showErrorNotification(binding.errorNotificationBar, it) }

        requestUserLocation()
        // These three blocks run independently of one another; only the two loads inside the last
        // block are ordered.
        viewModel.runAsync { viewModel.checkCustomerAccountStates() }
        viewModel.runAsync { viewModel.updateDriversLicenseStatus() }
        viewModel.runAsync {
            // The bookings' cars take their pictures and favourites from what the car list loaded.
            viewModel.loadAvailableCars()
            // Starts only after loadAvailableCars has returned, since both run one after the other
            // in the same block.
            viewModel.loadUpcomingBookings()
        }

        // Draws the current state at once, before any load has finished.
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.BOOKING_MAIN_SCREEN)
        // Checked on every resume; the preference flag limits it to one prompt.
        askForPushNotificationConsent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only this screen's own listener is detached. If another screen has put its listener in
        // the slot since, that screen's updates keep running.
        if (locationManager.locationListener === locationListener) {
            locationManager.fusedClient.removeLocationUpdates(locationManager.locationCallback)
            locationManager.locationListener = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate.
        NavHostFragment.findNavController(this).removeOnDestinationChangedListener(destinationListener)
    }

    /**
     * With location permission: the last known location at once, then one fix from the fused
     * location updates. Without it the location stays unknown.
     */
    private fun requestUserLocation() {
        if (!locationManager.hasLocationPermission()) return
        // The last known location is used at once, so the car list can filter before the fresh fix
        // arrives.
        locationManager.lastLocation?.let { viewModel.userLocation = ca_2.D(it) }
        // Set before requesting, so the first update already finds this listener.
        locationManager.locationListener = locationListener
        // Balanced-power priority with a 10,000 ms interval; the listener stops updates after the
        // first fix anyway.
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()
        // Callbacks run on the main looper, so the listener sets the view model's location on the
        // main thread.
        locationManager.fusedClient.requestLocationUpdates(request, locationManager.locationCallback, Looper.getMainLooper())
    }

    /**
     * The first time the dashboard shows with the app's notifications turned off, the consent
     * dialog of the main graph asks for them; it is asked only once.
     */
    private fun askForPushNotificationConsent() {
        // A null preference means the prompt was never shown. Once it is shown, the flag is true
        // whatever the user answers. With notifications already enabled, the prompt is skipped and
        // the flag stays unset.
        if (!NotificationPermissionChecker(requireContext()).isEnabled() &&
            preferences.getBooleanOrNull("key_push_notification_consent") == null
        ) {
            // Navigates through the activity's nav_host_fragment, not the menu's nav host that
            // this fragment starts.
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.toPushNotificationConsent)
            preferences.setBoolean("key_push_notification_consent", true)
        }
    }

    private fun updateUI() {
        updateNotifications()
        updateUpcomingBooking()
        updateCars()
    }

    private fun updateNotifications() {
        // States that have not loaded yet count as none, so the bar hides.
        val states = viewModel.customerAccountStates.orEmpty()
        binding.accountNotificationBar.apply {
            // The first matching state wins, so an open payment hides the other warning until the
            // payment is done.
            when {
                // An open payment is finished on the payment screen of the sign-up.
                CustomerAccountState.PAYMENT_NOT_COMPLETE in states -> showWarning(
                    getLocalizedString("dashboard_payment_not_complete_title"),
                    getLocalizedString("dashboard_payment_not_complete_subtitle")
                ) { navigateToPayment() }

                // No action is attached to this warning.
                CustomerAccountState.IXSAFEN_NOT_COMPLETE in states -> showWarning(
                    getLocalizedString("dashboard_ixsafen_not_complete_title"),
                    getLocalizedString("dashboard_ixsafen_not_complete_subtitle"),
                    null
                )

                else -> hide()
            }
        }

        binding.driversLicenseNotificationBar.apply {
            when (viewModel.driversLicenseStatus) {
                DriversLicenseStatus.TO_UPLOAD -> showWarning(
                    getLocalizedString("dashboard_drivers_license_to_upload_title"),
                    getLocalizedString("dashboard_drivers_license_to_upload_subtitle"),
                    null
                )

                // Both statuses share the in-progress notice.
                DriversLicenseStatus.IN_PROGRESS, DriversLicenseStatus.CONSIDER -> showInfo(
                    getLocalizedString("dashboard_drivers_license_in_progress_title"),
                    getLocalizedString("dashboard_drivers_license_in_progress_subtitle")
                )

                // Rejected and fraudulent licenses show the same notice.
                DriversLicenseStatus.REJECTED, DriversLicenseStatus.FRAUDULENT -> showError(
                    getLocalizedString("dashboard_drivers_license_rejected_title"),
                    getLocalizedString("dashboard_drivers_license_rejected_subtitle")
                )

                DriversLicenseStatus.MAX_ATTEMPTS_REACHED -> showError(
                    getLocalizedString("dashboard_drivers_license_max_attempts_title"),
                    getLocalizedString("dashboard_drivers_license_max_attempts_subtitle")
                )

                // Clear, unknown or not loaded yet: nothing to say.
                else -> hide()
            }
        }

        binding.verificationNotificationBar.apply {
            when {
                // The success flag is checked first, so it wins when both flags are set.
                viewModel.showSoftVerificationSuccessNotification -> showInfo(
                    getLocalizedString("dashboard_soft_verification_success_title"),
                    getLocalizedString("dashboard_soft_verification_success_subtitle")
                )

                viewModel.showSoftVerificationErrorNotification -> showError(
                    getLocalizedString("dashboard_soft_verification_error_title"),
                    getLocalizedString("dashboard_soft_verification_error_subtitle")
                )

                else -> hide()
            }
        }

        binding.bookingNotificationBar.apply {
            if (viewModel.showBookingNotPossibleNotification) {
                showWarning(
                    getLocalizedString("dashboard_booking_not_possible_title"),
                    getLocalizedString("dashboard_booking_not_possible_subtitle"),
                    null
                )
            } else {
                hide()
            }
        }
    }

    /** The card of the booking that starts first; hidden without one. */
    private fun updateUpcomingBooking() {
        // The earliest startTime wins. With no bookings, minByOrNull gives null and the card
        // hides.
        val booking = viewModel.upcomingBookings.minByOrNull { it.startTime }
        binding.upcomingBookingCard.isVisible = booking != null
        if (booking == null) return

        binding.apply {
            upcomingBookingCarText.text = getString(R.string.text_space_text, booking.car.model, booking.car.license)
            upcomingBookingAddressText.text = booking.car.location.address
            // The start shows day and time, the end only the time.
            upcomingBookingTimeText.text = getString(
                R.string.time_range,
                DAY_TIME_FORMAT.format(booking.interval.start),
                TIME_FORMAT.format(booking.interval.end)
            )
            // Both listeners are set again on every redraw, so they always act on the booking
            // currently shown.
            upcomingBookingCard.setOnClickListener {
                analyticsTracker.track(TrackingEvent.BOOKING_MAIN_SCHEDULED_BOOKING)
                navSafely(DashboardToUpcomingCarDetailsDirections(booking))
            }
            // The ride can start from a quarter of an hour before the booking.
            startRideButton.isVisible = booking.isStartingSoon()
            startRideButton.setOnClickListener {
                navSafely(DashboardToDriveModeFlowDirections(booking))
            }
        }
    }

    /**
     * The nearest available cars: at most MAX_NEARBY_CARS within NEARBY_RADIUS_METRES of the user,
     * nearest first. Without a location yet the first cars as loaded; without location permission a
     * row that asks for it.
     */
    private fun updateCars() {
        binding.carsLoadingIndicator.isVisible = viewModel.isLoadingCars
        val location = viewModel.userLocation
        val content: List<Any> = when {
            // Missing permission takes precedence over loading and over any cars already loaded.
            !locationManager.hasLocationPermission() -> listOf(
                NoLocationPermissionDashboardItem(
                    getLocalizedString("dashboard_location_permission_denied_title"),
                    getLocalizedString("dashboard_location_permission_denied_description"),
                    getLocalizedString("dashboard_location_permission_denied_button")
                )
            )

            // During the first load the list stays empty rather than showing the no-cars row. A
            // reload with cars already loaded keeps showing them.
            viewModel.isLoadingCars && viewModel.cars.isEmpty() -> emptyList()

            else -> {
                // Without a location, the cars are neither filtered nor sorted, only cut to five.
                val nearby = if (location == null) {
                    viewModel.cars.take(MAX_NEARBY_CARS)
                } else {
                    // Cars farther than 10,000 m are dropped, while one at exactly 10,000 m stays.
                    // The rest are ordered by NearestCarComparator and cut to five, so with eight
                    // cars in range, three are left out.
                    viewModel.cars
                        .filter { it.distanceTo(location) <= NEARBY_RADIUS_METRES }
                        .sortedWith(NearestCarComparator(viewModel))
                        .take(MAX_NEARBY_CARS)
                }
                // An empty result, whether from the filter or from no cars loaded at all, becomes
                // a single no-nearby-cars row.
                nearby.map { CarDashboardItem(it) }.ifEmpty {
                    listOf(
                        NoNearbyCarsDashboardItem(
                            getLocalizedString("dashboard_no_nearby_cars_title"),
                            getLocalizedString("dashboard_no_nearby_cars_description"),
                            getLocalizedString("dashboard_no_nearby_cars_button")
                        )
                    )
                }
            }
        }

        // The adapter does not rebind rows for a new location itself.
        val locationChanged = carsAdapter.userLocation != location
        // Compared before this assignment, since afterwards the two values always match.
        carsAdapter.userLocation = location
        // The callback runs once the new list is in place. Only then are all rows marked changed,
        // so rows the diff kept still redraw for the new location.
        carsAdapter.submitList(content.map { DashboardAdapterItem(it) }) {
            if (locationChanged) carsAdapter.notifyItemRangeChanged(0, carsAdapter.itemCount)
        }

        // The menu shows its progress indicator until the dashboard has its cars.
        if (!viewModel.isLoadingCars) {
            // Runs on every redraw once loading is done; outside the menu nothing happens.
            getMainMenuFragment()?.menuBinding?.progressCircularMenu?.hide()
        }
    }

    private fun onCarSelected(car: Car) {
        analyticsTracker.track(TrackingEvent.BOOKING_MAIN_SELECT_CAR)
        navSafely(DashboardToCreateBookingFlowDirections(car))
    }

    private fun requestLocationPermission() {
        analyticsTracker.track(TrackingEvent.BOOKING_MAIN_LOCATION_PERMISSION)
        // The answer arrives in the locationPermissionRequest callback.
        locationPermissionRequest.launch(LocationManager.LOCATION_PERMISSIONS)
    }

    private fun callSupport() {
        analyticsTracker.track(TrackingEvent.BOOKING_MAIN_NO_CARS_AVAILABLE)
        // The when must cover every Organization, so a new organization needs its own support
        // number here.
        val phoneNumber = when (viewModel.currentUser().organization) {
            Organization.NL -> getLocalizedString("support_phone_number_nl")
            Organization.DE -> getLocalizedString("support_phone_number_de")
        }
        dialPhoneNumber(phoneNumber)
    }

    // Failures show through the view model's error event.
    private fun navigateToPayment() = viewModel.runAsync {
        // getPaymentDetails is awaited inside the coroutine, so navigation happens only after it
        // returns.
        navSafely(DashboardToPaymentDirections(viewModel.getPaymentDetails()))
    }

    /**
     * Both limits are used only in updateCars.
     */
    companion object {
        private const val MAX_NEARBY_CARS = 5
        private const val NEARBY_RADIUS_METRES = 10_000.0

        /**
         * The zone is read once, when the class loads, so later changes to the device's zone do
         * not reach these formatters.
         */
        private val DAY_TIME_FORMAT = DateTimeFormatter.ofPattern("EEE d MMM HH:mm").withZone(ZoneId.systemDefault())
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())

        /** The screen's delegated properties, in declaration order. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            DashboardFragment::binding,
            DashboardFragment::viewModel,
            DashboardFragment::locationManager,
            DashboardFragment::preferences,
            DashboardFragment::carsAdapter
        )
    }
}
