/*
 * Shows the user's name, email, phone number and country next to an editable address form, and
 * saves address changes through the shared view model. Each address field copies its text into the
 * view model, and updateUI redraws the screen from the view model whenever its state changes. The
 * saving flag decides whether the notification bar is shown: setSaving changes it and redraws, and
 * the single hideJob timer clears it again after a success notice. The save button runs
 * submitForm, which checks the view model's copies of the fields before calling updateUserAddress,
 * and phone verification results come back through onActivityResult.
 */
package com.cyrelio.ui.account.personalDetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import com.cyrelio.databinding.FragmentAccountPersonalDetailsBinding
import com.cyrelio.repository.user.UserException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.Validation
import com.cyrelio.utils.TextInputUtilsKt.setErrorUntilValid
import com.cyrelio.utils.underline
import com.cyrelio.utils.viewBinding
import extensions.applyDefaultTransition
import extensions.clearFocus
import extensions.navigateSafely
import extensions.observeLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.CountryOption
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountPersonalDetailsFragment : BaseFragment(R.layout.fragment_account_personal_details) {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments of
     * that activity work on the same instance and the same form values.
     */
    private val viewModel: AccountPersonalDetailsViewModel by sharedViewModel()

    private val binding by viewBinding(FragmentAccountPersonalDetailsBinding::bind)

    /**
     * A getter, so each use reads the view model's current user rather than a copy taken when the
     * fragment was created.
     */
    private val user get() = viewModel.getUser()

    /**
     * True while the notification bar should stay visible, whether it holds a warning, an error or
     * a success notice, not only while an address is being saved.
     */
    private var saving = false
    /**
     * The one pending auto-hide timer; the four success observers and the error handler cancel it
     * before showing their own notice.
     */
    private var hideJob: Job? = null

    // Busy while the address or the countries load, or while the address is being saved
    private val isLoading get() = viewModel.isLoadingCustomer || viewModel.isLoadingCountries || viewModel.isUpdatingAddress

    /**
     * Changes the flag and redraws at once, with animation, so the bar's visibility follows the
     * flag.
     */
    private fun setSaving(value: Boolean) {
        saving = value
        updateUI(true)
    }

    /**
     * Rebuilds every view from the view model and the saving flag; it runs on each state change,
     * so it has to cope with the address or the countries still being null.
     */
    private fun updateUI(animate: Boolean) {
        val binding = binding

        if (animate) applyDefaultTransition()


        binding.loadingIndicator.isVisible = isLoading
        // Leaves out null parts, e.g. first name "Sam", prefix null and last name "Lee" give "Sam
        // Lee".
        binding.nameTextView.text = listOfNotNull(user.firstName, user.lastNamePrefix, user.lastName).joinToString(" ")
        binding.emailTextView.text = user.email
        binding.phoneNumberTextView.text = user.phoneNumber
        // Keeps only CountryOption entries and picks the one whose id equals customerId; if the
        // list is null or nothing matches, the field shows no text.
        binding.countryTextView.text = viewModel.listOfCountries?.filterIsInstance<CountryOption>()?.firstOrNull { it.id == viewModel.customerId }?.name

        binding.saveButton.isEnabled = !isLoading

        // Only an explicit false triggers this; a null phoneVerified does not. saving is set to
        // true before the nested updateUI runs, so that nested call skips this block and the
        // recursion stops after one level.
        if (user.phoneVerified == false && !saving) {
            setSaving(true)
            binding.notificationBar.showWarning(
                getLocalizedString("alert_soft_verification_title"),
                getLocalizedString("alert_soft_verification_subtitle"),
            ) {
                startVerification(
                    VerificationType.ACCOUNT,
                    user.phoneNumber,
                    user.organization,
                )
            }
        }

        // This line alone decides whether the bar is visible; the show calls above and in the
        // observers only set its content and action.
        if (saving) binding.notificationBar.show() else binding.notificationBar.hide()

        // With no address loaded yet, the address layout and the save button keep whatever
        // visibility they already had.
        viewModel.address?.also { address ->
            binding.addressLayout.isVisible = true
            binding.saveButton.isGone = false

            binding.postcodeEditText.clearFocus()
            binding.houseNumberEditText.clearFocus()
            binding.houseNumberAdditionEditText.clearFocus()
            binding.streetEditText.clearFocus()
            binding.cityEditText.clearFocus()

            // Setting the text fires the listeners added in onViewCreated, so every redraw with a
            // loaded address also writes the stored address back into the view model's form
            // fields.
            binding.postcodeEditText.setTextKeepState(address.postalCode)
            binding.houseNumberEditText.setTextKeepState(address.houseNumber.toString())
            binding.houseNumberAdditionEditText.setTextKeepState(address.houseNumberAddition)
            binding.streetEditText.setTextKeepState(address.street)
            binding.cityEditText.setTextKeepState(address.city)
        }
    }

    /**
     * Hides any leftover notice and reloads the address each time the screen comes back, for
     * example after returning from the change email or phone screens.
     */
    override fun onResume() {
        super.onResume()
        setSaving(false)
        viewModel.loadAddressInformation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup
        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            title = getLocalizedString("account_personal_details_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.curvyHeader.titleView.text = getLocalizedString("account_personal_details_header_title")

        binding.nameTitleTextView.text = getLocalizedString("field_name_title")
        binding.emailTitleTextView.text = getLocalizedString("field_email_title")
        binding.phoneNumberTitleTextView.text = getLocalizedString("field_phone_number_title")
        binding.changeEmailTextView.text = getLocalizedString("button_change").underline()
        binding.changePhoneNumberTextView.text = getLocalizedString("button_change").underline()

        binding.addressTitle.text = getLocalizedString("account_personal_details_address_title")
        binding.countryTitleTextView.text = getLocalizedString("field_country_title")
        binding.postcodeTextInputLayout.hint = getLocalizedString("field_postcode_title")
        binding.houseNumberTextInputLayout.hint = getLocalizedString("field_house_number_title")
        binding.houseNumberAdditionTextInputLayout.hint = getLocalizedString("field_house_number_addition_title")
        binding.streetTextInputLayout.hint = getLocalizedString("field_street_title")
        binding.cityTextInputLayout.hint = getLocalizedString("field_city_title")

        binding.saveButton.text = getLocalizedString("account_personal_details_save_button")

        // Listeners
        binding.saveButton.setOnClickListener {
            submitForm(this)
        }
        binding.changeEmailTextView.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toAccountChangeEmail)) }
        binding.changePhoneNumberTextView.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toAccountChangePhoneNumber)) }
        // These listeners keep the view model's form fields equal to the edit texts; submitForm
        // validates those fields, not the views.
        binding.postcodeEditText.addTextChangedListener {
            viewModel.postalCode = it.toString()
        }
        binding.houseNumberEditText.addTextChangedListener {
           viewModel.houseNumber = it.toString()
        }
        binding.houseNumberAdditionEditText.addTextChangedListener {
            viewModel.houseNumberAddition = it.toString()
        }
        binding.streetEditText.addTextChangedListener {
            viewModel.street = it.toString()
        }
        binding.cityEditText.addTextChangedListener {
            viewModel.city = it.toString()
        }

        // The first lambda redraws on each state change; the second handles a failure.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            {
                updateUI(true)
            },
            {
                // A failed phone verification gets an error whose action restarts verification,
                // while any other error only shows a title and subtitle built from the exception.
                if (it is UserException.PhoneVerificationException) {
                    binding.notificationBar.showError(
                        getLocalizedString("alert_soft_verification_error_title"),
                        getLocalizedString("alert_soft_verification_error_subtitle")
                    ) {
                        startVerification(
                            VerificationType.ACCOUNT,
                            user.phoneNumber,
                            user.organization
                        )
                    }
                } else {
                    binding.notificationBar.showError(getErrorTitle(it), getErrorSubtitle(it))
                }
                // Cancelling the timer keeps the error on screen until onResume or a later notice
                // changes the saving flag.
                hideJob?.cancel()
                setSaving(true)
            },
        )

        observeLiveData(viewModel.addressUpdated) {
            binding.notificationBar.showInfo(getLocalizedString("alert_changes_saved_title"), null)
            setSaving(true)
            // Hides the bar again after NotificationBar.DURATION, unless a newer notice replaces
            // this timer. The coroutine runs in the view lifecycle scope, so it is cancelled if the
            // view is destroyed first.
            hideJob?.cancel()
            hideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(NotificationBar.DURATION)
                setSaving(false)
            }
        }

        // These three observers follow the same timed pattern as the address notice above, each
        // with its own text.
        observeLiveData(viewModel.phoneChangeRequested) {
            binding.notificationBar.showInfo(getLocalizedString("alert_change_phone_number_requested_title"), getLocalizedString("alert_change_phone_number_requested_subtitle"))
            setSaving(true)
            hideJob?.cancel()
            hideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(NotificationBar.DURATION)
                setSaving(false)
            }
        }

        observeLiveData(viewModel.emailChanged) {
            binding.notificationBar.showInfo(getLocalizedString("alert_email_changed_title"), null)
            setSaving(true)
            hideJob?.cancel()
            hideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(NotificationBar.DURATION)
                setSaving(false)
            }
        }

        // Uses the same title and subtitle as the unverified-phone warning in updateUI, but shown
        // as info.
        observeLiveData(viewModel.phoneNumberVerified) {
            binding.notificationBar.showInfo(getLocalizedString("alert_soft_verification_title"), getLocalizedString("alert_soft_verification_subtitle"))
            setSaving(true)
            hideJob?.cancel()
            hideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(NotificationBar.DURATION)
                setSaving(false)
            }
        }

        updateUI(false)
    }

    /**
     * Passes the request code and data to onVerificationResult; the lambda hands the verification
     * code it receives to the view model for checking.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onVerificationResult(requestCode, data) {
            viewModel.onVerifyPhoneNumberVerificationCode(it)
        }
    }

    companion object {
        /**
         * Reads the form values from the view model. The house number addition is never checked,
         * so it may be empty.
         */
        fun submitForm(fragment: AccountPersonalDetailsFragment) {
            val fragmentViewModel = fragment.viewModel

            if (!Validation.Validators.isValidPostcode(fragmentViewModel.postalCode, fragmentViewModel.getOrganization()) ||
                fragmentViewModel.houseNumber.isBlank() ||
                fragmentViewModel.street.isBlank() ||
                fragmentViewModel.city.isBlank()) {

                // Each of the four layouts gets an error text and a check lambda, including
                // layouts whose values are already valid. Each lambda reads the view model at the
                // time it runs, so it sees later edits. Example: postcode valid, house number
                // "12", street "" and city "X" lead here, and the street check fails.
                with(fragment.binding) {
                    setErrorUntilValid(
                        postcodeTextInputLayout,
                        fragment.getLocalizedString("field_postcode_error")
                    ) {
                        Validation.Validators.isValidPostcode(
                            fragmentViewModel.postalCode,
                            fragmentViewModel.getOrganization()
                        )
                    }
                    setErrorUntilValid(
                        houseNumberTextInputLayout,
                        fragment.getLocalizedString("field_house_number_error")
                    ) {
                        fragmentViewModel.houseNumber.isNotBlank()
                    }
                    setErrorUntilValid(
                        streetTextInputLayout,
                        fragment.getLocalizedString("field_street_error")
                    ) {
                        fragmentViewModel.street.isNotBlank()
                    }
                    setErrorUntilValid(cityTextInputLayout, fragment.getLocalizedString("field_city_error")) {
                        fragmentViewModel.city.isNotBlank()
                    }
                }
            } else {
                // Clears focus before the save request.
                fragment.clearFocus()

                fragment.viewModel.updateUserAddress()
            }
        }
    }
}
