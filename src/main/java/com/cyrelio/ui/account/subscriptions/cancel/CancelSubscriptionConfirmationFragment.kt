package com.cyrelio.ui.account.subscriptions.cancel

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.databinding.FragmentConfirmationBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter

class CancelSubscriptionConfirmationFragment :
    BaseFragment(R.layout.fragment_confirmation) {

  val binding by z9_2.q(this, FragmentConfirmationBinding::bind)
  val args: CancelSubscriptionConfirmationFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no navigation icon there is no back arrow, so the continue button is the way out.
    setupToolbar(
        binding.toolbar.appBarLayout,
        navigationIcon = null,
        shadowVisible = true,
    )

    // The shared confirmation layout shows a finished result here: the loading indicator and
    // cancel button stay hidden, leaving one action.
    binding.loadingIndicator.isGone = true
    binding.confirmationIconView.setImageResource(R.drawable.ic_cross_in_circle)
    binding.confirmationTitleText.text =
        getLocalizedString("cancel_subscription_confirm_title")
    // The end date from the navigation arguments is formatted first, then fills the subtitle's
    // placeholder.
    binding.confirmationMessageText.text =
        getLocalizedString(
            "cancel_subscription_confirm_subtitle",
            DateFormatter.formatDate(args.endDate),
        )
    binding.cancelButton.isGone = true
    binding.confirmButton.text = getLocalizedString("button_continue")
    binding.confirmButton.setOnClickListener { findNavController().navigateUp() }
  }
}
