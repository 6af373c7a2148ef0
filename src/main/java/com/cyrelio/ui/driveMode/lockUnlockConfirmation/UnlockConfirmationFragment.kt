/*
 * Fills an unlock confirmation screen with a green toolbar, localized instruction texts, an unlock
 * icon and the logo of the selected booking's car. Each value is read once in onViewCreated, so
 * nothing on this screen refreshes later. The continue button moves on to the car damage overview.
 */
package com.cyrelio.ui.driveMode.lockUnlockConfirmation

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import androidx.navigation.ActionOnlyNavDirections
import app.binding.CarLockBinding
import extensions.loadImage
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlockConfirmationFragment : BaseFragment(R.layout.fragment_lock_unlock_confirmation) {
    private val binding by FragmentBindings.viewBinding(this, CarLockBinding::bind)

    /**
     * The view model is only used here to reach its booking repository.
     */
    private val viewModel: LockUnlockConfirmationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        val binding = binding
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("unlock_car_confirmation_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        // Set titles
        with(binding) {
            instructionTitle.text = getLocalizedString("unlock_car_confirmation_instruction_title")
            instructionSubtitle.text = getLocalizedString("unlock_car_confirmation_instruction_subtitle")

            // Set button text
            continueButton.text = getLocalizedString("button_continue")

            lockUnlockImage.setImageResource(R.drawable.ic_unlock)
            // The chain is dereferenced without null checks, so a selected booking with a car must
            // exist by the time the view is created.
            carImage.loadImage(viewModel.bookingRepository.getSelectedBooking().car.logoUrl)
        }

        // Setup click listener
        binding.continueButton.setOnClickListener {
            // The action carries no arguments; the action id alone decides the destination.
            navigateSafely(ActionOnlyNavDirections(R.id.toCarDamageOverview))
        }
    }
}
