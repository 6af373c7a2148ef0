/*
 * Shows the damage report confirmation: the toolbar is set up, the title, message and both button
 * labels get localized strings, and the car image shows the logo of the selected booking's car.
 * One button leads back to reporting a new damage and the other to the key screen, and a tracking
 * event is sent each time the screen resumes.
 */
package com.cyrelio.ui.driveMode.damage.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseFragment
import extensions.loadImage
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarDamageConfirmationFragment : BaseFragment(R.layout.fragment_car_damage_confirmation) {

    private val binding by FragmentBindings.viewBinding(this, CarDamageConfirmationBinder)

    private val viewModel by viewModel<ConfirmationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar binding's appBarLayout is cast to AppBarLayout before it is handed to
        // setUpToolbar.
        setUpToolbar(binding.toolbar.appBarLayout as AppBarLayout, null, null, null, true, false, null)

        binding.titleTextView.text = getLocalizedString("car_damage_confirmation_title")
        binding.messageTextView.text = getLocalizedString("car_damage_confirmation_subtitle")

        // The logo URL is read once, through the view model's booking repository, when the view is
        // created, so a later change of the selected booking does not reload it.
        binding.carImageView.loadImage(
            viewModel.bookingRepository.getSelectedBooking().car.logoUrl
        )

        binding.reportAnotherDamageButton.text = getLocalizedString("car_damage_report_another_button")
        binding.continueButton.text = getLocalizedString("car_damage_continue_button")

        // Another report starts over with the car's pictures; going on leads to the key.
        binding.reportAnotherDamageButton.apply {
            setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toReportNewDamage))
            }
        }

        binding.continueButton.apply {
            setOnClickListener {
                navigateSafely(ActionOnlyNavDirections(R.id.toTakeKeyScreen))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent from onResume, so coming back to this screen logs the event again, not only on its
        // first display.
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_CONFIRMATION_SCREEN)
    }

}
