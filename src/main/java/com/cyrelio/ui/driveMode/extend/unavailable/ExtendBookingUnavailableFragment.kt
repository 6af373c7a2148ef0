/*
 * Shows a screen telling the user their booking cannot be extended. It fills the localized texts,
 * bolds the booking's end time inside the subtitle, picks a support phone number from the user's
 * organization and loads the car logo. The booking from the navigation arguments goes into the
 * view model through Koin, which also supplies the user and booking sources read here.
 */
package com.cyrelio.ui.driveMode.extend.unavailable

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.cyrelio.R
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.viewBinding
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.binding.FragmentExtendBookingUnavailableBinding
import extensions.dialPhoneNumber
import extensions.loadImage

class ExtendBookingUnavailableFragment :
    BaseFragment(R.layout.fragment_extend_booking_unavailable) {

    private val binding by viewBinding(FragmentExtendBookingUnavailableBinding::bind)
    private val navArgs: ExtendBookingUnavailableArgs by navArgs()
    /**
     * The navigation booking is the view model's constructor parameter, so the extendedBooking
     * read below is the same booking.
     */
    val viewModelManager: ExtendBookingUnavailableViewModel by viewModel { parametersOf(navArgs.extendedBooking) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setUpToolbar(toolbar.appBarLayout, "", navIconResId = null, showTextMenu = false, textMenuTitle = null)

            callSupportButton.text = getLocalizedString("button_call_support")
            extendBookingUnavailableTitleText.text = getLocalizedString("extend_booking_unavailable_title")

            // Create a SpannableString to update the text and make the date bold
            val todayText = getLocalizedString("date_today")
            val tomorrowText = getLocalizedString("date_tomorrow")
            // The localized words for today and tomorrow are passed in with the booking's end
            // time.
            val formattedEndDate = DateFormatter.Companion.formatDayAndTimeSpaced(
                requireContext(),
                viewModelManager.extendedBooking.endTime,
                todayText,
                tomorrowText
            )
            val unavailableText = getLocalizedString("extend_booking_unavailable_subtitle", formattedEndDate)
            // indexOf takes the first place the formatted date appears in the subtitle, and the
            // bold span covers exactly the date's length from there.
            val startBoldIndex = unavailableText.indexOf(formattedEndDate)
            val spannableString = SpannableString(unavailableText)
            // EXCLUSIVE_EXCLUSIVE keeps text added later at either edge of the date from turning
            // bold.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startBoldIndex,
                startBoldIndex + formattedEndDate.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            extendBookingUnavailableSubtitleText.text = spannableString

            // Only organization DE gets the German number, and any other organization gets the NL
            // one.
            val correctCallSupportNumber = if (viewModelManager.userManager.getUser().organization == Organization.DE)
                getLocalizedString("support_phone_number_de")
            else getLocalizedString("support_phone_number_nl")

            callSupportButton.setOnClickListener { dialPhoneNumber(correctCallSupportNumber) }

            // The logo comes from the repository's selected booking, not from the navigation
            // booking.
            carImageView.loadImage(viewModelManager.bookingRepository.getSelectedBooking().car.logoUrl)
        }
    }
}
