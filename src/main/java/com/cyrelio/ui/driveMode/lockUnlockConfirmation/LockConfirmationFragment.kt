/*
 * Shows a confirmation screen before locking the car or ending the booking. Fixed texts and images
 * are set once; updateUI then mirrors the view model's fetch of allowed operations, showing a
 * spinner while it runs and afterwards a continue button whose label depends on whether the
 * booking may end. A click writes to one of the view model's two events, and the observers on
 * those events either navigate to the end-booking screen or pop back. Errors from the view model
 * appear in the notification bar.
 */
package com.cyrelio.ui.driveMode.lockUnlockConfirmation

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.CarLockBinding
import com.cyrelio.ui.BaseFragment
import androidx.navigation.fragment.findNavController
import extensions.loadImage
import extensions.navigateSafely
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class LockConfirmationFragment : BaseFragment(R.layout.fragment_lock_unlock_confirmation) {
    private val binding by FragmentBindings.viewBinding(this, CarLockBinding::bind)
    private val viewModel by viewModel<LockConfirmationViewModel>()

    /**
     * Runs on first setup and again through observeValue, so it must stay cheap and idempotent; it
     * reads all state from the view model.
     */
    private fun updateUI() {
        binding.apply {
            loadingIndicator.isVisible = isLoading
            // Invisible rather than gone, so the button keeps its layout space while the loading
            // indicator takes its turn.
            continueButton.isInvisible = isLoading
            // A null allowedOperations, such as before the fetch finishes or after it fails, falls
            // to the lock label.
            continueButton.text = when (viewModel.booking.allowedOperations?.end == true) {
                true -> getLocalizedString("end_booking_shorten_title")
                else -> getLocalizedString("lock_car_confirmation_button")
            }
        }
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("lock_car_confirmation_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )
            // Hidden until updateUI below sets it from the loading state, so no label shows before
            // the first check.
            continueButton.isInvisible = true
            instructionTitle.text = getLocalizedString("lock_car_confirmation_instruction_title")
            instructionSubtitle.text = getLocalizedString("lock_car_confirmation_instruction_subtitle")

            lockUnlockImage.setImageResource(R.drawable.ic_lock)
            carImage.loadImage(viewModel.booking.car.logoUrl)
            // The click only raises an event, the observers below act on it: ending the booking
            // when its allowed operations let it end, else back.
            continueButton.setOnClickListener {
                if (viewModel.booking.allowedOperations?.end == true) {
                    analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_END)
                    viewModel.navigationEvent.value = null
                } else {
                    viewModel.popBackEvent.value = null
                }
            }

            // updateUI and handleError are handed over as callbacks, so view model updates and
            // errors reach this screen from here on.
            ViewModelObservers.observeValue(this@LockConfirmationFragment, viewModel, ::updateUI, ::handleError)
            observe(viewModel.navigationEvent) {
                navigateSafely(ToEndBookingFromConfirmationAction())
            }
            observe(viewModel.popBackEvent) {
                findNavController().popBackStack()
            }
            // Applies the state once right away, since the fetch started in the view model's init
            // may already be done.
            updateUI()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.RIDE_END_RIDE_SCREEN)
    }

    /**
     * Public getter read by updateUI; it reflects the view model flag on each call.
     */
    val isLoading get() = viewModel.isLoadingAllowedOperations
}
