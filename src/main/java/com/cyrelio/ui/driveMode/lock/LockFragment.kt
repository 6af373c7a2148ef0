/*
 * Runs the lock-car screen: the driver slides a thumb to its end position, and that asks
 * LockViewModel to lock the car. The view model's isLoading flag decides which text block shows
 * and whether skip is enabled. Its one-shot events move the screen to confirmation, to the
 * end-booking step, or out of drive mode.
 */
package com.cyrelio.ui.driveMode.lock

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.LockUnlockInstructionBinding
import com.cyrelio.ui.BaseFragment
import extensions.applyDefaultTransition
import androidx.navigation.fragment.findNavController
import extensions.navigateSafely
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class LockFragment : BaseFragment(R.layout.fragment_lock_unlock) {

    private val binding by FragmentBindings.viewBinding(this, LockUnlockInstructionBinding::bind)
    private val viewModel: LockViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("lock_car_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.instructionTitle.text = getLocalizedString("lock_car_instruction_title")
        binding.instructionSubtitle.text = getLocalizedString("lock_car_instruction_subtitle")
        binding.lockUnlockTitle.text = getLocalizedString("lock_car_locking_title")
        binding.lockUnlockSubtitle.text = getLocalizedString("lock_car_locking_subtitle")
        binding.skipButton.text = getLocalizedString("button_skip")
        binding.lockUnlockView.run {
            binding.thumbFinalImage.setImageResource(R.drawable.ic_lock)
            // Pinning the thumb to the parent top and clearing its bottom constraint keeps it at
            // the top edge; with both set, ConstraintLayout would center it vertically.
            binding.thumb.run {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            }
            // The end target gets the mirror setup, anchored to the bottom, so the thumb and its
            // target sit at opposite edges.
            binding.thumbFinal.run {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            inverted = true
            // Fires once the slide reaches its end; the outcome comes back only through the
            // observers registered below.
            onEndState = {
                viewModel.lockCar()
            }
        }
        binding.skipButton.setOnClickListener {
            // Skip raises the view model's navigateBack event instead of navigating directly, so
            // the navigateBack observer below does the navigation; skip is disabled while a lock
            // is loading.
            viewModel.navigateBack.value = null
        }
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) { _: Exception ->
            // A refused lock puts the thumb back, so the driver can slide again.
            binding.lockUnlockView.run { unlocked = false; animateTo(initialY, 100) }
        }
        observeLiveData(viewModel.navigateToConfirmation) {
            navigateSafely(ActionOnlyNavDirections(R.id.toLockCarConfirmation))
        }
        observeLiveData(viewModel.navigateBack) {
            navigateSafely(ToEndBookingAction(0))
        }
        observeLiveData(viewModel.navigateToDriveMode) {
            // Popping inclusively removes the whole drive_mode_navigation graph from the back
            // stack, not just this screen.
            findNavController().popBackStack(R.id.drive_mode_navigation, true)
        }
        // Sets the first state without a transition, since the default argument would animate it.
        updateUI(false)
    }

    private val isLoading get() = viewModel.isLoading

    private fun updateUI(animated: Boolean = true) {
        if (animated) {
            applyDefaultTransition()
        }
        // isInvisible hides a view but keeps its layout space, and the two containers always get
        // opposite values, so exactly one text block shows.
        binding.instructionTextsContainer.isInvisible = isLoading
        binding.lockUnlockTextsContainer.isInvisible = !isLoading
        binding.skipButton.isEnabled = !isLoading
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the screen counts again.
        analyticsTracker.trackEvent(TrackingEvent.RIDE_LOCK_CAR_SCREEN)
    }
}
