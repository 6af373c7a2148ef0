/*
 * Hosts the sign-up flow: a nested navigation host shows each step's screen, while this fragment
 * keeps the toolbar, the step bar and a notification bar around it. The prospect being registered
 * comes from the view model's repository, and it decides which steps are visible and what the
 * subscription step receives. A destination listener is added to the nested controller in
 * onViewCreated and removed in onDestroyView, so it is registered only while the view exists.
 */
package com.cyrelio.ui.signup

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ToSelectCardTypeAction
import com.cyrelio.databinding.FragmentSignupCoordinatorBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.registration.Prospect
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.hideKeyboard
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpCoordinatorFragment : BaseFragment(R.layout.fragment_signup_coordinator) {

    val binding: FragmentSignupCoordinatorBinding by FragmentBindings.viewBinding(
        this,
        FragmentSignupCoordinatorBinding::bind,
    )

    private val viewModel: SignUpViewModel by viewModel()

    @JvmField
    var currentStep: SignUpSteps = SignUpSteps.LOCATION

    /**
     * Holds the removal closure built in onViewCreated; it stays null when no nav host fragment
     * was found, and onDestroyView then removes nothing.
     */
    private var removeStepProgressListener: (() -> Unit)? = null

    /**
     * Resolved on first access through the view binding, so read only after the view exists.
     */
    val progressBar: ProgressBar by lazy { binding.signupStepsBar.progressHorizontal }

    val stepsBar: HorizontalScrollView by lazy { binding.signupStepsBar.root }

    /**
     * Orders steps by ascending stepNo rather than by enum declaration order.
     */
    private object StepNoComparator : Comparator<SignUpSteps> {
        override fun compare(a: SignUpSteps, b: SignUpSteps): Int {
            return a.stepNo.compareTo(b.stepNo)
        }
    }

    fun getProspect(): Prospect = viewModel.registrationRepository.prospect

    // The screens of the steps read these as properties.
    @get:JvmName("prospectProperty")
    val prospect get() = getProspect()
    @get:JvmName("navHostFragmentProperty")
    val navHostFragment get() = getNavHostFragment()
    @get:JvmName("notGermanBusinessAccount")
    val isNotGermanBusinessAccount get() = isNotGermanBusinessAccount()

    /**
     * True unless the organization is DE and the account type is BUSINESS; a null in either field
     * gives true.
     */
    fun isNotGermanBusinessAccount(): Boolean {
        val prospect = getProspect()
        val german = prospect.organization == Organization.DE
        val business = prospect.accountType == AccountType.BUSINESS
        val IsGermanBusinessAccountType = german && business
        return !IsGermanBusinessAccountType
    }

    /**
     * Example: a DE business prospect sees every step except DRIVERS_LICENSE; any other prospect
     * sees all steps, sorted by stepNo.
     */
    fun getVisibleSteps(): List<SignUpSteps> {
        var steps = SignUpSteps.values().sortedWith(StepNoComparator)
        if (!isNotGermanBusinessAccount()) {
            steps = steps.filter { it != SignUpSteps.DRIVERS_LICENSE }
        }
        return steps
    }

    fun openSubscriptionStep() {
        val navHostFragment = getNavHostFragment()
        if (navHostFragment != null) {
            // Both values are read with !!, so a null organization or subscription type throws
            // once a nav host exists.
            val organization = getProspect().organization!!
            val subscriptionType = getProspect().subscriptionType!!
            navHostFragment.navigateSafely(
                ToSelectCardTypeAction(
                    organization,
                    subscriptionType,
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stepsBar.setOnTouchListener(TouchBlocker.INSTANCE)
        // Tabs are looked up in the whole activity view tree, and a step whose tab is absent is
        // skipped.
        SignUpSteps.values().map { step ->
            requireActivity().findViewById<TextView>(step.tabId)?.let {
                it.text = getLocalizedString(step.translationKey)
            }
        }
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = null,
            logoResId = R.drawable.ic_cyrelio_logo_white,
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null,
        )
        // The controller and listener are captured in the closure so onDestroyView removes this
        // same listener instance.
        getNavHostFragment()?.let {
            val controller = NavHostFragment.findNavController(it)
            val listener = StepProgressListener(this)
            controller.addOnDestinationChangedListener(listener)
            removeStepProgressListener = { controller.removeOnDestinationChangedListener(listener) }
        }
    }

    override fun onDestroyView() {
        // Runs before super, so the listener is detached while the view is being torn down.
        removeStepProgressListener?.invoke()
        removeStepProgressListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        activity.hideKeyboard()
        binding.signUpNotificationBar.hide()
    }

    /**
     * Null when the child fragment manager holds no fragment with signUpNavHostFragment as its id.
     */
    fun getNavHostFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.signUpNavHostFragment)
    }
}
