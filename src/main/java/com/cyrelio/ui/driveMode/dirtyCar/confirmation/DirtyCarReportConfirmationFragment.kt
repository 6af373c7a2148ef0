/*
 * Shows the confirmation after a dirty-car report: a localized title and message, the selected
 * booking's car logo, and a continue button that leads to the drive-mode dashboard. An analytics
 * event marks each time the screen becomes visible.
 */
package com.cyrelio.ui.driveMode.dirtyCar.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.databinding.FragmentDirtyCarReportConfirmationBinding
import extensions.loadImage
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class DirtyCarReportConfirmationFragment: BaseFragment(R.layout.fragment_dirty_car_report_confirmation) {

    /**
     * Binds to the fragment's view, so it is only usable while that view exists, as it does in
     * onViewCreated.
     */
    private val binding by FragmentBindings.viewBinding(this, FragmentDirtyCarReportConfirmationBinding::bind)
    private val viewModel by viewModel<DirtyCarConfirmationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.titleTextView.text = getLocalizedString("dirty_car_confirmation_title")
        binding.messageTextView.text = getLocalizedString("dirty_car_confirmation_subtitle")
        // Uses whichever booking the repository reports as selected at the moment the view is
        // created.
        binding.carImageView.loadImage(viewModel.bookingRepository.getSelectedBooking().car.logoUrl)

        binding.continueButton.text = getLocalizedString("button_continue")
        binding.continueButton.setOnClickListener{
            // Continue goes back to the ride.
            navigateSafely(ActionOnlyNavDirections(R.id.toDriveModeDashboard))
        }
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so it fires on every return to this screen, not just once per
        // created view.
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DIRTY_CAR_CONFIRMATION_SCREEN)
    }
}
