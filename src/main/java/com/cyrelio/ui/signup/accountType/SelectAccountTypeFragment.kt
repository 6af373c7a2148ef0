/*
 * Lets the user pick one of three account types during sign-up, then moves the flow on to choosing
 * a subscription. Each option row is labelled from localized strings. A tap logs an analytics
 * event and hands the matching AccountType to the view model. When the view model emits an event,
 * the fragment finds its enclosing SignUpCoordinatorFragment and copies the chosen type into the
 * tracker as a customer type. It then navigates through the coordinator's nav host and shows or
 * hides the hosting activity's sixth step indicator. If no coordinator is among its parents, the
 * event is ignored.
 */
package com.cyrelio.ui.signup.accountType

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.ContinueItemsBinding
import com.cyrelio.R
import com.cyrelio.ToSelectSubscriptionTypeAction
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import extensions.getParentFragments
import extensions.navigateSafely
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAccountTypeFragment : BaseFragment(R.layout.fragment_select_account_type) {

    private val binding by FragmentBindings.viewBinding(this, ContinueItemsBinding::bind)

    private val viewModel by viewModel<AccountTypeViewModel>()

    /**
     * Logged on every resume, so coming back to this screen from a later step counts as another
     * view.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.SIGNUP_ACCOUNT_TYPE_SCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.apply {
            setTitle(getLocalizedString("signup_account_type_header_title"))
            setSubtitle(getLocalizedString("signup_account_type_header_subtitle"))
        }
        binding.firstItem.apply {
            setName(getLocalizedString("signup_account_type_private_button_title"))
            setHint(getLocalizedString("signup_account_type_private_button_subtitle"))
        }
        binding.secondItem.apply {
            setName(getLocalizedString("signup_account_type_business_button_title"))
            setHint(getLocalizedString("signup_account_type_business_button_subtitle"))
        }
        binding.thirdItem.apply {
            setName(getLocalizedString("signup_account_type_freelancer_button_title"))
            setHint(getLocalizedString("signup_account_type_freelancer_button_subtitle"))
        }

        binding.thirdItem.setOnClickListener {
            analyticsTracker.track(TrackingEvent.SIGNUP_ACCOUNT_TYPE_FREELANCER)
            viewModel.selectAccountType(AccountType.FREELANCER)
        }
        binding.firstItem.setOnClickListener {
            analyticsTracker.track(TrackingEvent.SIGNUP_ACCOUNT_TYPE_PRIVATE)
            viewModel.selectAccountType(AccountType.PRIVATE)
        }
        binding.secondItem.setOnClickListener {
            analyticsTracker.track(TrackingEvent.SIGNUP_ACCOUNT_TYPE_BUSINESS)
            viewModel.selectAccountType(AccountType.BUSINESS)
        }

        // Runs only after the view model reports a selection. The coordinator's prospect must
        // already hold an account type and organization here, because the !! operators throw if
        // either is null.
        observe(viewModel.events) {
            val signUpParent = getParentFragments()
                .filterIsInstance<SignUpCoordinatorFragment>()
                .firstOrNull() ?: return@observe
            val analyticsTracker = signUpParent.analyticsTracker
            // Only BUSINESS maps to "BUSINESS"; PRIVATE and FREELANCER both become "PRIVATE".
            analyticsTracker.customerType =
                if (signUpParent.prospect.accountType!! == AccountType.BUSINESS) "BUSINESS" else "PRIVATE"
            signUpParent.navHostFragment?.navigateSafely(
                ToSelectSubscriptionTypeAction(
                    signUpParent.prospect.organization!!, signUpParent.prospect.accountType!!)
            )

            // The sixth step indicator of the hosting activity is only shown when that step applies
            val step6 = signUpParent.activity?.findViewById<TextView>(R.id.step_6)
            // Nothing happens when the coordinator has no activity or the activity has no step_6
            // view.
            step6?.isVisible = signUpParent.isNotGermanBusinessAccount
        }
    }
}
