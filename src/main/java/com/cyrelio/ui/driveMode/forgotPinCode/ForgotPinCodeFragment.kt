/*
 * Screen for requesting a new PIN code. It fills the toolbar and texts with localized strings and
 * wires the button to the view model's requestPin. It redraws the loading state on view model
 * changes and shows errors in the notification bar. When the request succeeds, it flags the shared
 * drive-mode view model to show a success notification, then navigates back.
 */
package com.cyrelio.ui.driveMode.forgotPinCode

import android.os.Bundle
import android.view.View
import app.binding.FragmentForgotPinCodeBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.driveMode.BaseDriveModeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment2.FragmentUtils

class ForgotPinCodeFragment: BaseDriveModeFragment(R.layout.fragment_forgot_pin_code) {

    private val binding by FragmentBindings.viewBinding(this, FragmentForgotPinCodeBinding::bind)
    private val viewModel by viewModel<ForgotPinCodeViewModel>()

    /**
     * Read through the view model each time, so updateUI always draws the current value.
     */
    private val isLoading get() = viewModel.isLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            getLocalizedString("forgot_pin_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.forgotPinCodeTitle.text = getLocalizedString("forgot_pin_header_title")
        binding.forgotPinCodeSubtitle.text = getLocalizedString("forgot_pin_header_subtitle")
        binding.requestNewPinButton.text = getLocalizedString("forgot_pin_request_pin_button")
        binding.requestNewPinButton.setOnClickListener {
            viewModel.requestPin()
        }

        // updateUI and handleError are handed over as the callbacks for view model changes and
        // errors.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        FragmentUtils.observe(this, viewModel.pinRequested) {
            // Set before goBack so the flag is already in place when the previous screen takes
            // over.
            driveModeViewModel.shouldShowRequestPinSuccessNotification = true
            goBack()
        }

        // Draws the initial state once, before any change arrives.
        updateUI()
    }

    private fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    private fun updateUI() {
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabling the button while loading keeps a second request from starting while one is
        // running.
        binding.requestNewPinButton.isEnabled = !isLoading
    }
}
