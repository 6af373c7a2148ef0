/*
 * Runs the screen where a user swaps a temporary password for a new one. Each text field copies
 * its text into the view model, and finishing a field shows or clears that field's error. Save
 * calls the view model only when all three fields pass their checks. View model changes redraw the
 * screen through updateUI, and errors go through handleError. A reset success goes to the main
 * menu, and a navigation event starts account verification, whose result comes back through
 * onActivityResult to viewModel.proceed.
 */
package com.cyrelio.ui.login.resetPassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.NotificationBar
import app.binding.FragmentResetPasswordBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.Validation
import extensions.applyDefaultTransition
import extensions.clearFocus
import extensions.observeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

public class ResetPasswordFragment : BaseFragment(R.layout.fragment_reset_password) {
    private val binding by FragmentBindings.viewBinding(this, FragmentResetPasswordBinding::bind)

    private val viewModel by viewModel<ResetPasswordViewModel>()

    /**
     * Lazy so the activity's nav controller is looked up only on first use, after the fragment is
     * attached; requireActivity throws if it is not.
     */
    private val hostNavController by lazy { requireActivity().findNavController(R.id.nav_host_fragment) }

    /**
     * The error currently shown in the notification bar. Only handleError sets or clears it, and
     * updateUI reads it.
     */
    private var error: Exception? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        binding.pageHeader.title = getLocalizedString("change_temporary_password_header_title")
        binding.pageHeader.subtitle = getLocalizedString("change_temporary_password_header_subtitle")

        binding.temporaryPasswordTextInputLayout.hint = getLocalizedString("field_temporary_password_title")
        binding.newPasswordTextInputLayout.hint = getLocalizedString("field_new_password_title")
        binding.newPasswordTextInputLayout.helperText = getLocalizedString("field_new_password_description")
        binding.repeatNewPasswordTextInputLayout.hint = getLocalizedString("field_repeat_new_password_title")

        binding.saveButton.text = getLocalizedString("button_save_changes")
        binding.saveButton.setOnClickListener {
            val viewModel = viewModel

            // Uses the same three checks as the done-editing handlers below, so a click with any
            // field failing does nothing except clear focus.
            if (viewModel.temporaryPassword.isNotBlank()
                && Validation.Password.isValid(viewModel.newPassword)
                && viewModel.passwordsMatch()) {
                viewModel.onSaveSelected()
            }

            clearFocus()
        }

        // The view model is the single place the checks and updateUI read from, so every keystroke
        // is copied there.
        binding.temporaryPasswordEditText.doAfterTextChanged {
            viewModel.temporaryPassword = it.toString()
        }
        binding.temporaryPasswordEditText.setOnDoneEditing {
            val viewModel = viewModel

            val error = if (viewModel.temporaryPassword.isNotBlank()) {
                null
            } else {
                getLocalizedString("field_temporary_password_error")
            }

            // Assigning null removes a message left by an earlier failed attempt.
            binding.temporaryPasswordTextInputLayout.error = error
        }

        binding.newPasswordEditText.doAfterTextChanged {
            viewModel.newPassword = it.toString()
        }
        binding.newPasswordEditText.setOnDoneEditing {
            val viewModel = viewModel

            val error = if (Validation.Password.isValid(viewModel.newPassword)) {
                null
            } else {
                getLocalizedString("field_new_password_error")
            }

            binding.newPasswordTextInputLayout.error = error
        }

        binding.repeatNewPasswordEditText.doAfterTextChanged {
            viewModel.repeatNewPassword = it.toString()
        }
        binding.repeatNewPasswordEditText.setOnDoneEditing {
            val viewModel = viewModel

            val error = if (viewModel.passwordsMatch()) {
                null
            } else {
                getLocalizedString("field_repeat_new_password_error")
            }

            binding.repeatNewPasswordTextInputLayout.error = error
        }

        // View model updates redraw the screen, and failures go to handleError, which shows them
        // for a limited time.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            { updateUI() },
            { handleError(it) }
        )

        observeEvent(viewModel.resetSucceededEvent) {
            analyticsTracker.track(TrackingEvent.LOGGED_IN)

            hostNavController.navigate(ActionOnlyNavDirections(R.id.toMainMenu))
        }

        observeEvent(viewModel.navigationEvent) {
            // The phone number and organization come from the cached user at the moment the event
            // fires.
            startVerification(
                verificationType = VerificationType.ACCOUNT,
                phoneNumber = viewModel.userRepository.getCachedUser().phoneNumber,
                organization = viewModel.userRepository.getCachedUser().organization,
            )
        }

        // The first render skips the transition so the screen does not animate into its initial
        // state.
        updateUI(animate = false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // onVerificationResult receives the request code and data, and the value its block gets is
        // handed to viewModel.proceed.
        onVerificationResult(requestCode, data) {
            viewModel.proceed(it)
        }
    }

    private fun updateUI(animate: Boolean = true) {
        val binding = binding

        if (animate) {
            applyDefaultTransition()
        }

        binding.loadingIndicator.isVisible = viewModel.isLoading
        // Enabling checks only that fields are non-blank and nothing is loading. With a new
        // password of "a" the button is enabled, but the stricter click check then stops the save.
        binding.saveButton.isEnabled = viewModel.run {
            temporaryPassword.isNotBlank()
                    && newPassword.isNotBlank()
                    && repeatNewPassword.isNotBlank()
                    && !isLoading
        }

        // Shows title and subtitle built from the stored error, or hides the bar once handleError
        // has cleared it.
        if (error != null) {
            binding.notificationBar.showInfo(
                getErrorTitle(error!!),
                getErrorSubtitle(error!!)
            )
        } else {
            binding.notificationBar.hide()
        }
    }

    // Shows the error for a limited time, unless a newer error has replaced it meanwhile.
    private fun handleError(exception: Exception) {
        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val previousError = exception

            error = exception

            updateUI()

            delay(NotificationBar.DURATION)

            // If error A arrives and error B arrives during A's delay, error now holds B. A's
            // coroutine leaves it alone, and B's coroutine clears it after its own full delay.
            if (error == previousError) {
                error = null

                updateUI()
            }
        }
    }
}
