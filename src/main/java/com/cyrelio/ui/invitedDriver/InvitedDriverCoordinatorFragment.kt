/*
 * Hosts the invited-driver steps in a nested navigation host and keeps the activity's step tabs in
 * line with it. When the view is created, each step tab is labelled with its translation and the
 * step_2 view is hidden if no driver's licence is required. A CoordinatorDestinationListener is
 * then registered on the child nav controller. Its removal is kept as a lambda so onDestroyView
 * can detach it. getVisibleSteps and isDriversLicenseRequired share the licence rule, which reads
 * the current user through the view model's repository.
 */
package com.cyrelio.ui.invitedDriver

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentInvitedDriverCoordinatorBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvitedDriverCoordinatorFragment : BaseFragment(R.layout.fragment_invited_driver_coordinator) {


    private val viewModel by viewModel<InvitedDriverViewModel>()
    @JvmField
    var currentStep: InvitedDriverSteps = InvitedDriverSteps.PASSWORD
    /**
     * Lazy because binding is only valid once the view exists.
     */
    val progressBar by lazy { binding.invitedDriverStepsBar.progressHorizontal }

    /**
     * Null when no nav host was found and after the view is destroyed.
     */
    private var removeDestinationListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for (completedPosition in InvitedDriverSteps.values()) {
            // Tabs are looked up in the activity, not this fragment's view, and a missing tab is
            // skipped by the safe call.
            val tab = requireActivity().findViewById<TextView>(completedPosition.tabId)
            tab?.text = getLocalizedString(completedPosition.translationKey)
        }
        setUpToolbar(
            binding.toolbar.appBarLayout,
            logoResId = R.drawable.ic_cyrelio_logo_white,
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        val step2 = requireActivity().findViewById<TextView>(R.id.step_2)
        val visibility = if (isDriversLicenseRequired()) View.VISIBLE else View.GONE
        step2?.visibility = visibility
        val hostFragment =
            childFragmentManager.findFragmentById(R.id.invitedDriverNavHostFragment)
        // Without a nav host, no listener is added and onDestroyView has nothing to remove.
        hostFragment?.let {
            val controller = NavHostFragment.findNavController(it)
            val listener = CoordinatorDestinationListener(this)
            controller.addOnDestinationChangedListener(listener)
            removeDestinationListener = { controller.removeOnDestinationChangedListener(listener) }
        }
    }

    override fun onDestroyView() {
        // Detached before super so the controller stops calling back into a fragment whose view is
        // gone.
        removeDestinationListener?.invoke()
        removeDestinationListener = null
        super.onDestroyView()
    }

    fun getVisibleSteps(): List<InvitedDriverSteps> {
        // Sorted by stepNo first, then filtered. Example: when no licence is required, the result
        // is every step except DRIVERS_LICENSE, still in stepNo order.
        return InvitedDriverSteps.values().sortedBy { it.stepNo }.filter {
            if (it == InvitedDriverSteps.DRIVERS_LICENSE && !isDriversLicenseRequired()) {
                return@filter false
            }
            return@filter true
        }
    }

    /**
     * The licence is required unless the organization is DE and the access info is complete.
     * Example: a DE user with complete access info gets false, and a user from any other
     * organization gets true.
     */
    fun isDriversLicenseRequired() =
        viewModel.userRepository.getCurrentUser().organization != Organization.DE || !viewModel.userRepository.getCurrentUser()
            .toAccessInfo().isComplete()


    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the fragment leaves the foreground.
        requireActivity().hideKeyboard()
    }

    /**
     * Declared last, but the delegate resolves on first access, so onViewCreated can already use
     * it.
     */
    private val binding: FragmentInvitedDriverCoordinatorBinding by FragmentBindings.viewBinding(this, FragmentInvitedDriverCoordinatorBinding::bind)

}
