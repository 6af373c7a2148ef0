/*
 * Drives the forgot-password screen: it fills the header, email hint and button with localized
 * strings, sends the email field's text to ForgotPasswordViewModel.requestTemporaryPassword when
 * the button is tapped, and reacts to what the view model reports. updateUI and handleError are
 * registered with the view model through ViewModelObservers.observeValue, and each requestSent
 * event opens a one-button alert. What the screen shows follows viewModel.isLoading, which toggles
 * the loading indicator, the button and the notification bar. An invalid email marks the field and
 * disables the button until the next updateUI call.
 */
package com.cyrelio.ui.login.forgotPassword

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentForgotPasswordBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.ErrorClearingTextWatcher
import com.cyrelio.utils.ValidationEditorActionListener
import com.cyrelio.utils.TextInputUtilsKt.getText
import extensions.hideKeyboard
import extensions.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot_password) {
    private val binding: FragmentForgotPasswordBinding by FragmentBindings.viewBinding(this, FragmentForgotPasswordBinding::bind)

    private val viewModel: ForgotPasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // The OK button's empty listener does nothing beyond the dialog's own dismissal, so a
        // successful request leaves the screen as it is.
        observeEvent(viewModel.requestSent) {
            AlertDialog.Builder(requireContext())
                .setTitle(getLocalizedString("forgot_password_alert_title"))
                .setMessage(getLocalizedString("forgot_password_alert_subtitle"))
                .setNegativeButton(getLocalizedString("button_ok")) { _, _ -> }
                .show()
        }

        binding.apply {
            curvyHeader.titleView.text = getLocalizedString("forgot_password_header_title")
            curvyHeader.subtitleView.text = getLocalizedString("forgot_password_header_subtitle")

            email.hint = getLocalizedString("field_email_title")

            forgotPasswordButton.text = getLocalizedString("forgot_password_button")

            // The email field has no extra validation callback
            val validations: (String) -> Unit = {}

            email.editText?.setOnEditorActionListener(ValidationEditorActionListener(validations))
            email.editText?.addTextChangedListener(ErrorClearingTextWatcher(email))
            // Leaving the field validates its text.
            email.editText?.onFocusChangeListener = View.OnFocusChangeListener { field, hasFocus ->
                if (!hasFocus) validations((field as TextView).text.toString())
            }

            forgotPasswordButton.setOnClickListener {
                // The raw field text is passed as is, because blank and malformed addresses are
                // checked in the view model rather than here.
                viewModel.requestTemporaryPassword(getText(email))
            }
        }

        // Applies the current loading state once, so the indicator and button match isLoading
        // before any later update arrives.
        updateUI()
    }

    private fun handleError(e: Exception) {
        when (e) {
            is ForgotPassword.InvalidEmailAddress -> {
                binding.email.error = getLocalizedString("field_email_error")
                // This lasts only until the next updateUI call, which re-enables the button
                // whenever no request is loading.
                binding.forgotPasswordButton.isEnabled = false
            }
            else -> {
                // Any other exception goes to the notification bar, which updateUI hides again as
                // soon as a new request starts loading.
                showErrorNotification(binding.notificationBar, e)
            }
        }
    }

    private fun updateUI() {
        binding.apply {
            loadingIndicator.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE

            // Runs on every state update, so it undoes an earlier invalid-email disable and hides
            // any shown notification when a new request starts loading.
            forgotPasswordButton.isEnabled = !viewModel.isLoading
            if (viewModel.isLoading) notificationBar.hide()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause keeps it from staying open once this screen is no longer in
        // front.
        hideKeyboard()
    }
}
