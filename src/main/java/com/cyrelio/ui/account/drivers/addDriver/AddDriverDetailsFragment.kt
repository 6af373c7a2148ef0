/*
 * Collects a new driver's first name, last name prefix, last name and email on a form whose fields
 * write straight into the view model, so the view model holds the form state and the fields are
 * refilled from it whenever the view is recreated. Pressing continue asks the view model to
 * continue once the fields pass their checks, and its continue event starts an account
 * verification. The verification result that arrives in onActivityResult is handed to the view
 * model's proceed. When the view model later emits an added driver id, the fragment navigates to
 * the confirmation screen, while loading and error changes redraw the screen through updateUI.
 */
package com.cyrelio.ui.account.drivers.addDriver

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import app.binding.FragmentAddDriverDetailsBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.Validation
import extensions.applyDefaultTransition
import extensions.clearFocus
import extensions.navigateSafely
import extensions.observeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddDriverDetailsFragment : BaseFragment(R.layout.fragment_add_driver_details) {

    private val binding by FragmentBindings.viewBinding(this, FragmentAddDriverDetailsBinding::bind)
    private val viewModel: AddDriverDetailsViewModel by viewModel()
    /**
     * Error currently shown in the notification bar. Only handleError sets or clears it and
     * updateUI reads it, so null means the bar is hidden.
     */
    private var error: Exception? = null

    private val isLoading
        get() = viewModel.isLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("add_driver_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )

            pageHeader.setTitle(getLocalizedString("add_driver_details_header_title"))
            firstNameTextInputLayout.hint = getLocalizedString("field_first_name_title")
            lastNamePrefixTextInputLayout.hint = getLocalizedString("field_last_name_prefix_title")
            lastNameInputLayout.hint = getLocalizedString("field_last_name_title")
            emailInputLayout.hint = getLocalizedString("field_email_title")
            continueButton.text = getLocalizedString("add_driver_details_continue_button")

            firstNameEditText.also {
                // The field is filled before its listener is attached, so restoring the text does
                // not trigger a write back into the view model.
                it.setText(viewModel.firstName)
                it.doAfterTextChanged { text ->
                    viewModel.firstName = text.toString()
                }
                // The field error is recomputed only in this callback, so typing alone leaves a
                // shown error in place until editing finishes again.
                it.setOnDoneEditing {
                    firstNameTextInputLayout.error = if (viewModel.firstName.isBlank()) {
                        getLocalizedString("field_first_name_error")
                    } else {
                        null
                    }
                }
            }
            // The prefix has no check here, and onContinueClicked ignores it as well.
            lastNamePrefixEditText.also {
                it.setText(viewModel.lastNamePrefix)
                it.doAfterTextChanged { text ->
                    viewModel.lastNamePrefix = text.toString()
                }
            }
            lastNameEditText.also {
                it.setText(viewModel.lastName)
                it.doAfterTextChanged { text ->
                    viewModel.lastName = text.toString()
                }
                it.setOnDoneEditing {
                    lastNameInputLayout.error = if (viewModel.lastName.isBlank()) {
                        getLocalizedString("field_last_name_error")
                    } else {
                        null
                    }
                }
            }
            emailEditText.also {
                it.setText(viewModel.email)
                it.doAfterTextChanged { text ->
                    viewModel.email = text.toString()
                }
                it.setOnDoneEditing {
                    // Unlike the name fields, the email is checked for format and not just for
                    // blankness.
                    emailInputLayout.error = if (Validation.Email.isValid(viewModel.email)) {
                        null
                    } else {
                        getLocalizedString("field_email_error")
                    }
                }
            }

            continueButton.setOnClickListener { onContinueClicked() }
        }

        // Every view model change redraws the screen with a transition, and failures go to
        // handleError.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            { updateUI(transition = true) },
            { handleError(it) }
        )
        observeEvent(viewModel.addedDriverIdEvent) { addedDriverId ->
            navigateSafely(ToAddDriverConfirmationAction(addedDriverId))
        }
        observeEvent(viewModel.continueEvent) {
            // The code goes to the signed-in user's own phone number, in their organization, not
            // to the driver typed on this screen.
            startVerification(
                VerificationType.ACCOUNT,
                viewModel.userRepository.currentUser.phoneNumber,
                viewModel.userRepository.currentUser.organization
            )
        }

        // The first draw has no animation, so restored state appears at once.
        updateUI(transition = false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The value that onVerificationResult passes to this lambda is forwarded to the view
        // model's proceed.
        onVerificationResult(requestCode, data) {
            viewModel.proceed(it)
        }
    }

    private fun onContinueClicked() {
        // These are the same checks as the done-editing callbacks, but no field error is set here,
        // so a failed check sends nothing and shows nothing new.
        if (viewModel.firstName.isNotBlank() && viewModel.lastName.isNotBlank() &&
            Validation.Email.isValid(viewModel.email)
        ) {
            viewModel.onContinueSelected()
        }
        // Focus is cleared on every click, whether or not the form passed.
        clearFocus()
    }

    private fun updateUI(transition: Boolean) {
        with(binding) {
            if (transition) {
                applyDefaultTransition()
            }

            loadingIndicator.isVisible = isLoading
            // The button is enabled for any non-blank email, while onContinueClicked also requires
            // a valid format. For example, typing "ab" enables the button, but tapping it only
            // clears focus.
            continueButton.isEnabled = viewModel.firstName.isNotBlank() &&
                viewModel.lastName.isNotBlank() &&
                viewModel.email.isNotBlank() &&
                !isLoading

            // When there is no error, the elvis branch hides the bar.
            error?.let {
                notificationBar.showError(getErrorTitle(it), getErrorSubtitle(it))
            } ?: notificationBar.hide()
        }
    }

    // Shows the error for a while, then hides it unless a newer error replaced it meanwhile.
    private fun handleError(exception: Exception) {
        // The coroutine runs in the view lifecycle scope, so destroying the view cancels the
        // pending delay.
        viewLifecycleOwner.lifecycleScope.launch {
            error = exception
            updateUI(transition = true)
            delay(NotificationBar.DURATION)
            // For example, if error B arrives during A's delay, A's coroutine finds B here and
            // leaves it alone, and B's own coroutine clears it later.
            if (error == exception) {
                error = null
                updateUI(transition = true)
            }
        }
    }
}
