/*
 * Drives the second PIN entry of sign-up, which the user must type to match the PIN chosen
 * earlier. Each edit of the PIN field is written into the view model, and updateUI redraws the
 * mismatch error whenever the view model reports a change. When the view model's completionEvent
 * fires, the fragment finds its SignUpCoordinatorFragment ancestor and builds PaymentDetails from
 * that coordinator's prospect. It then navigates to the payment screen through the coordinator's
 * nav host. The view model is shared by the text watcher, both observers and updateUI.
 */
package com.cyrelio.ui.signup.pincode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.utils.viewBinding
import com.cyrelio.ToPaymentAction
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.PinCodeBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.ui.signup.payment.PaymentDetails
import com.instabug.library.logging.d_2

import extensions.clearFocus
import extensions.getParentFragments
import extensions.navigateSafely
import extensions.observeLiveData

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Signup - Confirm pin code screen
 *
 */
class SignUpConfirmPinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {

    private val binding: PinCodeBinding by viewBinding(
        PinCodeBinding::bind
    )

    private val navArgsLazy: NavArgsLazy<SignUpConfirmPinCodeFragmentArgs> = navArgs()

    /**
     * Koin builds the view model on first access, passing d_2.x applied to this screen's
     * navigation arguments as its parameters.
     */
    private val viewModelLazy: Lazy<ConfirmPinCodeViewModel> = viewModel<ConfirmPinCodeViewModel> {
        d_2.x(navArgsLazy.value)
    }

    private fun getViewModel() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            toolbar.appBarLayout.visibility = View.GONE

            pageHeader.apply {

                setTitle(getLocalizedString("signup_confirm_pin_header_title"))
                setSubtitle(getLocalizedString("signup_confirm_pin_header_subtitle"))
            }

            pinCodeView.apply {

                // With this off, the PIN view is left out when the parent's view hierarchy saves
                // and restores state, so a recreated screen does not restore an earlier entry.
                isSaveFromParentEnabled = false

                // Throws if the PIN view has no edit text.
                val pinEditText: TextView = editText!!

                /*
                 * Note: Add a text watcher which will keep track of changes and update the view
                 * model's local state accordingly.
                 */
                pinEditText.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(input: Editable?) {

                        with(getViewModel()) {

                            pinCode = input.toString()
                            // Only an exact match with previousPinCode sets completionEvent, which
                            // drives the navigation observer below; any other input leaves it as
                            // it was.
                            if (pinCode == previousPinCode) {
                                completionEvent.value = null
                            }
                        }
                    }
                })
            }
        }

        // Refresh the error state on view model updates; errors are ignored
        ViewModelObservers.observeValue(this, getViewModel(), { updateUI() }, { })

        observeLiveData(getViewModel().completionEvent) {

            clearFocus()

            /*
             * Build the payment details from the sign up coordinator's state
             */
            val coordinator = getParentFragments()
                .filterIsInstance<SignUpCoordinatorFragment>()
                .firstOrNull()

            val paymentDetails = coordinator
                ?.let { parent ->

                    val pOrder = parent.getProspect().personalDetails

                    /*
                     * Payment details can only be created once the personal details are known
                     */
                    if (pOrder != null) {

                        // Each of these prospect fields must be non-null once personal details
                        // exist, or !! throws here.
                        val prospectId = parent.getProspect().organization!!
                        val primaryAccountNumber = parent.getProspect().subscriptionType!!
                        val token = parent.getProspect().cardType!!

                        PaymentDetails(
                            null,
                            prospectId,
                            primaryAccountNumber,
                            token,
                            pOrder.firstName,
                            pOrder.lastNamePrefix,
                            pOrder.lastName
                        )

                    } else {

                        null
                    }
                }

            /*
             * If the payment details are available then navigate to the next screen
             */
            if (paymentDetails != null) {

                // Navigation goes through the coordinator's nav host rather than this fragment's
                // own controller.
                val navHostFragment = coordinator
                    ?.getNavHostFragment()

                navHostFragment?.navigateSafely(
                    ToPaymentAction(paymentDetails)
                )
            }
        }

        // Sets the error state once at start-up, since the observer and text watcher only react to
        // later changes.
        updateUI()
    }

    private fun updateUI() {

        // Example: with previousPinCode "1234", an input "1235" that passes isValidLength gets the
        // error, "1234" clears it, and any input of invalid length never shows it.
        val error = getViewModel().let { vm ->

            /*
             * Show confirm pin code error only when we have a valid length and we don't
             * match our pin code
             */
            if ((!vm.pinCodeValidator.isValidLength(vm.pinCode)) ||
                vm.pinCode == vm.previousPinCode
            ) {

                null

            } else {

                getLocalizedString("signup_confirm_pin_error")
            }
        }

        binding
            .pinCodeView
            .setError(error)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen logs the event again.
        analyticsTracker.track(TrackingEvent.SIGNUP_CARD_GW_PIN_CONFIRM_SCREEN)
    }
}
