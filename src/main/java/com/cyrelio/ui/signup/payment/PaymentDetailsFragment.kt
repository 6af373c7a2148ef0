/*
 * Shows the signup payment screen: a price summary, the payment-method sections the organization
 * allows, input fields for iDEAL bank, paper contract and credit card, a terms switch and a pay
 * button. Every text field and selection writes straight into PaymentDetailsViewModel, and
 * updateUI redraws the whole screen from that view model's state, including whether paying is
 * allowed. onViewCreated must run first. It sets the fixed labels, wires listeners through the
 * numbered ClickListener, and passes updateUI, handleError and two view-model events to Iterators
 * helpers before the first updateUI(false). A payment finishes either through proceedEvent or
 * through a detour via RedirectWebViewActivity that returns in onActivityResult, and both paths
 * end in proceed.
 */
package com.cyrelio.ui.signup.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.navArgs
import com.google.common.collect.Iterators
import com.cyrelio.PaymentCompletedDirections
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.FragmentPaymentBinding
import com.cyrelio.dialogs.picker.MonthYearPickerDialog
import com.cyrelio.repository.registration.PaymentException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.ui.signup.payment.PaymentMethod.CREDIT_CARD
import com.cyrelio.ui.signup.payment.PaymentMethod.IDEAL
import com.cyrelio.ui.signup.payment.PaymentMethod.PAPER_CONTRACT
import com.cyrelio.ui.webView.RedirectWebViewActivity
import com.cyrelio.utils.UpdateTransition
import com.instabug.library.Instabug
import java.time.YearMonth
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 *  Fragment that handles payment details for the signup.
 */
class PaymentDetailsFragment : BaseFragment(R.layout.fragment_payment) {

    /**
     * Passed to the Koin-built view model through parametersOf, so the view model's constructor
     * parameters come from this screen's navigation arguments.
     */
    private val navArgs: PaymentFragmentArgs by navArgs()

    private val viewModel: PaymentDetailsViewModel by viewModel { parametersOf(navArgs) }

    private val binding by Iterators.L1(this, FragmentPaymentBinding::bind)

    /**
     * These getters read the view model on every access instead of caching, so each updateUI pass
     * sees the current subscription, card and selected method.
     */
    internal val subscriptionType get() = viewModel.subscriptionType
    internal val cardType get() = viewModel.cardType

    internal val paymentMethod get() = viewModel.selectedPaymentMethod

    /**
     * Keyed on the enum position of viewModel.organization, not its name: ordinal 0 offers iDEAL
     * and credit card, ordinal 1 offers paper contract and credit card. Reordering the
     * organization enum constants would change which sections updateUI shows. Credit card is in
     * both sets.
     */
    internal val availablePaymentMethods: Set<PaymentMethod> get() = when (viewModel.organization.ordinal) {
        0 -> setOf(IDEAL, CREDIT_CARD)
        1 -> setOf(PAPER_CONTRACT, CREDIT_CARD)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * If this fragment sits two levels under SignUpCoordinatorFragment, the flag is wrapped in
     * PaymentCompletedDirections and passed with the coordinator's navHostFragment() to
     * Iterators.u0. In any other host the screen simply goes back and the flag is dropped.
     */
    private fun proceed(proceed: Boolean) {
        if (parentFragment?.parentFragment is SignUpCoordinatorFragment)
            with(parentFragment?.parentFragment as SignUpCoordinatorFragment) {
                Iterators.u0(navHostFragment(), PaymentCompletedDirections(proceed))
            }
        else
            requireActivity().onBackPressed()
    }

    /**
     * Rebuilds every shown value from the view model, so it can be called repeatedly, and each
     * call recreates the bank adapter and rewrites the expiry field. showingLoading defaults to
     * true; onViewCreated passes false for the first draw, which skips the Iterators.n call with
     * UpdateTransition.
     */
    fun updateUI(showingLoading: Boolean = true) {
        val binding: FragmentPaymentBinding = binding
        if (showingLoading) Iterators.n(this, UpdateTransition())

        binding.monthlyPaymentItem.setName(subscriptionType.title)
        binding.monthlyPaymentItem.setPrice(Iterators.N(subscriptionType.monthlyPrice, 0))

        binding.downPaymentItem.setPrice(Iterators.N(subscriptionType.downPayment, 0))
        binding.oneTimePaymentItem.setName(cardType.title)
        binding.oneTimePaymentItem.setPrice(Iterators.N(cardType.price, 0))
        // The total is monthly price plus down payment plus card price, so 10 + 50 + 5 gives 65
        // before formatting.
        binding.totalPriceTextView.text =
            Iterators.N(subscriptionType.monthlyPrice + subscriptionType.downPayment + cardType.price, 0)

        // The names keep the order of viewModel.banks, which lets the item click listener in
        // onViewCreated use the dropdown position as an index into that same list.
        val banks: MutableList<String> =
            viewModel.banks.map { it.name }.toMutableList()

        binding.idealPaymentBanksSpinnerTextView.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.layout_spinner_item,
                banks
            )
        )

        // Section visibility follows availablePaymentMethods, while each radio button and expanded
        // panel follows the single selected method, so at most one expanded panel is visible at a
        // time.
        binding.idealPaymentSection.visibility =
            if (availablePaymentMethods.contains(IDEAL)) View.VISIBLE
            else View.GONE
        binding.idealPaymentRadioButton.isChecked = paymentMethod == IDEAL
        binding.idealPaymentExpandedSection.visibility =
            if(paymentMethod == IDEAL) View.VISIBLE
            else View.GONE

        binding.paperContractPaymentSection.visibility =
            if (availablePaymentMethods.contains(PAPER_CONTRACT)) View.VISIBLE
            else View.GONE
        binding.paperContractPaymentRadioButton.isChecked = paymentMethod == PAPER_CONTRACT
        binding.paperContractPaymentExpandedSection.visibility =
            if(paymentMethod == PAPER_CONTRACT) View.VISIBLE
            else View.GONE

        binding.creditCardPaymentSection.visibility =
            if (availablePaymentMethods.contains(CREDIT_CARD)) View.VISIBLE
            else View.GONE
        binding.creditCardPaymentRadioButton.isChecked = paymentMethod == CREDIT_CARD
        binding.creditCardPaymentExpandedSection.visibility =
            if(paymentMethod == CREDIT_CARD) View.VISIBLE
            else View.GONE

        // Unlike the total, this text shows monthly price plus card price as one amount and the
        // down payment as a second amount, both passed through the same Iterators.N call as the
        // summary rows.
        binding.creditCardPaymentMessageTextView.text = localizedString(
            "signup_payment_credit_card_description",
            Iterators.N(subscriptionType.monthlyPrice + cardType.price, 0),
            Iterators.N(subscriptionType.downPayment, 0)
        )

        // Month comes before year in the credit_card_expiry_date_format arguments. With no chosen
        // date, null is passed and nothing is formatted.
        binding.creditCardExpirationDateEditText.setText(viewModel.creditCardExpirationDate?.let {
            getString(
                R.string.credit_card_expiry_date_format,
                it.monthValue,
                it.year
            )
        })

        // Paying needs no request in flight, accepted terms, and the fields of the selected
        // method. iDEAL needs a bank. Credit card needs number, holder name, security code and
        // expiry. Paper contract needs IBAN, first name and last name, but not the last-name
        // prefix. Any other value of paymentMethod gives false.
        binding.payButton.isEnabled = !viewModel.isLoading && viewModel.isTermsAndConditionsAccepted && when (paymentMethod) {
            IDEAL -> viewModel.selectedBankForIdealPayment != null
            CREDIT_CARD -> viewModel.hasCreditCardNumber() &&
                    viewModel.hasCreditCardHolderName() &&
                    viewModel.hasCreditCardSecurityCode() &&
                    viewModel.creditCardExpirationDate != null
            PAPER_CONTRACT -> viewModel.hasPaperContractIban() &&
                    viewModel.hasPaperContractFirstName() &&
                    viewModel.hasPaperContractLastName()
            else -> false
        }
        binding.loadingIndicator.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the redirect started in handleError is handled here, and its outcome is decided
        // solely by the "result_key" extra.
        if (requestCode == REDIRECT_REQUEST_CODE) {
            val finishUrl = data?.getStringExtra("result_key")

            // The match ignores case, so "AUTHORISED" also counts. A missing intent or extra gives
            // null, which the nullable equals treats as a mismatch, so the 3-D Secure failure
            // message is shown.
            if (finishUrl.equals("authorised", ignoreCase = true)) {
                proceed(true)
            } else {
                showError(localizedString("alert_credit_card_payment_failed_title"), localizedString("alert_credit_card_payment_3d_secure_failed_subtitle"))
            }
        }
    }

    /**
     * The screen event is logged on every resume, not only the first, and onViewResumed runs after
     * it.
     */
    override fun onResume() {
        super.onResume()
        tracker.log(TrackingEvent.SIGNUP_PAYMENT_SCREEN)
        viewModel.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        Iterators.m0(requireActivity())
    }

    /**
     * Maps each PaymentException subtype to its own failure title. Any other exception goes to the
     * base class handleException.
     */
    private fun handleError(exception: Exception) {
        when (exception) {
            is PaymentException.IdealPaymentFailed ->
                showError(localizedString("alert_ideal_payment_failed_title"))
            is PaymentException.PaperContractPaymentFailed ->
                showError(localizedString("alert_paper_contract_payment_failed_title"))
            is PaymentException.CreditCardPaymentFailed ->
                showError(localizedString("alert_credit_card_payment_failed_title"))
            is PaymentException.RedirectPaymentException -> {
                // The payment needs an extra step in a web view, its result comes back in onActivityResult
                val intent = Intent(requireContext(), RedirectWebViewActivity::class.java)
                // "data_key" here and "result_key" in onActivityResult are the keys
                // RedirectWebViewActivity has to use. The request code ties the result back to
                // this fragment.
                intent.putExtra("data_key", exception.redirectHtml)
                startActivityForResult(intent, REDIRECT_REQUEST_CODE)
                // The platform applies a custom transition only when overridePendingTransition is
                // called right after starting the activity.
                requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold)
            }
            else -> handleException(exception)
        }
    }

    /**
     * The chosen value reaches the field only indirectly. The confirm callback stores it in the
     * view model, and the expiry text is written only by updateUI.
     */
    private fun pickCreditCardExpirationDate() {
        val picker = MonthYearPickerDialog()
        picker.title = localizedString("credit_card_expiration_date_input_title")
        picker.confirmText = localizedString("button_done")
        // YearMonth.of rejects months outside 1 to 12, so the picker must report one-based months;
        // month 3 becomes March of the given year.
        picker.onConfirmClicked = { month: Int, year: Int ->
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_DATE_INT)
            viewModel.creditCardExpirationDate = YearMonth.of(year, month)
        }
        picker.cancelText = localizedString("button_cancel")
        Iterators.F0(this, picker)
    }

    companion object {

        /**
         * Compared in onActivityResult, where results with any other request code are ignored.
         */
        private const val REDIRECT_REQUEST_CODE = 300

        /**
         * Called by the proceedEvent observer in onViewCreated, and forwards to the private
         * proceed.
         */
        internal fun onProceedChanged(fragment: PaymentDetailsFragment, proceed: Boolean) {
            fragment.proceed(proceed)
        }

        /**
         *  Click handlers of the payment screen, chosen by [id].
         */
        internal class ClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
            /**
             * Ids map as follows: 0 selects credit card, 1 opens the expiry picker, 2 selects
             * iDEAL, 3 skips payment, 4 opens the terms page, 5 pays and 6 selects paper contract.
             * Every branch casts target to PaymentDetailsFragment, so target must be one. After
             * that cast Kotlin smart-casts target, and because the listener is nested in this
             * class it can reach the private viewModel.
             */
            override fun onClick(v: View?) {
                when (id) {
                    0 -> {
                        (target as PaymentDetailsFragment).tracker.log(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CTA)
                        target.viewModel.setSelectedPaymentMethod(CREDIT_CARD)
                    }
                    1 -> {
                        (target as PaymentDetailsFragment).pickCreditCardExpirationDate()
                    }
                    2 -> {
                        (target as PaymentDetailsFragment).tracker.log(TrackingEvent.SIGNUP_PAYMENT_DIRECT_DEBIT_CTA)
                        target.viewModel.setSelectedPaymentMethod(IDEAL)
                    }
                    3 -> {
                        (target as PaymentDetailsFragment).viewModel.skipPayment()
                    }
                    4 -> {
                        (target as PaymentDetailsFragment).tracker.log(TrackingEvent.SIGNUP_PAYMENT_TERMS_CTA)
                        // The terms link comes from the localized strings and is wrapped in
                        // OpenWebPageDirections, which is passed to Iterators.u0 with this
                        // fragment.
                        Iterators.u0(target, OpenWebPageDirections(target.localizedString("signup_payment_terms_and_conditions_link")))
                    }
                    5 -> {
                        (target as PaymentDetailsFragment).tracker.log(TrackingEvent.SIGNUP_PAYMENT_PAY_CTA)
                        target.viewModel.onPaySelected()
                    }
                    6-> {
                        (target as PaymentDetailsFragment).tracker.log(TrackingEvent.SIGNUP_PAYMENT_PAPER_CONTRACT_CTA)
                        target.viewModel.setSelectedPaymentMethod(PAPER_CONTRACT)
                    }
                    else -> throw NullPointerException()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This local reads the delegated binding property once for the whole setup, and the
        // done-editing lambdas below capture it.
        val binding: FragmentPaymentBinding = binding

        binding.pageHeader.setTitle(localizedString("signup_payment_header_title"))

        binding.monthlyPaymentItem.setTitle(localizedString("signup_payment_monthly_payment_title"))
        binding.oneTimePaymentItem.setTitle(localizedString("signup_payment_one_time_payment_title"))
        binding.downPaymentItem.setTitle(localizedString("signup_payment_down_payment_title"))
        binding.downPaymentItem.setName(localizedString("signup_payment_down_payment_safety_deposit_title"))
        binding.downPaymentItem.setDescription(localizedString("signup_payment_down_payment_description"))

        binding.totalTextView.text = localizedString("total")

        binding.idealPaymentTitleTextView.text = localizedString("signup_payment_payment_method_ideal_title")
        binding.idealPaymentBanksTextInputLayout.hint = localizedString("ideal_bank_field_title")
        binding.idealPaymentBanksSpinnerTextView.setText(localizedString("ideal_bank_input_title"))
        binding.paperContractPaymentTitleTextView.text = localizedString("signup_payment_payment_method_paper_contract_title")
        binding.paperContractMessageTextView.text = localizedString("paper_contract_description")
        binding.paperContractIBANTextInputLayout.hint = localizedString("paper_contract_iban_field_title")
        binding.paperContractFirstNameTextInputLayout.hint = localizedString("paper_contract_first_name_field_title")
        binding.paperContractLastNamePrefixTextInputLayout.hint = localizedString("paper_contract_last_name_prefix_field_title")
        binding.paperContractLastNameTextInputLayout.hint = localizedString("paper_contract_last_name_field_title")

        binding.creditCardPaymentTitleTextView.text = localizedString("signup_payment_payment_method_credit_card_title")

        binding.creditCardNumberTextInputLayout.hint = localizedString("credit_card_number_field_title")
        binding.creditCardHolderNameTextInputLayout.hint = localizedString("credit_card_name_field_title")
        binding.creditCardExpirationDateTextInputLayout.hint = localizedString("credit_card_expiration_date_field_title")
        binding.creditCardSecurityCodeTextInputLayout.hint = localizedString("credit_card_security_code_field_title")

        // Instabug masks these three input layouts in the screenshots and recordings it captures.
        // The holder-name and paper contract fields are not in this list.
        Instabug.addPrivateViews(
            binding.creditCardNumberTextInputLayout,
            binding.creditCardExpirationDateTextInputLayout,
            binding.creditCardSecurityCodeTextInputLayout
        )

        binding.idealPaymentSection.setOnClickListener(ClickListener(2, this))
        // A null key listener stops typing into the bank field, so a bank can only be set by
        // choosing a dropdown entry.
        binding.idealPaymentBanksSpinnerTextView.keyListener = null
        binding.idealPaymentBanksSpinnerTextView.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_DIRECT_DEBIT_BANK_INT)
            // position indexes viewModel.banks directly, which relies on the adapter built in
            // updateUI listing the names in the same order.
            viewModel.selectedBankForIdealPayment = viewModel.banks[position]
        }

        binding.paperContractPaymentSection.setOnClickListener(ClickListener(6, this))
        // Each watcher copies the whole text into the view model after every change, and only
        // afterTextChanged does any work. Validation errors are set only in the setOnDoneEditing
        // callbacks, so typing alone neither shows nor clears an error.
        binding.paperContractIBANEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.paperContractIBAN = p0.toString()
            }
        })
        binding.paperContractIBANEditText.setOnDoneEditing {
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_PAPER_CONTRACT_IBAN_INT)
            // The error text is set when the check fails and cleared with null when it passes.
            binding.paperContractIBANTextInputLayout.error = if(!viewModel.hasPaperContractIban()) localizedString("paper_contract_iban_field_error") else null
        }
        binding.paperContractFirstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.paperContractFirstName = p0.toString()
            }
        })
        binding.paperContractFirstNameEditText.setOnDoneEditing {
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_PAPER_CONTRACT_NAME_INT)
            binding.paperContractFirstNameTextInputLayout.error = if(!viewModel.hasPaperContractFirstName()) localizedString("field_first_name_error") else null
        }
        // The last-name prefix has a watcher but no done-editing check, which matches the pay
        // button rule that ignores it.
        binding.paperContractLastNamePrefixEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.paperContractLastNamePrefix = p0.toString()
            }
        })
        binding.paperContractLastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.paperContractLastName = p0.toString()
            }
        })

        binding.paperContractLastNameEditText.setOnDoneEditing {
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_PAPER_CONTRACT_LNAME_INT)
            binding.paperContractLastNameTextInputLayout.error = if(!viewModel.hasPaperContractLastName()) localizedString("field_last_name_error") else null
        }

        binding.creditCardPaymentSection.setOnClickListener(ClickListener(0, this))
        binding.creditCardNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.creditCardNumber = p0.toString()
            }
        })

        binding.creditCardNumberEditText.setOnDoneEditing {
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CARD_INT)
            binding.creditCardNumberTextInputLayout.error = if(!viewModel.hasCreditCardNumber()) localizedString("credit_card_number_field_error") else null
        }

        binding.creditCardHolderNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.creditCardHolderName = p0.toString()
            }
        })

        binding.creditCardHolderNameEditText.setOnDoneEditing {
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_NAME_INT)
            binding.creditCardHolderNameTextInputLayout.error = if (!viewModel.hasCreditCardHolderName()) localizedString("credit_card_name_field_error") else null
        }

        binding.creditCardSecurityCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.creditCardSecurityCode = p0.toString()
            }

        })

        binding.creditCardSecurityCodeEditText.setOnDoneEditing {
            tracker.log(TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CVC_INT)
            binding.creditCardSecurityCodeTextInputLayout.error = if (!viewModel.hasCreditCardSecurityCode()) localizedString("credit_card_security_code_field_error") else null
        }

        binding.creditCardExpirationDateEditText.setOnClickListener(ClickListener(1, this))
        // Gaining focus also opens the picker, so moving into the field without a tap still asks
        // for a date. onClick receives null because the listener never reads its view.
        binding.creditCardExpirationDateEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) ClickListener(1, this).onClick(null)
        }

        // The skip button is set up only when the view model enables it. It is then visible only
        // when the grandparent is SignUpCoordinatorFragment, the same host test proceed uses.
        if (viewModel.skipPaymentEnabled) {
            with(binding.skipPaymentButton) {
                text = localizedString("signup_payment_skip_payment_button_title")
                visibility =
                    if (parentFragment?.parentFragment is SignUpCoordinatorFragment)View.VISIBLE
                    else View.GONE
                // this@PaymentDetailsFragment is required because a plain this inside with refers
                // to the button.
                setOnClickListener(ClickListener(3, this@PaymentDetailsFragment))
            }
        }

        // Replaces the "%@" placeholder with the highlighted part, coloured and underlined to the end
        with(binding.termsAndConditionsTextView) {
            val terms = localizedString("signup_payment_terms_and_conditions_title")
            val termsHighlight = localizedString("signup_payment_terms_and_conditions_title_highlight")

            // When the title has no placeholder, both parts are joined by a space and shown
            // without any styling.
            if (!terms.contains("%@")) {
                text = "$terms $termsHighlight"
                return@with
            }
            val replaced = terms
                .replace("%@", termsHighlight)
            val startPosition = replaced.indexOf(termsHighlight)
            val spannableTitle = SpannableString(replaced)

            spannableTitle.setSpan(
                ForegroundColorSpan(
                    context.resources.getColor(R.color.tTitleGreen, null)
                ),
                startPosition,
                replaced.length,
                0
            )
            spannableTitle.setSpan(
                UnderlineSpan(),
                startPosition,
                spannableTitle.length,
                0
            )
            text = spannableTitle
        }

        binding.termsAndConditionsTextView.setOnClickListener(ClickListener(4, this))

        // The switch state is stored in the view model, where updateUI's pay button check reads
        // it.
        binding.termsAndConditionsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isTermsAndConditionsAccepted = isChecked
        }

        binding.payButton.text = localizedString("signup_payment_pay_button_title")
        binding.payButton.setOnClickListener(ClickListener(5, this))

        // updateUI and handleError are passed with the view model to Iterators.y0, and this is the
        // only place they are handed out.
        Iterators.y0(this, viewModel, ::updateUI, ::handleError)
        // For each idealPaymentId value, its url is opened with ACTION_VIEW, which hands the iDEAL
        // step to whatever app handles that link.
        Iterators.x0(this, viewModel.idealPaymentId) { data ->
            Intent(Intent.ACTION_VIEW, Uri.parse(data.url)).apply {
                startActivity(this)
            }
        }
        // Each proceedEvent value goes through onProceedChanged to proceed.
        Iterators.x0(this, viewModel.proceedEvent) {
            onProceedChanged(this, it)
        }
        // Draws the initial state once, after every listener above is attached, without the
        // UpdateTransition call.
        updateUI(false)
    }
}
