/*
 * Runs the personal-details step of sign-up. Each text field is filled from the view model and
 * writes every edit back to it, and per-field errors appear only when editing of that field
 * finishes. The view model is observed: each change re-runs updateUI, which redraws the whole
 * screen from view-model state plus the error held in exception, and errors pass through
 * handleError, which shows them for NotificationBar.DURATION. phoneChangedEvent starts phone
 * verification, whose result comes back through onActivityResult into viewModel.proceed.
 * proceedEvent navigates to the next step through the parent coordinator, based on the prospect's
 * account type.
 */
package com.cyrelio.ui.signup.personalDetails

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.NotificationBar
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.Validation
import com.cyrelio.utils.viewBinding
import app.binding.RegistrationFormBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.ToAddressAction
import com.cyrelio.ToBusinessDetailsAction
import com.cyrelio.sharedmodels.CyrelioException
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import extensions.clearFocus
import ui.fragment2.FragmentUtils

class PersonalDetailsFragment: BaseFragment(R.layout.fragment_personal_details) {
    private val binding by viewBinding(RegistrationFormBinding::bind)
    private val args: PersonalDetailsFragmentArgs by navArgs()

    /**
     * The navigation arguments are passed to the view model's factory as its parameter, so the
     * view model is built from what this screen was opened with.
     */
    private val viewModel: PersonalDetailsViewModel by viewModel {
        parametersOf(args)
    }

    /**
     * The error the notification bar is showing, or null when the bar is hidden; only handleError
     * sets or clears it.
     */
    private var exception: Exception? = null
    /**
     * Read from the view model on every access, so updateUI always sees the current loading state.
     */
    private val isLoading get() = viewModel.isLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageHeader.setTitle(localizedString("signup_details_contact_header_title"))
        binding.firstNameLayout.hint = localizedString("field_first_name_title")
        binding.lastNamePrefixLayout.hint = localizedString("field_last_name_prefix_title")
        binding.lastNameLayout.hint = localizedString("field_last_name_title")
        binding.dateOfBirthLayout.hint = localizedString("field_date_of_birth_title")
        binding.emailLayout.hint = localizedString("field_email_title")
        binding.phoneNumberLayout.hint = localizedString("field_phone_number_title")
        binding.agreeInfoMailText.text = localizedString("signup_details_mail_subscribe_description")
        binding.continueButton.text = localizedString("button_continue")

        // The text is set before the watcher is added, so seeding the field does not fire a
        // write-back into the view model.
        binding.firstNameEditText.setText(viewModel.firstName)
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.firstName = s.toString()
            }
        })
        // Validation runs only when editing ends, not on every keystroke; a null error clears any
        // message shown earlier.
        binding.firstNameEditText.setOnDoneEditing {
            binding.firstNameLayout.error = if (viewModel.hasValidFirstName()) null else localizedString("field_first_name_error")
        }

        // The prefix has no validation and does not affect whether continue is enabled.
        binding.lastNamePrefixEditText.setText(viewModel.lastNamePrefix)
        binding.lastNamePrefixEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.lastNamePrefix = s.toString()
            }
        })
        binding.lastNameEditText.setText(viewModel.lastName)
        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.lastName = s.toString()
            }
        })
        binding.lastNameEditText.setOnDoneEditing {
            binding.lastNameLayout.error = if (viewModel.hasValidLastName()) null else localizedString("field_last_name_error")
        }

        // TYPE_NULL keeps the keyboard closed, so the field can only be filled through the picker.
        // Both focus and click open it: the first tap on an unfocused field gives it focus, and
        // later taps on the already focused field arrive as clicks.
        binding.dateOfBirthEditText.inputType = InputType.TYPE_NULL
        binding.dateOfBirthEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDateOfBirthPicker()
            }
        }
        binding.dateOfBirthEditText.setOnClickListener { showDateOfBirthPicker() }

        binding.emailEditText.setText(viewModel.email)
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.email = s.toString()
            }
        })
        // The analytics event is sent each time email editing ends, before the format check. The
        // continue button only needs a non-blank email.
        binding.emailEditText.setOnDoneEditing {
            analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_MAIL_INT)
            binding.emailLayout.error = if (Validation.Email.isValid(viewModel.email)) null else localizedString("field_email_error")
        }
        binding.phoneNumberEditText.setText(viewModel.phoneNumber)
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.phoneNumber = s.toString()
            }
        })
        binding.phoneNumberEditText.setOnDoneEditing {
            analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_PHONE_INT)
            binding.phoneNumberLayout.error = if (viewModel.isValidPhoneNumber()) null else localizedString("field_phone_number_error")
        }

        binding.agreeInfoMailSwitch.isChecked = viewModel.agreeInfoMail
        // The switch drops focus when toggled, and the new state goes straight to the view model.
        binding.agreeInfoMailSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.clearFocus()
            viewModel.agreeInfoMail = isChecked
        }
        binding.continueButton.setOnClickListener {
            viewModel.onContinueSelected()
            clearFocus()
        }

        // The first callback redraws the screen with a transition on each view-model change. The
        // second receives errors and sends them to handleErrorLaunch.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            {
                updateUI(animated = true)
            },
            {
                handleErrorLaunch(it)
            }
        )

        // Verification uses the phone number and organization currently held by the view model.
        // Its result arrives in onActivityResult.
        FragmentUtils.observe(this, viewModel.phoneChangedEvent) {
            startVerification(
                verificationType = VerificationType.SIGN_UP_PHONE,
                phoneNumber = viewModel.phoneNumber,
                organization = viewModel.organization
            )
        }

        // Navigation goes through the nearest SignUpCoordinatorFragment among the parents. If
        // there is none, or its navHostFragment is null, the event is ignored. PRIVATE leads to
        // the address step. BUSINESS and FREELANCER lead to business details. Any other value,
        // null included, leaves the screen where it is.
        FragmentUtils.observe(this, viewModel.proceedEvent) {
            (FragmentUtils.getParentFragments(this).filterIsInstance<SignUpCoordinatorFragment>()).firstOrNull()?.let { viewCoordinatorFragment ->
                val prospect = viewCoordinatorFragment.prospect

                when (prospect.accountType) {
                    AccountType.PRIVATE -> {
                        val mainNavigationHostFragment = viewCoordinatorFragment.navHostFragment ?: return@let
                        FragmentUtils.navigateSafely(
                            mainNavigationHostFragment,
                            ToAddressAction(
                                prospect.organization!!,
                                prospect.accountType!!,
                                prospect.address
                            )
                        )
                    }
                    AccountType.BUSINESS, AccountType.FREELANCER -> {
                        val mainNavigationHostFragment = viewCoordinatorFragment.navHostFragment ?: return@let
                        FragmentUtils.navigateSafely(
                            mainNavigationHostFragment,
                            ToBusinessDetailsAction(
                                prospect.organization!!,
                                prospect.companyDetails
                            ))
                    }
                    else -> {}
                }
            }
        }

        // The first draw has no transition, so the screen does not animate when it first appears.
        updateUI(animated = false)
    }

    /**
     * The verified number returned by onVerificationResult is handed to viewModel.proceed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onVerificationResult(requestCode, data) { verifiedNumber->
            viewModel.proceed(verifiedNumber)
        }
    }

    /**
     * Rebuilds every piece of dynamic UI from scratch, so calling it more than once gives the same
     * result.
     */
    private fun updateUI(animated: Boolean) {
        if (animated) {
            FragmentUtils.beginDefaultTransition(this)
        }
        // A null date of birth clears the field. Otherwise the Instant is formatted from its epoch
        // milliseconds.
        binding.dateOfBirthEditText.setText(viewModel.dateOfBirth?.let { dateOfBirth->
            DateFormatter.Companion.formatDate(dateOfBirth.toEpochMilli())
        })
        binding.loadingIndicator.isVisible = isLoading
        // A phone field that holds only the organization's default prefix counts as empty. For
        // example, if the field equals that prefix exactly, the button stays disabled. The button
        // is also disabled while loading, which blocks repeated submits.
        binding.continueButton.isEnabled = viewModel.hasValidFirstName() &&
            viewModel.hasValidLastName() &&
            viewModel.dateOfBirth != null &&
            viewModel.email.isNotBlank() &&
            viewModel.phoneNumber.isNotBlank() &&
            viewModel.phoneNumber != viewModel.organization.defaultPhoneNumberPrefix &&
            !isLoading
        // The username-exists error is matched against its single INSTANCE and gets a fixed title
        // with no subtitle. Every other error takes its title and subtitle from the base-class
        // helpers.
        exception.let {
            when (it) {
                null -> binding.notificationBar.hide()
                CyrelioException.UsernameAlreadyExistsException.INSTANCE -> binding.notificationBar.showInfo(localizedString("alert_validation_username_title"), null)
                else -> binding.notificationBar.showInfo(getErrorTitle(it), getErrorSubtitle(it))
            }
        }
    }

    /**
     * Sent on every resume, including returning from verification.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.SIGNUP_CONTACT_SCREEN)
    }


    /**
     * Runs in the view's lifecycle scope, so the pending delay is cancelled if the view is
     * destroyed.
     */
    private fun handleErrorLaunch(exception: Exception) = viewLifecycleOwner.lifecycleScope.launch {
        handleError(exception)
    }

    /**
     * Shows the error, waits, and then hides it only if no newer error replaced it. For example,
     * error A arrives at 0 and error B at 1s. When A's wait ends, exception is B, so A leaves it
     * alone, and B is cleared at 1s plus DURATION.
     */
    private suspend fun handleError(exception: Exception) {
        this.exception = exception
        updateUI(animated = true)
        delay(NotificationBar.DURATION)
        if (this.exception == exception) {
            this.exception = null
            updateUI(animated = true)
        }
    }

    /**
     * The cut-off is recomputed each time the picker opens, so it follows the current date.
     */
    private fun showDateOfBirthPicker() {
        // Only dates at least 18 years back can be picked
        val minimumAge = ZonedDateTime.now().minusYears(18).toInstant()

        // The picker opens at the saved date, or at the cut-off if no date has been picked yet.
        val dateOfBirth = viewModel.dateOfBirth ?: minimumAge
        val selected = viewModel.dateOfBirth

        // setEnd limits the calendar's range, and the validator disables individual days after the
        // cut-off within the last month shown.
        val constraints = CalendarConstraints.Builder()
            .setEnd(minimumAge.toEpochMilli())
            .setOpenAt(dateOfBirth.toEpochMilli())
            .setValidator(DateValidatorPointBackward.before(minimumAge.toEpochMilli()))
            .build()
        // A null selection leaves the picker with no day preselected.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(localizedString("field_date_of_birth_input_title"))
            .setCalendarConstraints(constraints)
            .setSelection(selected?.toEpochMilli())
            .build()

        // The chosen day arrives as epoch milliseconds and is stored as an Instant.
        datePicker.addOnPositiveButtonClickListener {
            viewModel.dateOfBirth = Instant.ofEpochMilli(it)
        }

        // Runs on every dismissal, whether a date was chosen or not. Focus moves from the date
        // field to the email field.
        datePicker.addOnDismissListener {
            binding.dateOfBirthEditText.clearFocus()
            binding.emailEditText.requestFocus()
        }
        FragmentUtils.showDialog(this, datePicker)
    }
}
