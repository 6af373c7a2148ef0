/*
 * Shows a car's booking details screen and lets the user pick a trip interval, own-risk option and
 * payment card before confirming a booking. The fragment holds almost no state of its own: getters
 * read the view model, and updateUI redraws every row from it whenever the view model reports a
 * change or isConfirmingTime is set. User actions go one way, into view model calls, and results
 * come back as one-shot events that navigate or open another activity. The card and own-risk
 * screens reply through onActivityResult under request codes 101 and 450, which must match the
 * codes used when they are started.
 */
package com.cyrelio.ui.booking.createBooking

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import availability.CarAvailability

import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.gms.location.FusedLocationProviderClient
import com.cyrelio.LocationManager
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.KeyboardEditText
import com.cyrelio.components.NotificationBar
import com.cyrelio.components.calendar.DayTimeDialog
import com.cyrelio.components.calendar.DayTimeHeader2
import app.binding.FragmentCreateBookingCarDetailsBinding
import com.cyrelio.repository.booking.BookingException
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.sharedmodels.CyrelioException
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.booking.createBooking.selectCard.SelectCardActivity
import com.cyrelio.ui.booking.deductable.BookingDeductableActivity
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.TextInputUtilsKt
import com.google.android.material.appbar.AppBarLayout
import com.instabug.library.logging.d_2

import extensions.hideKeyboard
import extensions.navigateSafely
import extensions.observeEvent
import extensions.showDialog

import extensions.plusDuration

import java.time.Instant

import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.extra.Interval

class CreateBookingCarDetailsFragment : BaseFragment(R.layout.fragment_create_booking_car_details) {

    /**
     * The parameter lambda reads the navigation args. Both delegates resolve lazily on first
     * access, so args being declared below is not a problem.
     */
    private val viewModel: CreateBookingCarDetailsViewModel by viewModel { d_2.x(args) }
    private val args: CreateBookingCarDetailsFragmentArgs by navArgs()

    private val binding by FragmentBindings.viewBinding(this, FragmentCreateBookingCarDetailsBinding::bind)
    private val locationManager by inject<LocationManager>()
    /**
     * Lazy, so requireActivity runs only on first use, when the location task launches in
     * onViewCreated, and never before the fragment is attached.
     */
    private val fusedLocationProviderClient by lazy {
        FusedLocationProviderClient(requireActivity())
    }

    // Fields

    private val car: Car
        get() = viewModel.car

    /**
     * Read from the view model on every access, so a changed interval shows up without extra
     * bookkeeping here.
     */
    private val tripInterval: Interval
        get() = viewModel.selectedBookingInterval

    /**
     * Picks the first insurance type whose fee is not exactly 0.0. It is null when the list is
     * empty or every type is free, and then the own-risk row is not offered.
     */
    private val selectedInsurance: InsuranceType?
        get() = viewModel.possibleInsuranceTypes.firstOrNull { it.fee != 0.0 }

    private val isDeductableSelected: Boolean
        get() = viewModel.ownRiskReduced

    private val isPriceLoading: Boolean
        get() = viewModel.isCalculatingPrice

    // Listeners

    private fun onFavoriteClicked() {
        viewModel.onToggleFavoriteSelected()
    }

    private fun onConfirmBookingClicked() {
        // The event is tracked before the view model call, so it is recorded even if that call
        // fails.
        analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_CONFIRM_BOOKING)
        viewModel.onConfirmBookingSelected()
    }

    // Navigation

    private fun navigateToBooking() {
        // The interval is read once so the navigation action gets a single consistent start and
        // end.
        val interval = tripInterval
        navigateSafely(ToCostCalculator(car, interval))
    }

    // Update UI

    private fun updateUI(sync: Boolean): KeyboardEditText = with(binding) {

        // sync is true for view-model updates and time-mode toggles, which hide the keyboard, and
        // false for the first render in onViewCreated.
        loader.isVisible = viewModel.isLoading
        if (sync) hideKeyboard()

        carDetailsHeader.setFavorite(viewModel.isFavoriteValue())
        carDetailsHeader.setLicensePlate(viewModel.car.license, viewModel.userProfile.organization)

        locationDescriptionRow.update(
            viewModel.directions?.routes?.firstOrNull()?.legs?.firstOrNull(),
            viewModel.isLoadingDirections,
            stringResources
        )

        // The battery row is shown only for electric cars. For example, with now at 10:00 and a
        // default duration of two hours, a start at 11:00 gives true and a start at 12:30 gives
        // false.
        carBatteryRow.isVisible = viewModel.car.carClass == CarClass.ELECTRIC
        // The third flag tells whether the booking starts within the default booking duration from now
        carBatteryRow.update(viewModel.batteryStatus, viewModel.isLoadingCostEstimate, Instant.now().plusDuration(CreateBookingCarDetailsViewModel.defaultBookingDuration).compareTo(viewModel.selectedBookingInterval.start) > 0, stringResources)

        ratesRow.isVisible = viewModel.canBookCar()
        ratesRow.setLoading(viewModel.isLoadingCarPrices)
        ratesRow.setCarPrices(viewModel.carPrices)
        // The row is clickable only once loading has finished and prices exist.
        ratesRow.isEnabled = viewModel.isLoadingCarPrices == false && viewModel.carPrices != null

        // This block only turns the row on and refreshes it when an insurance with a fee exists.
        this@CreateBookingCarDetailsFragment.selectedInsurance?.let {
            deductableRow.isVisible = true
            deductableRow.update(this@CreateBookingCarDetailsFragment.isDeductableSelected, it, stringResources)
        }

        // The two layouts are exclusive: exactly one is visible, based on isConfirmingTime.
        timePickerLayout.isVisible = isConfirmingTime.not()
        timePickerConfirmationLayout.isVisible = isConfirmingTime

        val startTime = tripInterval.start
        val endTime = tripInterval.end
        timePickerHeader.startTime = startTime
        timePickerHeader.endTime = endTime

        floatingCostCalculator.setLoading(isPriceLoading)
        // The cost calculator is hidden in confirmation mode, and otherwise shown while a price
        // loads or once a price exists.
        floatingCostCalculator.isVisible = isConfirmingTime.not() && (isPriceLoading || viewModel.costEstimatePrice != null)
        floatingCostCalculator.setPrice(viewModel.costEstimatePrice)

        timePickerConfirmation.setFromTime(startTime.toEpochMilli())
        timePickerConfirmation.setUntilTime(endTime.toEpochMilli())

        // Only the exact AVAILABLE state enables continuing; every other state leaves the button
        // disabled.
        continueToConfirmButton.isEnabled = viewModel.getCarAvailabilityState() == CarAvailability.AVAILABLE

        when(val availability = viewModel.getCarAvailabilityState()) {
            is CarAvailability.NotAvailable -> {
                // isStartOutsideAvailability is true when the car is available at the selected
                // start. In that case the bar shows "available until" with the availability end;
                // otherwise it shows "available from" with its start.
                val interval = if (isStartOutsideAvailability) availability.interval.end else availability.interval.start
                val subtextPrefix = if (isStartOutsideAvailability) getLocalizedString("available_until") else getLocalizedString("available_from")
                val date = DateFormatter.Companion.formatRelativeDay(requireContext(), interval.toEpochMilli(), getLocalizedString("date_today"), getLocalizedString("date_tomorrow"))
                val time = DateFormatter.Companion.formatHoursMinutes(requireContext(), interval.toEpochMilli())
                // Only NotAvailable writes to the bar here, and other states leave whatever the
                // bar already shows.
                notificationBar.showInfo("$subtextPrefix $date $time", null)
            }
            else -> {}
        }

        bookingNoteEditText.setText(viewModel.bookingNote)
        // setText moves the cursor to the start, so it is put back at the end of the note. A null
        // text counts as length 0.
        bookingNoteEditText.setSelection(bookingNoteEditText.text?.length ?: 0)
        // The edit text is the result of the with block. The callers in this fragment ignore it.
        bookingNoteEditText
    }

    // ActivityResult

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the card picker started by the availableCards observer, and 450 is the own-risk
        // screen started from deductableRow.
        if (requestCode == 101) {
            // A missing extra yields 0, which is still passed on. Only a null intent skips the
            // call.
            val selectedCardId = data?.getLongExtra("selected_card_key", 0)
            selectedCardId?.let { cardId -> viewModel.onCardNumberFromActivityResultReceived(cardId) }
        }
        else if (requestCode == 450) {
            // we expect an activityResult for deductable selected
            val isSelectedDeductable = data?.getBooleanExtra("selected_deductable_key", false)
            // A null intent leaves the current own-risk choice unchanged.
            isSelectedDeductable?.let {
                viewModel.ownRiskReduced = it
            }
        }
    }

    // Time Pickers

    private fun setupTimePickers() = with(binding) {

        // Set a selection listener for the time picker header
        timePickerHeader.onHighlightedSectionChanged = { section ->
            if (section != DayTimeHeader2.HighlightedSection.NONE) {
                // The dialog is seeded with the current interval and the section the user tapped,
                // and its span is capped by the view model's maximum booking span.
                val interval = tripInterval
                val dialog = DayTimeDialog(stringResources, analyticsTracker).apply {
                    onHighlightedSectionChanged(timePickerHeader.highlightedSection)
                    onStartTimeSelected(interval.start)
                    onEndTimeSelected(interval.end)

                    span = viewModel.maximumBookingSpan

                    // Both callbacks reset the highlight to NONE, which the check above skips, so
                    // resetting does not open another dialog.
                    onCancel = {
                        timePickerHeader.highlightedSection = DayTimeHeader2.HighlightedSection.NONE
                    }
                    // The header is updated directly for immediate feedback. The view model then
                    // recalculates, and its change callback redraws the whole UI.
                    onConfirm = { it ->
                        timePickerHeader.startTime = it.start
                        timePickerHeader.endTime = it.end
                        timePickerHeader.highlightedSection = DayTimeHeader2.HighlightedSection.NONE
                        viewModel.onBookingIntervalChanged(it)
                    }
                }

                showDialog(dialog)
            }
        }
    }

    // State

    private var isConfirmingTime = false
        set(value) {
            // Every assignment redraws the UI and hides the keyboard. The false initializer sets
            // the backing field without calling this setter, so nothing renders before the view
            // exists.
            field = value
            updateUI(true)
        }

    private val isStartOutsideAvailability: Boolean
        get() {
            // Without availability data this is false, so the NotAvailable message falls back to
            // the "available from" wording.
            val availability = viewModel.carAvailability ?: return false
            val startTime = viewModel.selectedBookingInterval.start
            return availability.isAvailableAt(startTime)
        }

    // Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.toolbar.appBarLayout as AppBarLayout, getLocalizedString("create_booking_title"), null, R.drawable.ic_arrow_back_green, showTextMenu = false, textMenuTitle = null)
        // Static car details and labels are set once here, while updateUI handles everything that
        // changes.
        binding.carDetailsHeader.setCarDetails(car)
        // The map is shown only while an activity is attached.
        activity?.supportFragmentManager?.let { binding.carDetailsHeader.showMap(it, car.toLatLng()) }
        binding.carDetailsHeader.setLicensePlate(viewModel.car.license, viewModel.userProfile.organization)
        setupTimePickers()

        binding.carDetailsHeader.setFavoriteButtonClickListener { onFavoriteClicked() }

        binding.continueToConfirmButton.setOnClickListener { onConfirmBookingClicked() }

        // Entering confirmation mode swaps the picker for the confirmation layout through the
        // isConfirmingTime setter.
        binding.changeTimeButton.setOnClickListener { isConfirmingTime = true }
        binding.confirmTimeButton.setOnClickListener {
            // Confirmation mode is left before navigating, so returning to this screen shows the
            // picker again.
            isConfirmingTime = false
            navigateToBooking()
        }

        binding.locationDescriptionRow.setOnClickListener {
            analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_LOCATION_DESCRIPTION)
            navigateSafely(ToLocationDescription(car))
        }
        binding.ratesRow.setOnClickListener { }
        // The current own-risk choice and the insurance go along, so the screen opens with what is chosen.
        binding.deductableRow.setOnClickListener {
            val intent = Intent(requireContext(), BookingDeductableActivity::class.java)
            intent.putExtra("current_deductable_key", isDeductableSelected)
            intent.putExtra("deducted_insurance", selectedInsurance)
            startActivityForResult(intent, 450)
            requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold)
        }
        binding.floatingCostCalculator.setOnClickListener {
            analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_COSTS_CALCULATOR)
            navigateToBooking()
        }
        binding.bookingNoteEditText.setOnDoneEditing {
            analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_ADD_NOTE_INT)
            viewModel.bookingNote = it
        }

        binding.ratesRow.setRateTexts(
            getLocalizedString("cost_calculator_per_hour"),
            getLocalizedString("cost_calculator_per_km"),
            getLocalizedString("cost_calculator_unavailable_subtitle")
        )

        binding.timePickerHeader.setLabels(
            todayText = getLocalizedString("date_today"),
            tomorrowText = getLocalizedString("date_tomorrow"),
            fromText = getLocalizedString("date_from"),
            toText = getLocalizedString("date_until"),
        )

        binding.timePickerConfirmation.setLabels(
            getLocalizedString("date_today"),
            getLocalizedString("date_tomorrow"),
            getLocalizedString("date_starts_in"),
            getLocalizedString("date_from"),
            getLocalizedString("date_until"),
        )

        binding.floatingCostCalculator.setLabels(
            getLocalizedString("price_from"),
            getLocalizedString("cost_calculator_calculate"),
            getLocalizedString("cost_calculator_loading")
        )

        binding.continueToConfirmButton.text = getLocalizedString("button_continue")
        binding.changeTimeButton.text = getLocalizedString("create_booking_change_times_button")
        binding.confirmTimeButton.text = getLocalizedString("button_confirm")
        binding.bookingNoteTextInputLayout.hint = getLocalizedString("create_booking_note_title")
        binding.bookingNoteTextInputLayout.helperText = getLocalizedString("create_booking_note_description")

        // The bar starts hidden, and later updateUI or error handling shows it.
        binding.notificationBar.hide()

        // Location
        if (locationManager.hasLocationPermission()) {
            // The coroutine is bound to the fragment's lifecycle. The last known location can be
            // null, and then the view model is not told.
            lifecycleScope.launch {
                val userLocation = fusedLocationProviderClient.lastLocation.await()
                if (userLocation != null) {
                    // Update location
                    viewModel.onUserLocationUpdated(ca_2.D(userLocation))
                }
            }
        }

        // Observe
        ViewModelObservers.observeValue(this, viewModel, { updateUI(true) }) { error ->
            if (error is BookingException.BookingError) {
                binding.notificationBar.showError(
                    getLocalizedString("alert_car_details_unable_to_create_booking_title"),
                    getLocalizedString(error.errorCode)
                )
            } else if (error is CyrelioException.NoAvailableCardsException) {
                binding.notificationBar.showError(
                    getLocalizedString("alert_create_booking_no_card_title"),
                    getLocalizedString("alert_create_booking_no_card_subtitle")
                )
            } else {
                showErrorNotification(binding.notificationBar, error)
            }
        }

        // One-shot event: a created booking opens the confirmation screen with the interval
        // current at that moment.
        observeEvent(viewModel.bookingResult) { booking ->
            val interval = tripInterval
            navigateSafely(ToBookingConfirmation(interval, booking))
        }

        // The cards go to the picker as a parcelable list, and its result comes back under request
        // code 101.
        observeEvent(viewModel.availableCards) { cards ->
            val intent = Intent(requireContext(), SelectCardActivity::class.java)
            intent.putParcelableArrayListExtra("cards", ArrayList(cards))
            startActivityForResult(intent, 101)
            requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold)
        }

        observeEvent(viewModel.tempLocationError) { errorCode ->
            val spannable = TextInputUtilsKt.buildPlaceholderSpan(errorCode, requireContext(), getLocalizedString("booking_car_temporary_location_description"), StyleSpan(Typeface.BOLD))
            NotificationBar.showStyledWarning(binding.parkingSpotWarningBar, spannable)
        }


        // The first render uses sync = false, so the keyboard is left alone while the view is
        // still being set up.
        updateUI(sync = false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the card and own-risk screens, so
        // the screen event can be tracked more than once per visit.
        analyticsTracker.track(TrackingEvent.BOOKING_DETAIL_SCREEN)
    }
}
