package com.cyrelio.ui.account.subscriptions.cancel

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import app.binding.FragmentCancelSubscriptionAlternativeBinding
import com.cyrelio.ui.BaseFragment

class CancelSubscriptionAlternativeFragment :
    BaseFragment(R.layout.fragment_cancel_subscription_alternative) {

  val binding by
      z9_2.q(this, FragmentCancelSubscriptionAlternativeBinding::bind)
  /**
   * The navigation event carries both plans shown here; no view model state is read.
   */
  val args: CancelSubscriptionAlternativeFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar(
        binding.toolbar.appBarLayout,
        title = getLocalizedString("cancel_subscription_alternative_title"),
        navigationIcon = R.drawable.ic_arrow_back_white,
        shadowVisible = true,
    )

    binding.pageHeader.setTitle(
        getLocalizedString("cancel_subscription_alternative_header_title"))
    binding.pageHeader.setSubtitle(
        getLocalizedString("cancel_subscription_alternative_header_subtitle"))
    binding.recommendationTitleTextView.text =
        getLocalizedString("cancel_subscription_alternative_recommendation_title")
    binding.cancelButton.text =
        getLocalizedString("cancel_subscription_alternative_cancel_button")
    binding.switchButton.text =
        getLocalizedString("cancel_subscription_alternative_switch_button")

    // Price text fills text_space_text with the monthly price passed through ca_2.n with 0,
    // followed by the localized per-month suffix.
    binding.currentSubscriptionView.bind(
        header = getLocalizedString("subscription_current_subscription_header_title"),
        title =
            args.cancelSubscriptionAlternativeEvent.currentPossibleSubscription.type.name,
        description =
            args.cancelSubscriptionAlternativeEvent.currentPossibleSubscription
                .prices
                .description,
        price =
            getString(
                R.string.text_space_text,
                ca_2.n(
                    args.cancelSubscriptionAlternativeEvent.currentPossibleSubscription
                        .type
                        .monthlyPrice,
                    0),
                getLocalizedString("price_per_month"),
            ),
    )

    // Built the same way as the current plan card so the two can be compared; a 0.0 price goes
    // through the same formatting.
    binding.freeSubscriptionView.bind(
        header = getLocalizedString("subscription_free_subscription_header_title"),
        title =
            args.cancelSubscriptionAlternativeEvent.freePossibleSubscription.type.name,
        description =
            args.cancelSubscriptionAlternativeEvent.freePossibleSubscription.prices.description,
        price =
            getString(
                R.string.text_space_text,
                ca_2.n(
                    args.cancelSubscriptionAlternativeEvent.freePossibleSubscription.type
                        .monthlyPrice,
                    0),
                getLocalizedString("price_per_month"),
            ),
    )

    // Both buttons only navigate up; neither changes the subscription from this screen.
    binding.cancelButton.setOnClickListener { findNavController().navigateUp() }
    binding.switchButton.setOnClickListener { findNavController().navigateUp() }
  }
}
