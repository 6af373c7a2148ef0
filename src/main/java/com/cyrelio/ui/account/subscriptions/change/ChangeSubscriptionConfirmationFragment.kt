/*
 * Shows a fixed success screen after a subscription change. It fills the confirmation layout with
 * localized texts, putting the value from the navigation arguments into the subtitle. A single
 * continue button leads back to subscription management.
 */
package com.cyrelio.ui.account.subscriptions.change

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import app.binding.ConfirmationBinding
import extensions.navigateSafely

class ChangeSubscriptionConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {

    private val args by navArgs<ChangeSubscriptionConfirmationFragmentArgs>()
    private val binding by FragmentBindings.viewBinding(this, ConfirmationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.toolbar.appBarLayout, navIconResId = null, showTextMenu = false, textMenuTitle = null)

        // This screen needs neither the loading indicator nor the cancel button, so both are
        // hidden and only the continue button is left.
        binding.loadingIndicator.setVisibility(View.GONE)
        binding.confirmationIconView.setImageResource(R.drawable.ic_check_in_circle)
        binding.confirmationTitleText.text = getLocalizedString("change_subscription_confirmation_title")
        // args.value is passed as the format argument of the localized subtitle.
        binding.confirmationMessageText.text = getLocalizedString("change_subscription_confirmation_subtitle", args.value)
        binding.cancelButton.setVisibility(View.GONE)
        binding.confirmButton.text = getLocalizedString("button_continue")
        // The continue button goes back to subscription management through the
        // backToManageSubscriptions action.
        binding.confirmButton.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.backToManageSubscriptions)) }

    }
}
