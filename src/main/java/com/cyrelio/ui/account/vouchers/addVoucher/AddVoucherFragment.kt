/*
 * Lets the user type a voucher code, claim it, and then move to a confirmation screen carrying the
 * claimed voucher. Each text change writes the code into the view model. The claim button runs the
 * repository call inside viewModel.runAsync and raises isLoading around it. Results come back two
 * ways: the voucher through voucherEvent, which triggers navigation, and failures through
 * postException, which the observer routes to an info message for an already-claimed code or to a
 * general error notification otherwise. updateUI derives the spinner and button state from
 * isLoading and the current code.
 */
package com.cyrelio.ui.account.vouchers.addVoucher

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentAddVoucherBinding
import com.cyrelio.repository.user.UserException
import com.cyrelio.ui.BaseFragment
import extensions.applyDefaultTransition
import extensions.clearFocus
import extensions.navigateSafely
import extensions.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddVoucherFragment : BaseFragment(R.layout.fragment_add_voucher) {

    private val binding by FragmentBindings.viewBinding(this, FragmentAddVoucherBinding::bind)

    private val viewModel by viewModel<VoucherViewModel>()

    private val isLoading: Boolean
        get() = viewModel.isLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString(TitleKey),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        // Localization
        binding.pageHeader.title = getLocalizedString(VoucherTitleKey)
        binding.pageHeader.subtitle = getLocalizedString(VoucherSubTitleKey)
        binding.voucherCodeTextInputLayout.hint = getLocalizedString(VoucherCodeTextFieldKey)
        binding.activateButton.text = getLocalizedString(VoucherButtonKey)

        binding.activateButton.setOnClickListener { onClaimClicked() }

        binding.voucherCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, startIndex: Int, before: Int, count: Int) {}
            // Stores the code on every keystroke; a null text becomes an empty string, which
            // updateUI treats as blank.
            override fun onTextChanged(text: CharSequence?, startIndex: Int, before: Int, count: Int) {
                val charSequence = text?.toString() ?: ""
                viewModel.voucherCode = charSequence
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Callbacks
        ViewModelObservers.observeValue(
            this,
            viewModel,
            { updateUI(animated = true) },
            { e ->
                if (e is UserException.VoucherAlreadyClaimedException) {
                    binding.notificationBar.showInfo(getLocalizedString("alert_vouchers_invalid_code"), null)
                } else {
                    showErrorNotification(binding.notificationBar, e)
                }
            }
        )

        observeEvent(viewModel.voucherEvent) { voucher ->
            navigateSafely(ToVoucherConfirmationAction(voucher))
        }

        // Sets the initial spinner and button state once, without a transition animation.
        updateUI(animated = false)
    }

    override fun onPause() {
        super.onPause()
        clearFocus()
    }

    // Event Handlers

    private fun onClaimClicked() {
        clearFocus()

        viewModel.runAsync {
            viewModel.isLoading = true

            try {
                val voucher = viewModel.userRepository.claimVoucher(viewModel.voucherCode)
                viewModel.voucherEvent.setValue(voucher)
            } catch (e: Exception) {
                viewModel.postException(e)
            }

            // Reached after both the success path and the caught-failure path, so the loading flag
            // is reset either way; only Exception subclasses are caught here.
            viewModel.isLoading = false
        }
    }

    // Misc.

    private fun updateUI(animated: Boolean) {
        val binding = binding
        if (animated) {
            applyDefaultTransition()
        }

        binding.loadingIndicator.isVisible = isLoading
        // Example: with isLoading false and a code of "  ", isNotBlank is false, so the button
        // stays disabled; a code of "AB12" enables it, and any load in progress disables it again.
        binding.activateButton.isEnabled = !isLoading && viewModel.voucherCode.isNotBlank()
    }

    /**
     * Localization keys passed to getLocalizedString for the toolbar title, the page header, the
     * input hint and the claim button.
     */
    companion object {
        const val TitleKey = "vouchers_title"
        const val VoucherTitleKey = "vouchers_header_title"
        const val VoucherSubTitleKey = "vouchers_header_subtitle"
        const val VoucherCodeTextFieldKey = "vouchers_code_text_field"
        const val VoucherButtonKey = "vouchers_claim_button"
    }

}
