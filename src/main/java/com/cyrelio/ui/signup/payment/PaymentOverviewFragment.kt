/*
 * Shows the payment summary for the subscription and card type held by the view model, and leads
 * on to completing the payment. The view model is built from the navigation args, and each change
 * it reports re-runs updateUI. That call refills the prices and total and recomputes whether
 * Continue is enabled. Whether the screen is inside sign-up is read from the grandparent fragment.
 * Only in that case are the terms text and switch shown and acceptance required. Outside sign-up a
 * toolbar with back navigation is set up instead.
 */
package com.cyrelio.ui.signup.payment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.cyrelio.R
import com.cyrelio.ToWebViewDirection
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.FragmentPaymentOverviewBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.utils.DefaultIntBase
import com.cyrelio.utils.viewBinding
import extensions.navigateSafely
import extensions.toMoneyRepresentation
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentOverviewFragment : BaseFragment(R.layout.fragment_payment_overview) {
    private val binding by viewBinding(FragmentPaymentOverviewBinding::bind)
    private val navArgs by navArgs<PaymentOverviewFragmentArgs>()
    /**
     * The navigation args are passed to the Koin definition as a parameter, so the summary values
     * are fixed when the view model is created.
     */
    private val viewModel by viewModel<PaymentOverviewViewModel> { parametersOf(navArgs) }
    private val subscriptionType
        get() = viewModel.subscriptionType
    /**
     * This is true only when the parent's parent is a SignUpCoordinatorFragment. It is
     * re-evaluated on every access and is false when there is no parent.
     */
    private val isInSignUpFlow
        get() = parentFragment?.parentFragment is SignUpCoordinatorFragment

    private fun updateUI(animated: Boolean = true) {
        if (animated) {
            FragmentUtils.beginTransition(this, DefaultIntBase())
        }
        with(binding) {
            monthlyPaymentItem.setName(subscriptionType.easyName)
            monthlyPaymentItem.setPrice(subscriptionType.subscriptionFee.toMoneyRepresentation(0))
            downPaymentItem.setPrice(subscriptionType.safetyDeposit.toMoneyRepresentation(0))

            oneTimePaymentItem.setName(viewModel.cardType.cardName)
            oneTimePaymentItem.setPrice(viewModel.cardType.priceInEuros.toMoneyRepresentation(0))

            with(totalPriceTextView) {
                // The total is fee plus deposit plus card price. For example, 30 + 100 + 5 gives
                // 135 before formatting.
                text = (
                    viewModel.subscriptionType.subscriptionFee
                        + viewModel.subscriptionType.safetyDeposit
                        + viewModel.cardType.priceInEuros
                    ).toMoneyRepresentation(0)
            }

            with(continueButton) {
                // Outside sign-up the button is always enabled. Inside it, the button is enabled
                // only while the terms switch is on.
                isEnabled = viewModel.isTermsAndConditionsAccepted || !isInSignUpFlow
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside sign-up the toolbar shows a back arrow that pops the nav back stack, and the
        // account menu button is visible. Inside sign-up that button is hidden.
        if (!isInSignUpFlow) {
            with(binding.toolbar) {
                setUpToolbar(
                    appBarLayout,
                    title = getLocalizedString("incomplete_payment_toolbar_title"),
                    navIconResId = R.drawable.ic_arrow_back,
                    showTextMenu = false,
                    textMenuTitle = null,
                ) {
                    FragmentUtils.getNavController(this@PaymentOverviewFragment).popBackStack()
                }
                accountMenuButton.isVisible = true
            }
        } else {
            binding.toolbar.accountMenuButton.isVisible = false
        }
        with(binding) {
            pageHeader.setTitle(getLocalizedString("signup_payment_header_title"))
            monthlyPaymentItem.setTitle(getLocalizedString("signup_payment_monthly_payment_title"))
            oneTimePaymentItem.setTitle(
                getLocalizedString("signup_payment_one_time_payment_title")
            )
            downPaymentItem.setTitle(
                getLocalizedString("signup_payment_down_payment_title")
            )
            downPaymentItem.setName(getLocalizedString("signup_payment_down_payment_safety_deposit_title"))
            downPaymentItem.setDescription(
                getLocalizedString("signup_payment_down_payment_description")
            )
            totalTextView.text = getLocalizedString("total")
            with(termsAndConditionsTextView) {
                val string = getLocalizedString("signup_payment_terms_and_conditions_title")
                val highlight = getLocalizedString("signup_payment_terms_and_conditions_title_highlight")
                val finalText = if (string.contains("%@")) {
                    val completeString = string.replace("%@", highlight)
                    val spannableString = SpannableString(completeString)

                    val startIndex = completeString.indexOf(highlight)
                    spannableString.setSpan(
                        ForegroundColorSpan(context!!.resources.getColor(R.color.tTitleGreen, null)),
                        startIndex,
                        completeString.length,
                        0,
                    )
                    spannableString.setSpan(
                        UnderlineSpan(),
                        startIndex,
                        spannableString.length,
                        0,
                    )
                    spannableString
                } else {
                    "$string $highlight"
                }

                text = finalText
                // Tapping the text logs the terms event and opens the localized terms link in the
                // web view.
                setOnClickListener {
                    analyticsTracker.track(TrackingEvent.SIGNUP_PAYMENT_TERMS)
                    navigateSafely(ToWebViewDirection(getLocalizedString("signup_payment_terms_and_conditions_link")))
                }
            }
            termsAndConditionsTextView.isVisible = isInSignUpFlow
            // This only stores the choice; the continue button is re-enabled in updateUI when the
            // view model reports the change.
            termsAndConditionsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.isTermsAndConditionsAccepted = isChecked
            }
            termsAndConditionsSwitch.isVisible = isInSignUpFlow
            continueButton.text =
                getLocalizedString("button_continue")
            continueButton.setOnClickListener {
                // The payment details are forwarded from the navigation args, not from the view
                // model.
                navigateSafely(ToCompletePaymentAction(navArgs.paymentDetails))
            }
        }

        // Each view model notification re-runs updateUI with its default animated transition; the
        // second callback does nothing.
        ViewModelObservers.observeValue(this, viewModel, { updateUI() }, {})

        // The views are filled once right away instead of waiting for a notification.
        updateUI(true)
    }

    override fun onResume() {
        super.onResume()
        // The screen event differs between the sign-up and account flows.
        if (isInSignUpFlow) {
            analyticsTracker.track(TrackingEvent.SIGNUP_OVERVIEW_SCREEN)
        } else {
            analyticsTracker.track(TrackingEvent.ACCOUNT_SIGNUP_OVERVIEW_SCREEN)
        }
    }
}
