/*
 * Shows directions for when a parking spot is taken: four step texts, a support phone number that
 * depends on the user's organization, and a button that opens the dialer with it. All static texts
 * are set first. Step 2 starts with a default highlighted area text. After that the fragment
 * subscribes to the view model and renders once. Later updates may replace the step 2 highlight
 * with the view model's area info and toggle the loading indicator. Errors are split between a
 * dedicated warning for a missing tank pin code and a generic error notification.
 */
package com.cyrelio.ui.driveMode.parkingUnavailable

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.repository.booking.BookingException
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.setTextWithHighlight
import app.binding.FragmentParkingUnavailableBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.applyDefaultTransition

class ParkingUnavailableFragment : BaseFragment(R.layout.fragment_parking_unavailable) {
    private val binding by FragmentBindings.viewBinding(this, FragmentParkingUnavailableBinding::bind)

    private val viewModel: ParkingUnavailableViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // Setup toolbar
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("parking_taken_directions_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )

        // Set texts
        binding.titleTextView.text = getLocalizedString("parking_taken_directions_header")
        binding.step1Description.text = getLocalizedString("parking_taken_directions_step_1")
        // This default highlight is only a starting value; updateUI overwrites it once the view
        // model has area info.
        binding.step2DescriptionTextView.setTextWithHighlight(
            textWithPlaceHolder = getLocalizedString("parking_taken_directions_step_2"),
            highlightText = getLocalizedString("parking_taken_directions_step_2_default_area_info")
        )
        binding.step3Description.text = getLocalizedString("parking_taken_directions_step_3")
        binding.step4Description.text = getLocalizedString("parking_taken_directions_step_4")
        binding.supportTitle.text = getLocalizedString("drive_mode_support_header")
        
        // Set support phone number based on organization
        val supportPhoneNumber = when (viewModel.userRepository.currentUser.organization) {
            Organization.NL -> getLocalizedString("support_phone_number_nl")
            Organization.DE -> getLocalizedString("support_phone_number_de")
        }
        binding.phoneNumber.text = supportPhoneNumber
        
        // Setup call support button
        binding.callSupportButton.setOnClickListener {
            // ACTION_DIAL only prefills the dialer and never places the call itself.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = "tel:$supportPhoneNumber".toUri()
            }
            startActivity(intent)
        }

        // Observe the view model: refresh the UI on updates and show errors
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        // Passing false renders the current state right away without applyDefaultTransition, which
        // would otherwise animate this first layout.
        updateUI(false)
    }

    private fun handleError(error: Exception) {
        // Only this one booking error gets its own warning text. Every other exception falls
        // through to the shared error notification.
        if (error is BookingException.MissingTankPinCode) {
            binding.notificationBar.showWarning(
                getLocalizedString("alert_refuelling_pincode_missing_title"),
                getLocalizedString("alert_refuelling_pincode_missing_subtitle"),
                null
            )
        } else {
            showErrorNotification(binding.notificationBar, error)
        }
    }

    /**
     * Calls made through the ::updateUI reference rely on the default true, so observed updates
     * animate. Only the initial call in onViewCreated passes false.
     */
    private fun updateUI(prefetchDone: Boolean = true) {
        if (prefetchDone) {
            applyDefaultTransition()
        }

        val binding = binding
        val viewModel = viewModel

        // A null areaInfo leaves whatever step 2 text is already shown, either the default or an
        // earlier value.
        viewModel.areaInfo?.let { areaInfo ->
            binding.step2DescriptionTextView.setTextWithHighlight(
                textWithPlaceHolder = getLocalizedString("parking_taken_directions_step_2"),
                highlightText = areaInfo
            )
        }

        // Set on every update, so the indicator follows isLoading in both directions.
        binding.loadingIndicator.isVisible = viewModel.isLoading
    }
}
