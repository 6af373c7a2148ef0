/*
 * Final screen after a cancellation: it shows a cross icon, a localized title and a message with
 * the subscription end date from the navigation arguments. A single continue button leads back to
 * the subscription list. The shared confirmation layout's loading indicator and cancel button are
 * hidden, and the toolbar has no navigation icon, so continue is the only exit shown.
 */
package com.cyrelio.ui.account.subscriptions.cancel

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.ConfirmationBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import extensions.navigateSafely

class CancelSubscriptionConfirmationFragment :
    BaseFragment(R.layout.fragment_confirmation) {

  val binding by FragmentBindings.viewBinding(this, ConfirmationBinding::bind)
  val args: CancelSubscriptionConfirmationFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setUpToolbar(
        binding.toolbar.appBarLayout,
        navIconResId = null,
        showTextMenu = false,
        textMenuTitle = null,
    )

    binding.loadingIndicator.isGone = true
    binding.confirmationIconView.setImageResource(R.drawable.ic_cross_in_circle)
    binding.confirmationTitleText.text =
        getLocalizedString("cancel_subscription_confirm_title")
    // endDate is formatted from its ISO form before it is inserted as the message's argument.
    binding.confirmationMessageText.text =
        getLocalizedString(
            "cancel_subscription_confirm_subtitle",
            DateFormatter.Companion.formatIsoDate(args.endDate),
        )
    binding.cancelButton.isGone = true
    binding.confirmButton.text = getLocalizedString("button_continue")
    // Back to a new list of the subscriptions, as the first commit's click handler for this button
    // (CustomerSupportSecondaryClickListener) does.
    binding.confirmButton.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.backToManageSubscriptions)) }
  }
}
