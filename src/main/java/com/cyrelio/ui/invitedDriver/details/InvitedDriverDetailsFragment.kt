/*
 * Collects an invited driver's personal details and sends them through phone verification before
 * moving on. Each text field writes every edit into the view model, which is the only store of the
 * values, so updateUI and the date picker both read from it. Continue fires the view model's
 * cancelEvent, whose observer starts verification. The verification result comes back in
 * onActivityResult and is passed to viewModel.proceed, and proceedEvent then navigates to the
 * confirmation screen. Errors go to handleError, which shows them in the notification bar for a
 * fixed time.
 */
package com.cyrelio.ui.invitedDriver.details

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import app.binding.RegistrationFormBinding
import com.cyrelio.sharedmodels.CyrelioException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.Validation
import extensions.applyDefaultTransition
import extensions.clearFocus
import extensions.observeLiveData
import extensions.showDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant
import java.time.ZonedDateTime

class InvitedDriverDetailsFragment: BaseFragment(R.layout.fragment_personal_details) {
    private val binding: RegistrationFormBinding by FragmentBindings.viewBinding(this, RegistrationFormBinding::bind)
    /**
     * The error currently shown in the notification bar; handleError sets and clears it, and
     * updateUI reads it to pick what to show.
     */
    private var error: Exception? = null
    private val viewModel: InvitedDriverDetailsViewModel by viewModel()
    private val hostNavController by lazy { requireActivity().findNavController(R.id.nav_host_fragment) }

    /**
     * The fragment keeps no copy of the date, so the picker and updateUI always read the view
     * model's current value.
     */
    private val dateOfBirth: Instant? get() = viewModel.dateOfBirth

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notificationBar.hide()
        binding.loadingIndicator.isVisible = false
        binding.agreeInfoMailSwitch.visibility = View.GONE
        binding.agreeInfoMailText.visibility = View.GONE
        // The e-mail field is filled from the view model below but cannot be edited here.
        binding.emailEditText.isEnabled = false

        binding.pageHeader.title = getLocalizedString("invited_driver_details_header_title")

        binding.firstNameLayout.hint = getLocalizedString("field_first_name_title")
        binding.lastNamePrefixLayout.hint = getLocalizedString("field_last_name_prefix_title")
        binding.lastNameLayout.hint = getLocalizedString("field_last_name_title")
        binding.dateOfBirthLayout.hint = getLocalizedString("field_date_of_birth_title")
        binding.emailLayout.hint = getLocalizedString("field_email_title")
        binding.phoneNumberLayout.hint = getLocalizedString("field_phone_number_title")

        binding.agreeInfoMailText.text = getLocalizedString("signup_details_mail_subscribe_description")

        binding.continueButton.text = getLocalizedString("button_continue")

        // First name
        binding.firstNameEditText.setText(viewModel.firstName)
        // Writing back on every change means the view model holds the latest text even before the
        // user finishes editing.
        binding.firstNameEditText.doAfterTextChanged { viewModel.firstName = it.toString() }
        binding.firstNameEditText.setOnDoneEditing {
            // The error appears only when editing finishes, not on each keystroke, and is cleared
            // once the name is no longer blank.
            binding.firstNameLayout.error = if (viewModel.firstName.isBlank()) {
                getLocalizedString("field_first_name_error")
            } else {
                null
            }
        }

        // Last name prefix
        binding.lastNamePrefixEditText.setText(viewModel.lastNamePrefix)
        binding.lastNamePrefixEditText.doAfterTextChanged { viewModel.lastNamePrefix = it.toString() }

        // Last name
        binding.lastNameEditText.setText(viewModel.lastName)
        binding.lastNameEditText.doAfterTextChanged { viewModel.lastName = it.toString() }
        binding.lastNameEditText.setOnDoneEditing {
            binding.lastNameLayout.error = if (viewModel.lastName.isBlank()) {
                getLocalizedString("field_last_name_error")
            } else {
                null
            }
        }

        // Date of birth
        binding.dateOfBirthEditText.inputType = InputType.TYPE_NULL
        // The TYPE_NULL input type set above keeps the keyboard away. The focus listener opens the
        // picker when the field gains focus, and the click listener covers a tap on a field that
        // already has focus, where no focus change fires.
        binding.dateOfBirthEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showDatePicker() }
        binding.dateOfBirthEditText.setOnClickListener { showDatePicker() }

        // Email
        binding.emailEditText.setText(viewModel.email)
        binding.emailEditText.doAfterTextChanged { viewModel.email = it.toString() }
        binding.emailEditText.setOnDoneEditing {
            binding.emailLayout.error = if (Validation.Validators.isValidEmail(viewModel.email)) {
                null
            } else {
                getLocalizedString("field_email_error")
            }
        }

        // Phone number
        binding.phoneNumberEditText.setText(viewModel.phoneNumber)
        binding.phoneNumberEditText.doAfterTextChanged { viewModel.phoneNumber = it.toString() }
        binding.phoneNumberEditText.setOnDoneEditing {
            binding.phoneNumberLayout.error = if (viewModel.isPhoneNumberValid()) {
                null
            } else {
                getLocalizedString("field_phone_number_error")
            }
        }

        // Continue asks for the SMS code (cancelEvent) once both names, the date of birth, the
        // e-mail address and the phone number are valid.
        binding.continueButton.setOnClickListener {
            with(viewModel) {
                // This check also validates the e-mail format and calls isPhoneNumberValid, while
                // the button's enabled rule in updateUI only checks that those fields are
                // non-blank.
                if (firstName.isNotBlank() && lastName.isNotBlank() && dateOfBirth != null &&
                    Validation.Validators.isValidEmail(email) && isPhoneNumberValid()) cancelEvent.call()
            }
            // Focus is cleared whether or not the check passed.
            clearFocus()
        }

        // Registers updateUI and handleError as the callbacks for the view model's state and
        // errors.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        observeLiveData(viewModel.proceedEvent) {
            hostNavController.navigate(ActionOnlyNavDirections(R.id.toInvitedDriverConfirmation))
        }

        observeLiveData(viewModel.cancelEvent) {
            // The typed phone number and the user's organization are handed to startVerification
            // for the SMS step.
            startVerification(VerificationType.INVITED_DRIVER, viewModel.phoneNumber, viewModel.user.organization)
        }

        updateUI(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onVerificationResult(requestCode, data) {
            // The verification result is passed to proceed inside runAsync; a successful proceed
            // is expected to fire proceedEvent.
            viewModel.runAsync { viewModel.proceed(it) }
        }
    }

    private fun showDatePicker() = with(binding) {
        // The same moment 18 years back in the device's time zone, used as both the last pickable
        // date and the default open month.
        val eighteenYearsAgo = ZonedDateTime.now().minusYears(18).toInstant()

        // With no date chosen yet, the calendar opens at the latest allowed date instead of the
        // current month.
        val openAt = dateOfBirth ?: eighteenYearsAgo
        val selection = dateOfBirth

        // The calendar ends 18 years ago and later dates cannot be picked
        val constraintsBuilder = CalendarConstraints.Builder()
            .setEnd(eighteenYearsAgo.toEpochMilli())
            .setOpenAt(openAt.toEpochMilli())
            .setValidator(DateValidatorPointBackward.before(eighteenYearsAgo.toEpochMilli()))

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getLocalizedString("field_date_of_birth_input_title"))
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(selection?.toEpochMilli())
            .build()

        // The picker reports the chosen day as epoch milliseconds in UTC, which is stored
        // unchanged as an Instant.
        datePicker.addOnPositiveButtonClickListener { viewModel.dateOfBirth = Instant.ofEpochMilli(it) }
        // Dismiss runs on every close, including after the positive button, so updateUI always
        // rewrites the field text from the view model.
        datePicker.addOnDismissListener { updateUI(true) }

        showDialog(datePicker)
    }

    private fun handleError(exception: Exception) {
        viewLifecycleOwner.lifecycleScope.launch {
            error = exception
            updateUI(true)

            delay(NotificationBar.DURATION)

            // A later error replaces this one. If it has, this timer leaves it alone. For example,
            // if error A is shown and error B arrives before A's delay ends, A's timer finds B and
            // does nothing, and only B's own timer clears the bar.
            if (error == exception) {
                error = null
                updateUI(true)
            }
        }
    }

    private fun updateUI(animated: Boolean = true) {
        val binding = binding
        if (animated) {
            applyDefaultTransition()
        }
        // A null date clears the field's text.
        binding.dateOfBirthEditText.setText(dateOfBirth?.let { DateFormatter.Companion.formatDate(it.toEpochMilli()) })
        binding.loadingIndicator.isVisible = viewModel.isLoading
        // Continue is enabled only when every required field has content and no request is
        // loading. A phone number equal to the organization's default prefix counts as empty,
        // because a field holding only that prefix has no actual number in it.
        binding.continueButton.isEnabled = !viewModel.firstName.isBlank() &&
                !viewModel.lastName.isBlank() &&
                viewModel.dateOfBirth != null &&
                !viewModel.email.isBlank() &&
                !viewModel.phoneNumber.isBlank() &&
                viewModel.phoneNumber != viewModel.user.organization.defaultPhoneNumberPrefix &&
                !viewModel.isLoading
        when (val it = error) {
            null -> binding.notificationBar.hide()
            // A taken username gets a fixed title with no subtitle; other errors use the title and
            // subtitle from getErrorTitle and getErrorSubtitle.
            CyrelioException.UsernameAlreadyExistsException.INSTANCE -> binding.notificationBar.showInfo(getLocalizedString("alert_validation_username_title"), null)
            else -> binding.notificationBar.showInfo(getErrorTitle(it), getErrorSubtitle(it))
        }
    }
}
