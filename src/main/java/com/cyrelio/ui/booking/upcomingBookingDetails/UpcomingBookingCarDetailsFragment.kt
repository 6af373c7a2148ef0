/*
 * Shows an upcoming booking's car, schedule, costs and options, and lets the user change times,
 * location, deductible or note, or cancel. The fragment reads all data from
 * UpcomingBookingCarDetailsViewModel and sends user actions back to it. Each view-model change,
 * and each change of the local State, re-runs updateUI, which redraws the whole screen from the
 * current values. Time changes move through three states: INITIAL, then CHANGE_TIME, then
 * CHANGE_TIME_CONFIRMATION. The selected interval lives in the view model until confirmTimeButton
 * commits it.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.booking.Availability
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.gms.location.LocationServices
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.LocationManager
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.KeyboardEditText
import com.cyrelio.components.NotificationBar
import com.cyrelio.components.calendar.DayTimeDialog
import com.cyrelio.components.calendar.DayTimeHeader2
import com.cyrelio.databinding.FragmentUpcomingCarDetailsBinding
import com.cyrelio.repository.booking.BookingException
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.booking.deductable.BookingDeductableActivity
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.TextInputUtilsKt
import extensions.observe
import extensions.plusDuration
import com.instabug.library.logging.d_2
import ui.fragment2.FragmentUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant

/**
 * Screen for one existing booking; which controls show depends on the state field and the view
 * model's current values.
 */
class UpcomingBookingCarDetailsFragment : BaseFragment(R.layout.fragment_upcoming_car_details) {

    private val navArgs by navArgs<UpcomingBookingCarDetailsFragmentArgs>()
    val binding by FragmentBindings.viewBinding(this, FragmentUpcomingCarDetailsBinding::bind)
    val viewModel by viewModel<UpcomingBookingCarDetailsViewModel> { d_2.x(navArgs) }
    private val locationManager by inject<LocationManager>()
    /**
     * Lazy because requireActivity() needs an attached activity, which the fragment has only once
     * the view is created.
     */
    private val fusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireActivity()) }

    /**
     * Chooses which one of the three control containers updateUI shows; change it through setState
     * so the screen is redrawn.
     */
    private var state = State.INITIAL

    val booking get() = viewModel.booking
    /**
     * False once the booking is starting soon; then the time, location and deductible controls are
     * locked.
     */
    val isBookingEditable get() = !booking.isStartingSoon()
    /**
     * The first insurance type with a non-zero fee, or null when every type is free or none exist.
     */
    val selectedInsuranceType: InsuranceType? get() = viewModel.possibleInsuranceTypes.firstOrNull { it.fee != 0.0 }
    val car get() = viewModel.car
    val tripInterval get() = viewModel.selectedBookingInterval
    /**
     * True when the car's availability reports it free at the selected start; false when
     * availability is not yet known.
     */
    val isStartingSoon get() = viewModel.carAvailability?.isAvailableAt(viewModel.selectedBookingInterval.start) ?: false
    val isLoading: Boolean get() = viewModel.isLoadingCostEstimate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("upcoming_booking_details_title"),
                navIconResId = R.drawable.ic_arrow_back_green,
                showTextMenu = false,
                textMenuTitle = null
            )

            // The map is only set up when an activity is present to supply a fragment manager.
            activity?.supportFragmentManager?.let {
                carDetailsHeader.showMap(it, car.toLatLng())
            }
            carDetailsHeader.setLicensePlate(car.license, viewModel.user.organization)
            carDetailsHeader.setCarDetails(car)
            bookingIntervalOverviewHeader.setLabels(
                getLocalizedString("date_today"),
                getLocalizedString("date_tomorrow"),
                getLocalizedString("date_starts_in"),
                getLocalizedString("date_from"),
                getLocalizedString("date_until")
            )
            floatingCostCalculator.setLabels(
                getLocalizedString("price_from"),
                getLocalizedString("cost_calculator_calculate"),
                getLocalizedString("cost_calculator_loading")
            )
            ratesRow.setRateTexts(
                getLocalizedString("cost_calculator_per_hour"),
                getLocalizedString("cost_calculator_per_km"),
                getLocalizedString("cost_calculator_unavailable_subtitle")
            )
            bookingNoteTextInputLayout.apply {
                hint = getLocalizedString("upcoming_booking_details_note_title")
                helperText = getLocalizedString("upcoming_booking_details_note_description")
            }
            changeTimesButton.text = getLocalizedString("upcoming_booking_details_change_times_button")
            changeLocationButton.text = getLocalizedString("upcoming_booking_details_change_location_button")
            cancelBookingButton.text = getLocalizedString("upcoming_booking_details_cancel_button")

            timePickerHeader.apply {
                setLabels(
                    todayText = getLocalizedString("date_today"),
                    tomorrowText = getLocalizedString("date_tomorrow"),
                    fromText = getLocalizedString("date_from"),
                    toText = getLocalizedString("date_until")
                )
                startTime = booking.interval.start
                endTime = booking.interval.end

                // Any non-NONE highlight, whether start or end, opens the picker dialog; resetting
                // to NONE does not open it again.
                onHighlightedSectionChanged = {
                    if (it != DayTimeHeader2.HighlightedSection.NONE) {
                        // Captured before the dialog is built so the dialog starts from the
                        // interval in effect when it was opened.
                        val currentInterval = tripInterval
                        analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_EXTEND_RESERVATION)
                        DayTimeDialog(stringResources, analyticsTracker).apply {
                            onHighlightedSectionChanged(timePickerHeader.highlightedSection)
                            onStartTimeSelected(currentInterval.start)
                            onEndTimeSelected(currentInterval.end)
                            // Caps how long an interval the dialog allows to the booking maximum.
                            span = Booking.maxDuration

                            onCancel = {
                                timePickerHeader.highlightedSection = DayTimeHeader2.HighlightedSection.NONE
                            }
                            // The header shows the new times right away. The view model only
                            // records a selected interval; the booking itself is not changed until
                            // confirmTimeButton.
                            onConfirm = {
                                timePickerHeader.startTime = it.start
                                timePickerHeader.endTime = it.end
                                timePickerHeader.highlightedSection = DayTimeHeader2.HighlightedSection.NONE

                                viewModel.onBookingIntervalChanged(it)
                            }
                        }.also { dialog -> FragmentUtils.showDialog(this@UpcomingBookingCarDetailsFragment, dialog) }
                    }
                }
            }
            newBookingIntervalOverviewHeader.setLabels(
                getLocalizedString("date_today"),
                getLocalizedString("date_tomorrow"),
                getLocalizedString("date_starts_in"),
                getLocalizedString("date_from"),
                getLocalizedString("date_until")
            )

            continueToConfirmButton.text = getLocalizedString("button_continue")
            changeTimeButton.text = getLocalizedString("create_booking_change_times_button")
            confirmTimeButton.text = getLocalizedString("button_confirm")

            carDetailsHeader.setFavoriteButtonClickListener { onFavoriteClicked() }
            floatingCostCalculator.setOnClickListener { viewModel.doCostEstimate() }
            locationDescriptionRow.setOnClickListener { FragmentUtils.navigateSafely(this@UpcomingBookingCarDetailsFragment, ToLocationDescriptionAction(car)) }
            // Does nothing until prices are loaded; updateUI also disables the row while carPrices
            // is null.
            ratesRow.setOnClickListener { viewModel.carPrices?.let { navigateToBookingChange() } }
            // The current own-risk choice and the insurance go along, so the screen opens with what is chosen.
            deductableRow.setOnClickListener {
                val intent = Intent(requireContext(), BookingDeductableActivity::class.java)
                intent.putExtra("current_deductable_key", viewModel.ownRiskReduced == true)
                intent.putExtra("deducted_insurance", selectedInsuranceType)
                // Request code 450 is the one onActivityResult matches to read the chosen
                // deductible.
                startActivityForResult(intent, 450)
                requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold)
            }
            changeLocationButton.setOnClickListener {
                analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_CHANGE_LOCATION)
                FragmentUtils.navigateSafely(
                    this@UpcomingBookingCarDetailsFragment,
                    ToChangeBookingLocationFlowAction(booking))
            }
            changeTimesButton.setOnClickListener { onChangeTimesTrackedClicked() }
            cancelBookingButton.setOnClickListener {
                analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_CANCEL)
                FragmentUtils.navigateSafely(this@UpcomingBookingCarDetailsFragment, ToCancelBookingConfirmationAction(booking))
            }

            continueToConfirmButton.setOnClickListener { onChangeTimesDoneClicked() }
            changeTimeButton.setOnClickListener { onChangeTimesClicked() }
            confirmTimeButton.setOnClickListener { onConfirmTimeClicked() }
            bookingNoteEditText.setOnDoneEditing {
                viewModel.onBookingNoteChanged(it)
            }

            // Without location permission no location is sent. A null last location (none cached)
            // is also skipped.
            if (locationManager.hasLocationPermission()) {
                lifecycleScope.launch {
                    fusedLocationProviderClient.getLastLocation().await()?.let {
                        viewModel.onUserLocationUpdated(ca_2.D(it))
                    }
                }
            }

            // Any view-model update triggers an animated redraw. A BookingError shows a message
            // looked up by its errorCode; any other error uses the generic notification.
            ViewModelObservers.observeValue(
                this@UpcomingBookingCarDetailsFragment,
                viewModel,
                { updateUI(withAnimation = true) },
                {
                    if (it is BookingException.BookingError) {
                        notificationBar.showError(
                            getLocalizedString("alert_car_details_unable_to_create_booking_title"),
                            getLocalizedString(it.errorCode)
                        )
                    } else {
                        showErrorNotification(notificationBar, it)
                    }
                }
            )
            // The temporary location text fills the placeholder in the localized warning and is
            // shown in bold.
            observe(viewModel.carTempLocation) {
                NotificationBar.showStyledWarning(parkingSpotWarningBar, TextInputUtilsKt.buildPlaceholderSpan(
                    it,
                    requireContext(),
                    getLocalizedString("booking_car_temporary_location_description"),
                    StyleSpan(Typeface.BOLD)))
            }
            // First render without animation, after every listener is set, so updateUI's
            // clickability choices override those set by the listeners.
            updateUI()
        }
    }

    private fun onFavoriteClicked() {
        viewModel.onToggleFavoriteSelected()
    }

    /**
     * The tracked variant is for the initial-state button. changeTimeButton calls
     * onChangeTimesClicked directly so returning from confirmation is not tracked again.
     */
    private fun onChangeTimesTrackedClicked() {
        analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_CHANGE_TIME)
        onChangeTimesClicked()
    }

    private fun onChangeTimesClicked() {
        setState(State.CHANGE_TIME)
    }

    /**
     * An unchanged interval skips confirmation. For example, picking a new end and then the
     * original end again leaves tripInterval equal to booking.interval, so this returns to
     * INITIAL.
     */
    private fun onChangeTimesDoneClicked() {
        setState(if (booking.interval == tripInterval) State.INITIAL else State.CHANGE_TIME_CONFIRMATION)
    }

    private fun navigateToBookingChange() {
        FragmentUtils.navigateSafely(
            this@UpcomingBookingCarDetailsFragment,
            ToCostCalculatorAction(car, tripInterval)
        )
    }

    /**
     * Commits the selected interval through the view model and returns to the initial controls.
     */
    private fun onConfirmTimeClicked() {
        analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_CHANGE_TIME_CONFIRM)
        viewModel.onConfirmTimeChangeSelected()
        setState(State.INITIAL)
    }

    private fun setState(state: State) {
        this.state = state
        updateUI(withAnimation = true)
    }

    /**
     * Redraws everything from current values, so it is safe to call repeatedly. The return type is
     * the note field because that block is the last expression of with(binding); callers ignore
     * it.
     */
    private fun updateUI(withAnimation: Boolean = false): KeyboardEditText = with(binding) {
        if (withAnimation) {
            FragmentUtils.beginDefaultTransition(this@UpcomingBookingCarDetailsFragment)
        }

        carDetailsHeader.setFavorite(viewModel.isFavorite)
        bookingIntervalOverviewHeader.setFromTime(booking.startTime)
        bookingIntervalOverviewHeader.setUntilTime(booking.endTime)
        // The same cancelFreeUntil millis are formatted twice, once as time and once as date, to
        // fill the two placeholders of the localized string.
        if (booking.allowedOperations?.cancelFreeUntil != null) {
            cancelFreeUntil.isVisible = true
            cancelFreeUntil.text = getLocalizedString("booking_details_cancel_free_until",
                DateFormat.format(viewModel.timeFormat, viewModel.booking.allowedOperations?.cancelFreeUntil ?: 0L).toString(),
                DateFormat.format(viewModel.dateFormat, viewModel.booking.allowedOperations?.cancelFreeUntil ?: 0L).toString()
            )
        } else {
            cancelFreeUntil.isVisible = false
        }

        floatingCostCalculator.setLoading(isLoading)
        // The price bubble shows only while changing times, and only while an estimate loads or
        // after one exists.
        floatingCostCalculator.isVisible = state == State.CHANGE_TIME && (isLoading || viewModel.costEstimatePrice != null)
        floatingCostCalculator.setPrice(viewModel.costEstimatePrice)

        locationDescriptionRow.update(viewModel.directions?.routes?.firstOrNull()?.legs?.firstOrNull(), viewModel.isLoadingDirections, stringResources)
        carBatteryRow.isVisible = car.carClass == CarClass.ELECTRIC
        // True when the selected start is earlier than now plus DEFAULT_TIMEOUT; a start further
        // away than the timeout gives false.
        val isAvailableAtSelectedTime = Instant.now().plusDuration(UpcomingBookingCarDetailsViewModel.DEFAULT_TIMEOUT) > viewModel.selectedBookingInterval.start
        carBatteryRow.update(viewModel.carUsage, viewModel.isLoadingCarUsage, isAvailableAtSelectedTime, stringResources)
        // Rates are hidden for users without buy-off access; while loading, or with no prices, the
        // row stays visible but disabled.
        ratesRow.isVisible = viewModel.hasBuyoffAccess()
        ratesRow.setLoading(viewModel.isLoadingCarPrices)
        ratesRow.setCarPrices(viewModel.carPrices)
        ratesRow.setEnabled(!viewModel.isLoadingCarPrices && viewModel.carPrices != null)
        // The deductible row is only made visible here, when a chargeable insurance exists.
        selectedInsuranceType?.let {
            deductableRow.isVisible = true

            // Read once so the indicator and clickability use the same value.
            val isBookingEditable = isBookingEditable
            deductableRow.binding.navigationIndicatorImageView.isVisible = isBookingEditable
            // Setting a click listener turns clickability on, so this later assignment is what
            // locks the row when the booking is not editable.
            deductableRow.isClickable = isBookingEditable
            deductableRow.update(viewModel.ownRiskReduced ?: false, it, stringResources)
        }

        changeTimesButton.isEnabled = isBookingEditable
        changeLocationButton.isEnabled = isBookingEditable
        // A null allowedOperations or canCancel hides the cancel button.
        cancelBookingButton.isVisible = booking.allowedOperations?.canCancel == true

        newBookingIntervalOverviewHeader.setFromTime(tripInterval.start.toEpochMilli())
        newBookingIntervalOverviewHeader.setUntilTime(tripInterval.end.toEpochMilli())

        // The three states map one to one onto the containers, so exactly one is visible at a
        // time.
        initialStateControlsContainer.isVisible = state == State.INITIAL
        changeTimeStateControlsContainer.isVisible = state == State.CHANGE_TIME
        changeTimeConfirmationStateControlsContainer.isVisible = state == State.CHANGE_TIME_CONFIRMATION

        // When the selected interval is unavailable, the bar suggests an alternative. If
        // isStartingSoon is false it shows the suggested start with "available_from"; otherwise it
        // shows the suggested end with "available_until". Day and time are appended, e.g. label,
        // then a relative day like the "date_tomorrow" text, then hours and minutes.
        when (val availability = viewModel.getAvailabilityForInterval()) {
            is Availability.Unavailable -> {
                val suggestedInterval = availability.suggestedInterval
                val dateInstant = if (!isStartingSoon) suggestedInterval.start else suggestedInterval.end
                val label = if (!isStartingSoon) getLocalizedString("available_from") else getLocalizedString("available_until")
                val day = DateFormatter.Companion.formatRelativeDay(
                    requireContext(),
                    dateInstant.toEpochMilli(),
                    getLocalizedString("date_today"),
                    getLocalizedString("date_tomorrow")
                )
                notificationBar.showInfo("$label $day ${DateFormatter.Companion.formatHoursMinutes(requireContext(), dateInstant.toEpochMilli())}", null)
            }
            else -> {
                notificationBar.isVisible = false
            }
        }

        bookingNoteEditText.apply {
            // A note being typed is left alone; it is saved when editing is done.
            if (!hasFocus()) {
                setText(viewModel.bookingNote)
                // Keeps the cursor at the end of the restored note.
                setSelection(text?.length ?: 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the deductable selection screen
        if (requestCode == 450) {
            // With no result data the method returns early. A result without the extra counts as
            // false.
            val isDeductableChanged = data?.getBooleanExtra("selected_deductable_key", false)
                ?: return
            viewModel.onDeductableChanged(isDeductableChanged)
        }
    }

    override fun onPause() {
        super.onPause()
        // Turned off while paused; onResume hands control back to the view model through
        // onViewResumed.
        viewModel.allowedOperationsEnabled = false
    }

    override fun onResume() {
        super.onResume()

        viewModel.onViewResumed()
    }

    /**
     * Steps of the time-change flow; setState moves between them and updateUI maps each to a
     * control container.
     */
    enum class State {
        INITIAL,
        CHANGE_TIME,
        CHANGE_TIME_CONFIRMATION
    }
}
