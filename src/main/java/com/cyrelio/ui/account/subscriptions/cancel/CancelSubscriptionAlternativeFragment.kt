/*
 * Shows the offer made before cancelling: the current plan and a free plan side by side, filled
 * from the event passed as a navigation argument, with localized labels. Cancelling moves on to
 * the reason screen with the current subscription, and switching opens the subscription change
 * screen. Nothing here alters a subscription itself. Every value comes from args, so navigation to
 * this fragment must supply that event.
 */
package com.cyrelio.ui.account.subscriptions.cancel

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentCancelSubscriptionAlternativeBinding
import com.cyrelio.ui.BaseFragment
import extensions.navigateSafely

class CancelSubscriptionAlternativeFragment :
    BaseFragment(R.layout.fragment_cancel_subscription_alternative) {

  val binding by
      FragmentBindings.viewBinding(this, FragmentCancelSubscriptionAlternativeBinding::bind)
  /**
   * navArgs reads the arguments lazily on first access, which happens here only in onViewCreated.
   */
  val args: CancelSubscriptionAlternativeFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setUpToolbar(
        binding.toolbar.appBarLayout,
        title = getLocalizedString("cancel_subscription_alternative_title"),
        navIconResId = R.drawable.ic_arrow_back_white,
        green = true,
        showTextMenu = false,
        textMenuTitle = null,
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

    // Each plan card gets a header, the plan name, the price description and a price line. The
    // price line is built from the text_space_text resource, which joins the formatted monthly
    // price with the localized per-month label.
    binding.currentSubscriptionView.bind(
        getLocalizedString("subscription_current_subscription_header_title"),
        args.cancelSubscriptionAlternativeEvent.currentPossibleSubscription.type.name,
        args.cancelSubscriptionAlternativeEvent.currentPossibleSubscription
            .prices
            .subscriptionDescription,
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

    // Same arguments as the current card, taken from the free plan. When the event comes from
    // ManageSubscriptionsViewModel, this plan's monthly price is exactly 0.0.
    binding.freeSubscriptionView.bind(
        getLocalizedString("subscription_free_subscription_header_title"),
        args.cancelSubscriptionAlternativeEvent.freePossibleSubscription.type.name,
        args.cancelSubscriptionAlternativeEvent.freePossibleSubscription.prices.subscriptionDescription,
        getString(
                R.string.text_space_text,
                ca_2.n(
                    args.cancelSubscriptionAlternativeEvent.freePossibleSubscription.type
                        .monthlyPrice,
                    0),
                getLocalizedString("price_per_month"),
            ),
    )

    // Cancelling goes on to the reason, switching to the change of subscription, as the first commit's click handlers
    // for these buttons (ViewClickRouter, CustomerSupportClickListener) do; neither changes the subscription here.
    val event = args.cancelSubscriptionAlternativeEvent
    // Both handlers use the event captured above, so they send the same argument values that
    // filled the cards.
    binding.cancelButton.setOnClickListener {
      // The reason event is built from the current subscription and its matching possible plan,
      // the same two-argument form the view model uses when it skips this screen.
      navigateSafely(ToCancelSubscriptionReasonAction(CancelSubscriptionReasonEvent(event.currentSubscription, event.currentPossibleSubscription)))
    }
    // Only the current subscription is passed on; the free plan shown above is not part of the
    // navigation.
    binding.switchButton.setOnClickListener { navigateSafely(ToChangeSubscriptionAction(event.currentSubscription)) }
  }
}
