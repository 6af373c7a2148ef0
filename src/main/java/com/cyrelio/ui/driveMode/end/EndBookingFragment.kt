/*
 * Asks the user to confirm ending a booking early and shows the car image and a note about any
 * time discount. Confirm tracks an analytics event and passes the choice to the view model.
 * Navigation to the dashboard happens only when confirmedEvent emits. Decline, from the button or
 * system Back, tracks an event and sets confirmedEvent's value to null. The view is redrawn by
 * updateUI from view-model fields plus the local error field, which handleError sets and later
 * clears.
 */
package com.cyrelio.ui.driveMode.end

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.NotificationBar
import com.cyrelio.databinding.FragmentEndBookingBinding
import com.cyrelio.ui.BaseFragment
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.instabug.library.logging.d_2
import androidx.navigation.fragment.findNavController
import extensions.loadImage
import extensions.observeLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EndBookingFragment : BaseFragment(R.layout.fragment_end_booking) {

    private val binding by FragmentBindings.viewBinding(this, FragmentEndBookingBinding::bind)
    private val navArgs by navArgs<EndBookingFragmentArgs>()
    private val viewModel: EndBookingViewModel by viewModel { d_2.x(navArgs) }
    /**
     * Error currently shown in the notification bar. Null hides the bar, and updateUI reads it on
     * every redraw.
     */
    private var error: Exception? = null

    /**
     * The discount text is sent with the event before the view model is told, so the event records
     * what the user saw when confirming.
     */
    fun onConfirmClicked() {
        analyticsTracker.track(
            TrackingEvent.BOOKING_SCHEDULED_END_CONFIRM,
            "timeDiscount" to viewModel.getDiscountText(),
        )
        viewModel.onConfirmSelected()
    }

    /**
     * Nothing here navigates. Decline only records the event and resets confirmedEvent's value.
     */
    fun handleDecline() {
        analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_END_DECLINE)
        viewModel.confirmedEvent.value = null
    }

    private fun GetLoadingState() = viewModel.isLoading

    private fun updateUI() {
        // The indicator and the button's enabled state are always opposite, so confirm can't be
        // pressed while loading.
        binding.loadingIndicator.isVisible = GetLoadingState()
        binding.confirmButton.isEnabled = !GetLoadingState()

        error?.let { error ->
            binding.notificationBar.showInfo(getErrorTitle(error), getErrorSubtitle(error))
        } ?: binding.notificationBar.hide()

        binding.carImageView.loadImage(viewModel.endBookingUrl)

        val discountText = viewModel.getDiscountText()
        val endBookingInfo = viewModel.endBookingInfo
        // Any null in the chain falls back to 0, so missing info counts as no discount. For
        // example, 300 seconds gives true, while 0 or null gives false.
        val hasAvailableDiscount = (endBookingInfo?.allowedOperations?.timeDiscount?.seconds ?: 0) > 0
        val discountApplicable = endBookingInfo?.allowedOperations?.timeDiscount?.text

        // Both parts are needed: positive seconds with null text still shows the no-reduction
        // note.
        binding.noteTextView.text = if (hasAvailableDiscount && discountApplicable != null) {
            getLocalizedString("end_booking_shorten_reduction", discountText)
        } else {
            getLocalizedString("end_booking_shorten_no_reduction")
        }
    }

    // Shows the error for the notification duration, then clears it unless a newer error replaced it.
    private fun handleError(e: Exception) {
        // Runs in the view's lifecycle scope, so the delay is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            error = e
            updateUI()
            delay(NotificationBar.DURATION)
            // Exception doesn't override equals, so this checks identity. Suppose error A is set
            // at 0s and error B at 1s. When A's delay ends, error is B, so B stays shown.
            if (error == e) {
                error = null
                updateUI()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.deeplinkRepository.pendingDeeplink = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.confirmationTitleTextView.text = getLocalizedString("end_booking_shorten_title")
        binding.questionTextView.text = getLocalizedString("end_booking_shorten_subtitle")

        binding.confirmButton.text = getLocalizedString("end_booking_shorten_yes_button")
        binding.cancelButton.text = getLocalizedString("button_no")

        binding.confirmationIconImageView.setImageResource(R.drawable.ic_check_in_circle)

        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        binding.cancelButton.setOnClickListener { handleDecline() }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        observeLiveData(viewModel.confirmedEvent) {
            // The pending deeplink is cleared before navigating on confirm, and again in
            // onDestroy, so it's dropped however the screen is left. The ride's screens and the
            // dashboard under them are popped, so that Back from the new dashboard leaves the app.
            viewModel.deeplinkRepository.pendingDeeplink = null
            findNavController().navigate(
                R.id.dashboardFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, true).build()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner and enabled from the start, so Back
        // runs the decline path instead of the default back navigation while the fragment is
        // active.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleDecline()
            }
        })
    }

}
