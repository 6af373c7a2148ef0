/*
 * Shows the account details menu: onViewCreated sets up the toolbar and localized labels, wires
 * four buttons to navigation actions, and subscribes updateUI and handleError to the view model.
 * updateUI shows or hides the company details button from the current user's access state. It is
 * also called once directly at setup, so the first layout matches that state.
 */
package com.cyrelio.ui.account.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentAccountDetailsBinding
import com.cyrelio.ui.BaseFragment
import extensions.navigateSafely
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountDetailsFragment : BaseFragment(R.layout.fragment_account_details) {

    private val binding: FragmentAccountDetailsBinding by FragmentBindings.viewBinding(this, FragmentAccountDetailsBinding::bind)

    private val viewModel: AccountDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("account_details_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.headerLayout.titleView.text = getLocalizedString("account_details_header_title")
        binding.personalDetailsButton.text = getLocalizedString("account_details_personal_details_button")
        binding.companyDetailsButton.text = getLocalizedString("account_details_company_details_button")
        binding.changePasswordButton.text = getLocalizedString("account_details_change_password_button")
        binding.deleteAccountButton.text = getLocalizedString("account_details_delete_account_button")

        binding.personalDetailsButton.setOnClickListener {
            // Each account screen opens on top of this one.
            navigateSafely(ActionOnlyNavDirections(R.id.toAccountPersonalDetails))
        }
        binding.companyDetailsButton.setOnClickListener {
            navigateSafely(ActionOnlyNavDirections(R.id.toAccountCompanyDetails))
        }
        binding.changePasswordButton.setOnClickListener {
            navigateSafely(ActionOnlyNavDirections(R.id.toAccountChangePassword))
        }
        binding.deleteAccountButton.setOnClickListener {
            navigateSafely(ActionOnlyNavDirections(R.id.toDeleteAccount))
        }

        // Refresh the UI on view model updates and show errors in the notification bar
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // The first update skips the transition, so the button's starting visibility is set
        // without animating as the screen appears.
        updateUI(applyTransition = false)
    }

    /**
     * Reads the user from userRepository on every call, so each update uses the latest stored user
     * rather than a cached value.
     */
    fun updateUI(applyTransition: Boolean = true) {
        if (applyTransition) {
            FragmentUtils.beginDefaultTransition(this)
        }

        // The expression reduces to !k() && (h() || i()): with k false, h false and i true it
        // gives !(false || (true && false)), which is true, so the button shows; whenever k() is
        // true the button hides, whatever h and i return.
        binding.companyDetailsButton.isVisible = viewModel.userRepository.getUser().toAccessInfo().let { state ->
            !(state.k() || !state.h() && !state.i())
        }
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

}
