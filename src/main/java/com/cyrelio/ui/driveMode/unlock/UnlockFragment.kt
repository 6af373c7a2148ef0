/*
 * Drives the unlock screen: sliding the lock view to its end state asks UnlockViewModel to unlock
 * the car, the view model's loading state switches the visible texts, and an unlock event moves on
 * to the confirmation screen. A skip button lets the driver continue to the damage overview
 * instead. Each of these steps sends an analytics event through analyticsTracker.
 */
package com.cyrelio.ui.driveMode.unlock

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseFragment
import extensions.applyDefaultTransition
import extensions.navigateSafely
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlockFragment : BaseFragment(R.layout.fragment_lock_unlock) {

    private val binding by FragmentBindings.viewBinding(this, UnlockFragmentBinding)
    private val viewModel: UnlockViewModel by viewModel()

    /**
     * Read fresh on every call, so updateUI reflects the view model's current state.
     */
    private val isViewModelLoading get() = viewModel.isLoading

    /**
     * Toggles between the instruction texts and the unlocking texts; INVISIBLE rather than GONE
     * keeps both containers' space in the layout. For example, while loading the instructions are
     * hidden, the unlocking texts show and skip is disabled; when loading ends it is the reverse.
     */
    private fun updateUI(animate: Boolean = true) {
        if (animate) {
            applyDefaultTransition()
        }
        binding.instructionTextsContainer.visibility = if (isViewModelLoading) View.INVISIBLE else View.VISIBLE
        binding.lockUnlockTextsContainer.visibility = if (isViewModelLoading) View.VISIBLE else View.INVISIBLE
        binding.skipButton.isEnabled = !isViewModelLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            getLocalizedString("unlock_car_title"),
            null,
            R.drawable.ic_arrow_back_white,
            true,
            false,
            null
        )

        binding.instructionTitle.text = getLocalizedString("unlock_car_instruction_title")
        binding.instructionSubtitle.text = getLocalizedString("unlock_car_instruction_subtitle")

        binding.lockUnlockTitle.text = getLocalizedString("unlock_car_unlocking_title")
        binding.lockUnlockSubtitle.text = getLocalizedString("unlock_car_unlocking_subtitle")

        binding.skipButton.text = getLocalizedString("button_skip")

        // When the slider reaches its end state, the event is tracked before the unlock request
        // starts.
        binding.lockUnlockView.onEndState = {
            analyticsTracker.track(TrackingEvent.RIDE_OPEN_CAR_OPEN)
            viewModel.unlockCar()
        }

        binding.skipButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.RIDE_OPEN_CAR_CONTINUE)
            navigateSafely(ActionOnlyNavDirections(R.id.toCarDamageOverview))
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI) {
            // A refused unlock puts the thumb back, so the driver can slide again.
            binding.lockUnlockView.run { unlocked = false; animateTo(initialY, 100) }
        }

        observe(viewModel.unlockEvents) {
            navigateSafely(ActionOnlyNavDirections(R.id.toUnlockCarConfirmation))
        }

        // Sets the starting visibility from the current state without running a transition.
        updateUI(animate = false)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.RIDE_OPEN_CAR_SCREEN)
    }
}
