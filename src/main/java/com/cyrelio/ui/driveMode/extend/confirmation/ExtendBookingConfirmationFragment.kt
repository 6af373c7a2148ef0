/*
 * Asks the user to confirm a booking extension, built from the extendedBooking navigation
 * argument. The title shows the new end date, the subtitle shows how much time the extension adds,
 * and the image shows the selected car. Yes asks the view model to extend the booking, and No
 * returns to the drive mode dashboard at once. The fragment leaves for the dashboard after an
 * extension only when updateEvent fires.
 */
package com.cyrelio.ui.driveMode.extend.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentExtendBookingConfirmationBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import com.instabug.library.logging.d_2
import extensions.loadImage
import extensions.navigateSafely
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtendBookingConfirmationFragment : BaseFragment(R.layout.fragment_extend_booking_confirmation) {

    private val binding by FragmentBindings.viewBinding(this, FragmentExtendBookingConfirmationBinding::bind)
    private val navArgs: ExtendBookingConfirmationArgs by navArgs()
    /**
     * The view model is created lazily from navArgs.extendedBooking, so the argument must be
     * present when viewModel is first read.
     */
    val viewModel by viewModel<ExtendBookingConfirmationViewModel> {
        d_2.x(navArgs.extendedBooking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            "",
            null,
            R.drawable.ic_arrow_back_white,
            true,
            false,
            null,
            false,
            null
        )

        // These localized labels go to the formatter together with the end time, which lets it
        // name the day relatively.
        val todayLabel = getLocalizedString("date_today")
        val tomorrowLabel = getLocalizedString("date_tomorrow")
        val context = requireContext()

        val formattedDate = DateFormatter.Companion.formatDayAndTimeSpaced(context, viewModel.extendedBooking.endTime, todayLabel, tomorrowLabel)
        binding.extendBookingConfirmationTitleText.text = "${getLocalizedString("extend_booking_confirmation_title")} $formattedDate"

        // The added time is the new end time minus the selected booking's current end time. If the
        // two differ by 90 minutes, that difference is what formatHoursMinutesLeadingZero
        // receives.
        val extendedTime = viewModel.extendedBooking.endTime - viewModel.bookingRepository.getSelectedBooking().endTime
        val formattedTime = DateFormatter.Companion.formatHoursMinutesLeadingZero(context, extendedTime)
        binding.extendBookingConfirmationSubtitleText.text = getLocalizedString("extend_booking_confirmation_subtitle", formattedTime)

        binding.carImageView.loadImage(viewModel.bookingRepository.getSelectedBooking().car.logoUrl)

        binding.yesButton.text = getLocalizedString("button_yes")
        binding.noButton.text = getLocalizedString("button_no")

        // This only starts the extension. Navigation waits for updateEvent, so a failed request
        // leaves the user on this screen.
        binding.yesButton.setOnClickListener {
            viewModel.extendBooking()
        }

        // No leaves without extending and navigates directly, unlike the navigateSafely call used
        // after a successful update.
        binding.noButton.setOnClickListener {
            findNavController().navigate(R.id.toDriveModeDashboardFragment)
        }

        // Navigation happens only after the view model reports that the update finished.
        observeLiveData(viewModel.updateEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toDriveModeDashboardFragment))
        }
    }
}
