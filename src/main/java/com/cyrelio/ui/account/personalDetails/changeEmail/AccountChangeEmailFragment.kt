/*
 * Shows a form for entering a new email and copies each edit into the personal-details view model,
 * which it shares with the activity. Pressing Continue asks the view model to validate. When the
 * view model reports that the driver exists, an account verification starts, and its result comes
 * back through onActivityResult to onChangeEmailProceed. A phoneNumberChanged event pops the
 * screen. updateUI combines view model state with the locally held error, so it is rerun after
 * each change to either.
 */
package com.cyrelio.ui.account.personalDetails.changeEmail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import com.cyrelio.sharedmodels.CyrelioException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.personalDetails.AccountPersonalDetailsViewModel
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.Validation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.fragment2.FragmentUtils

class AccountChangeEmailFragment : BaseFragment(R.layout.fragment_account_change_email) {

    private val binding by FragmentBindings.viewBinding(this, ::bindAccountChangeEmail)
    /**
     * Koin's sharedViewModel takes this instance from the hosting activity, so its state outlives
     * this fragment.
     */
    private val viewModel: AccountPersonalDetailsViewModel by sharedViewModel()
    /**
     * The exception currently shown in the notification bar; null keeps the bar hidden.
     */
    private var error: Exception? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("change_email_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.pageHeader.setTitle(getLocalizedString("change_email_header_title"))
        binding.emailInputLayout.hint = getLocalizedString("field_email_title")
        binding.continueButton.text = getLocalizedString("button_continue")

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The view model's email follows the field after every edit; validation and the
                // Continue state read it from there.
                viewModel.email = s.toString()
            }
        })
        // The field error is only set or cleared when editing finishes, not on each keystroke.
        binding.emailEditText.onDoneEditing = {
            binding.emailInputLayout.error = if (Validation.Email.isValid(viewModel.email)) null else getLocalizedString("field_email_error")
        }

        binding.continueButton.setOnClickListener {
            viewModel.validateUsername()
        }

        // The first lambda refreshes the screen on value changes; the second handles exceptions by
        // showing each one for NotificationBar.DURATION.
        ViewModelObservers.observeValue(this, viewModel, {
            updateUI(true)
        }) { exception ->
            viewLifecycleOwner.lifecycleScope.launch {
                error = exception
                updateUI(true)
                // Example: if A arrives and B arrives one second later, A's coroutine wakes to
                // find error equal to B and leaves it, and B's coroutine clears it later.
                delay(NotificationBar.DURATION)
                // Only clear the error if no other error has come in since.
                if (error == exception) {
                    error = null
                    updateUI(true)
                }
            }
        }
        FragmentUtils.observe(this, viewModel.phoneNumberChanged) {
            NavHostFragment.findNavController(this).popBackStack()
        }
        FragmentUtils.observe(this, viewModel.driverExists) {
            // The verification uses the stored user's phone number and organization.
            startVerification(VerificationType.ACCOUNT, viewModel.getUser().phoneNumber, viewModel.getUser().organization)
        }
        // The first render skips the transition.
        updateUI(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onVerificationResult(requestCode, data) {
            // The value that onVerificationResult passes to the lambda is forwarded to the view
            // model to continue the email change.
            viewModel.onChangeEmailProceed(it)
        }
    }

    private fun updateUI(withTransition: Boolean) {
        if (withTransition) {
            FragmentUtils.beginDefaultTransition(this)
        }
        binding.loadingIndicator.visibility = if(viewModel.isLoadingChangeEmail) View.VISIBLE else View.GONE
        // Continue needs a non-blank email and no request in flight; for example, "  " keeps it
        // disabled.
        binding.continueButton.isEnabled = viewModel.run { email.isNotBlank() && !isLoadingChangeEmail }

        when {
            error == null -> binding.notificationBar.hide()
            // Compared against the shared singleton instance, this case shows a title with no
            // subtitle.
            error == CyrelioException.UsernameAlreadyExistsException.INSTANCE -> {
                binding.notificationBar.showInfo(getLocalizedString("alert_validation_username_title"), null)
            }
            else -> binding.notificationBar.showInfo(getErrorTitle(error!!), getErrorSubtitle(error!!))
        }
    }
}
