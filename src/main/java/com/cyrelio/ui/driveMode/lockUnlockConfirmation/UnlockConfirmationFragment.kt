package com.cyrelio.ui.driveMode.lockUnlockConfirmation

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import databinding.FragmentLockUnlockConfirmationBinding
import images.loadImageUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlockConfirmationFragment : BaseFragment(R.layout.fragment_lock_unlock_confirmation) {
    private val binding by z9_2.q(this, FragmentLockUnlockConfirmationBinding::bind)

    private val viewModel: LockUnlockConfirmationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        val binding = binding
        setupToolbar(
            appBarLayout = binding.toolbar.appBarLayout,
            title = getLocalizedString("unlock_car_confirmation_title"),
            navigationIcon = R.drawable.ic_arrow_back_white,
            isDarkTheme = true
        )

        // Set titles
        with(binding) {
            instructionTitle.text = getLocalizedString("unlock_car_confirmation_instruction_title")
            instructionSubtitle.text = getLocalizedString("unlock_car_confirmation_instruction_subtitle")

            // Set button text
            continueButton.text = getLocalizedString("button_continue")

            lockUnlockImage.setImageResource(R.drawable.ic_unlock)
            // The URL is read once per view creation, so a later change to the current booking
            // shows only after the view is recreated.
            carImageView.loadImageUrl(viewModel.bookingRepository.currentBooking().car.imageUrl)
        }

        // Setup click listener
        binding.continueButton.setOnClickListener {
            // Unlocking starts only on this tap, never when the screen opens.
            viewModel.unlockCar()
        }
    }
}
