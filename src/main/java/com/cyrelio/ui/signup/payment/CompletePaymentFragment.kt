/*
 * The view model holds the payment state, and the screen mirrors it. Listeners write the chosen
 * method, bank and card fields into the view model, and each state change redraws the screen
 * through updateUI, while posted exceptions go to handleError. A bank choice or a card that needs
 * 3-D Secure opens a redirect page for a result, and onActivityResult routes that result by
 * request code. A payment status event or an authorised card result leads to proceed, which either
 * finishes sign-up or goes back. onViewCreated must wire every listener and observer before the
 * first updateUI call.
 */
package com.cyrelio.ui.signup.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ToSignUpCompletedScreenAction
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.calendar.MonthYearPickerDialogFragment
import com.cyrelio.databinding.FragmentCompletePaymentBinding
import com.cyrelio.repository.registration.PaymentException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.ui.webView.RedirectWebViewActivity
import com.instabug.library.logging.d_2
import extensions.navigateSafely
import extensions.observe
import extensions.showDialog
import java.time.YearMonth
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Pays for a sign-up (or an account whose payment is not complete): by e-mandate with a bank, where
 * the organisation has banks, or by credit card. The bank's page and a card's 3-D Secure page open in
 * RedirectWebViewActivity. Where the feature flag allows it, a sign-up can skip paying for now.
 */
class CompletePaymentFragment : BaseFragment(R.layout.fragment_complete_payment) {

    private val navArgs by navArgs<CompletePaymentFragmentArgs>()
    private val binding by FragmentBindings.viewBinding(this, FragmentCompletePaymentBinding::bind)
    /**
     * The lambda gives Koin the definition parameters, made by d_2.x from the navigation
     * arguments, so a single view model serves every listener and every redraw.
     */
    val viewModel: CompletePaymentViewModel by viewModel { d_2.x(navArgs) }

    /** In sign-up the screen sits in the coordinator's nav host; elsewhere it completes an account's payment. */
    fun isSignUpFlow() = parentFragment?.parentFragment is SignUpCoordinatorFragment

    /**
     * Each control has a pair of events, and the flow picks one, so the same tap is counted
     * separately for sign-up and for account payment.
     */
    private fun track(signUpEvent: TrackingEvent, accountEvent: TrackingEvent) =
        analyticsTracker.track(if (isSignUpFlow()) signUpEvent else accountEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            pageHeader.title = getLocalizedString("signup_payment_method_header_title")
            eMandatePaymentTitleTextView.text = getLocalizedString("signup_payment_payment_method_direct_debit_title")
            eMandateBanksTextInputLayout.hint = getLocalizedString("ideal_bank_field_title")
            creditCardPaymentTitleTextView.text = getLocalizedString("signup_payment_payment_method_credit_card_title")
            creditCardNumberTextInputLayout.hint = getLocalizedString("credit_card_number_field_title")
            creditCardHolderNameTextInputLayout.hint = getLocalizedString("credit_card_name_field_title")
            creditCardExpirationDateTextInputLayout.hint = getLocalizedString("credit_card_expiration_date_field_title")
            creditCardSecurityCodeTextInputLayout.hint = getLocalizedString("credit_card_security_code_field_title")
            payButton.text = getLocalizedString("signup_payment_pay_button_title")
            skipPaymentButton.text = getLocalizedString("signup_payment_skip_payment_button_title")
            // Skip is shown only when the view model allows it and the screen is in sign-up;
            // outside sign-up, proceed would only go back.
            skipPaymentButton.isVisible = viewModel.skipPaymentEnabled && isSignUpFlow()

            // Tapping a section only records the method; the radio buttons and the expanded
            // sections follow it in updateUI.
            eMandatePaymentSection.setOnClickListener {
                track(TrackingEvent.SIGNUP_PAYMENT_DIRECT_DEBIT_CTA, TrackingEvent.ACCOUNT_PAYMENT_DIRECT_DEBIT_CTA)
                viewModel.selectedPaymentMethod = PaymentMethod.E_MANDATE
            }
            // The positions are those of viewModel.banks, from which updateUI fills the list.
            eMandateBanksTextView.setOnItemClickListener { _, _, position, _ ->
                track(TrackingEvent.SIGNUP_PAYMENT_DIRECT_DEBIT_BANK_INT, TrackingEvent.ACCOUNT_PAYMENT_DIRECT_DEBIT_BANK_INT)
                viewModel.selectedBankForEMandatePayment = viewModel.banks[position]
            }
            creditCardPaymentSection.setOnClickListener {
                track(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CTA, TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_CTA)
                viewModel.selectedPaymentMethod = PaymentMethod.CREDIT_CARD
            }
            // Each edit copies the field's whole text into the view model, and updateUI reads it
            // there to decide whether pay is enabled.
            creditCardNumberEditText.addTextChangedListener(afterTextChanged = { viewModel.creditCardNumber = it.toString() })
            creditCardHolderNameEditText.addTextChangedListener(afterTextChanged = { viewModel.creditCardHolderName = it.toString() })
            creditCardSecurityCodeEditText.addTextChangedListener(afterTextChanged = { viewModel.creditCardSecurityCode = it.toString() })
            // This fires each time the field gains focus, so going back to the field is tracked
            // again.
            creditCardNumberEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) track(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CARD_INT, TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_CARD_INT)
            }
            creditCardSecurityCodeEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) track(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CVC_INT, TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_CVC_INT)
            }
            // The expiry date is only picked, never typed.
            creditCardExpirationDateEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    track(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_DATE_INT, TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_DATE_INT)
                    showExpirationDatePicker()
                }
            }
            // Clicks open the picker too, because a tap on a field that already has focus causes
            // no new focus change.
            creditCardExpirationDateEditText.setOnClickListener { showExpirationDatePicker() }

            payButton.setOnClickListener {
                // Any method but E_MANDATE is tracked as a card continue; with no method chosen,
                // updateUI keeps the button disabled anyway.
                if (viewModel.selectedPaymentMethod == PaymentMethod.E_MANDATE) {
                    track(TrackingEvent.SIGNUP_PAYMENT_DIRECT_DEBIT_CONT_CTA, TrackingEvent.ACCOUNT_PAYMENT_DIRECT_DEBIT_CONT_CTA)
                } else {
                    track(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CONT_CTA, TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_CONT_CTA)
                }
                viewModel.onPaySelected()
            }
            skipPaymentButton.setOnClickListener { viewModel.skipPayment() }
        }

        // From here on, while the view lives, every view model change reruns updateUI and every
        // posted exception reaches handleError.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // The bank's page: its result comes back in onActivityResult.
        observe(viewModel.eMandatePaymentResultEvent) { openRedirect("url_key", it.url, E_MANDATE_REQUEST_CODE) }

        // A status event ends the screen, and only SKIPPED tells the completed screen that sign-up
        // went ahead without payment.
        observe(viewModel.paymentStatusEvent) { proceed(paymentSkipped = it == SignupPaymentStatus.SKIPPED) }

        // Draws the current state at once, so the screen matches the view model before any change
        // arrives.
        updateUI()
    }

    private fun updateUI() {
        val method = viewModel.selectedPaymentMethod
        with(binding) {
            // The e-mandate option appears only when there are banks; with an empty list, only the
            // card section shows.
            eMandatePaymentSection.isVisible = viewModel.banks.isNotEmpty()
            // The adapter is rebuilt on every redraw in the order of viewModel.banks, which lets
            // the item listener index that list by position.
            eMandateBanksTextView.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, viewModel.banks.map { it.name }))
            eMandatePaymentRadioButton.isChecked = method == PaymentMethod.E_MANDATE
            eMandatePaymentExpandedSection.isVisible = method == PaymentMethod.E_MANDATE
            creditCardPaymentRadioButton.isChecked = method == PaymentMethod.CREDIT_CARD
            creditCardPaymentExpandedSection.isVisible = method == PaymentMethod.CREDIT_CARD
            // A null date clears the field; otherwise the month number and the year are the two
            // arguments of the format string.
            creditCardExpirationDateEditText.setText(viewModel.creditCardExpirationDate?.let {
                getString(R.string.credit_card_expiry_date_format, it.monthValue, it.year)
            })

            // Either loading flag disables both buttons and shows the indicator, so no second
            // payment or skip can start while one runs.
            val loading = viewModel.isLoading || viewModel.isEMandateLoading
            // Pay also needs complete input: a bank for e-mandate, or all four card values for a
            // card, where text of only spaces counts as missing. With no method chosen, the else
            // branch keeps pay disabled.
            payButton.isEnabled = !loading && when (method) {
                PaymentMethod.E_MANDATE -> viewModel.selectedBankForEMandatePayment != null
                PaymentMethod.CREDIT_CARD -> viewModel.creditCardNumber.isNotBlank() &&
                    viewModel.creditCardHolderName.isNotBlank() &&
                    viewModel.creditCardSecurityCode.isNotBlank() &&
                    viewModel.creditCardExpirationDate != null
                else -> false
            }
            skipPaymentButton.isEnabled = !loading
            loadingIndicator.isVisible = loading
        }
    }

    private fun handleError(exception: Exception) {
        when (exception) {
            // The card needs 3-D Secure in a web view; its result comes back in onActivityResult.
            is PaymentException.RedirectPaymentException ->
                openRedirect("data_key", exception.redirectHtml, CREDIT_CARD_REDIRECT_REQUEST_CODE)
            // These two failures are matched as single objects by equality, and each gets its own
            // message instead of the generic notification used for any other exception.
            PaymentException.EMandatePaymentFailed -> binding.notificationBar.showInfo(
                getLocalizedString("alert_e_mandate_payment_failed_title"),
                getLocalizedString("alert_e_mandate_payment_failed_subtitle"),
            )
            PaymentException.CreditCardPaymentFailed -> binding.notificationBar.showInfo(
                getLocalizedString("alert_credit_card_payment_failed_title"),
                getLocalizedString("alert_credit_card_payment_failed_subtitle"),
            )
            else -> showErrorNotification(binding.notificationBar, exception)
        }
    }

    /**
     * Carries one string extra: url_key with a link for the bank, or data_key with HTML for 3-D
     * Secure. The request code tells onActivityResult which page returned.
     */
    private fun openRedirect(extraKey: String, extra: String, requestCode: Int) {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(requireContext(), RedirectWebViewActivity::class.java).putExtra(extraKey, extra), requestCode)
        requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold)
    }

    @Deprecated("The redirect pages still report through activity results")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // However the bank's page closed, the payment status tells how the mandate went.
            E_MANDATE_REQUEST_CODE -> viewModel.onCallbackReceived()
            // Only a result_key of "authorised", in any letter case, counts as success. A missing
            // intent or extra gives null, and null equals no text here, so a closed page shows the
            // 3-D Secure failure.
            CREDIT_CARD_REDIRECT_REQUEST_CODE ->
                if (data?.getStringExtra("result_key").equals("authorised", ignoreCase = true)) {
                    proceed(paymentSkipped = false)
                } else {
                    binding.notificationBar.showInfo(
                        getLocalizedString("alert_credit_card_payment_failed_title"),
                        getLocalizedString("alert_credit_card_payment_3d_secure_failed_subtitle"),
                    )
                }
        }
    }

    /** Sign-up ends on its completed screen; an account's payment goes back to where it came from. */
    private fun proceed(paymentSkipped: Boolean) {
        if (isSignUpFlow()) {
            navigateSafely(ToSignUpCompletedScreenAction(paymentSkipped))
        } else {
            goBack()
        }
    }

    fun showExpirationDatePicker() {
        val picker = MonthYearPickerDialogFragment()
        picker.message = getLocalizedString("credit_card_expiration_date_input_title")
        picker.positiveText = getLocalizedString("button_done")
        picker.negativeText = getLocalizedString("button_cancel")
        // YearMonth.of takes months 1 to 12 and throws for any other value; storing the date
        // changes state, so the redraw fills the field.
        picker.onDateSelected = { month, year -> viewModel.creditCardExpirationDate = YearMonth.of(year, month) }
        showDialog(picker)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a redirect page, not only when the
        // screen first appears.
        track(TrackingEvent.SIGNUP_PAYMENT_SCREEN, TrackingEvent.ACCOUNT_PAYMENT_SCREEN)
    }

    private companion object {
        /**
         * Distinct codes let onActivityResult tell the two redirect pages apart; it ignores any
         * other code.
         */
        const val E_MANDATE_REQUEST_CODE = 300
        const val CREDIT_CARD_REDIRECT_REQUEST_CODE = 301
    }
}
