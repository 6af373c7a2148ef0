/*
 * Shows the user's subscriptions as a list and lets them cancel or change one. The fragment is its
 * own data source and delegate for the recycler view, so row count, layout and binding all read
 * `viewModel.subscriptions`, and the loading flag shows the spinner and disables row actions.
 * Tapping a row's options button stores that subscription on the view model and opens an action
 * sheet. The view model's three events then trigger navigation. Subscriptions are reloaded on
 * every resume.
 */
package com.cyrelio.ui.account.subscriptions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.ActionsBottomSheet
import app.binding.FragmentManageSubscriptionsBinding
import com.cyrelio.sharedmodels.subscription.Subscription
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.DefaultIntBase
import extensions.navigateSafely
import extensions.observe
import extensions.showDialog
import ui.divider.b_2
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageSubscriptionsFragment :
  BaseFragment(R.layout.fragment_manage_subscriptions), EasyRecyclerView.b_2, EasyRecyclerView.c_2 {

  private val binding: FragmentManageSubscriptionsBinding by FragmentBindings.viewBinding(this, FragmentManageSubscriptionsBinding::bind)

  private val viewModel: ManageSubscriptionsViewModel by viewModel()

  /**
   * Called by the view-model observer with the default `animated = true`, and once from
   * `onViewCreated` with `false`, so the first render skips the transition.
   */
  private fun updateUI(animated: Boolean = true) {
    binding.run {
      if (animated) {
        FragmentUtils.beginTransition(this@ManageSubscriptionsFragment, DefaultIntBase())
      }
      loadingIndicator.isVisible = viewModel.isLoading
      subscriptionsRecyclerView.q0()
    }
  }

  private fun handleError(e: Exception) {
    showErrorNotification(binding.notificationBar, e)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.run {
      setUpToolbar(
        toolbar.appBarLayout,
        title = getLocalizedString("account_subscriptions_title"),
        navIconResId = R.drawable.ic_arrow_back_white,
        green = true,
        showTextMenu = false,
        textMenuTitle = null
      )
      pageHeader.title =
        getLocalizedString("account_subscriptions_header_title")
      pageHeader.subtitle =
        getLocalizedString("account_subscriptions_header_subtitle")
      // The `override` methods below supply the list's rows and handle binding, so the fragment
      // must be registered as both.
      subscriptionsRecyclerView.setDataSource(this@ManageSubscriptionsFragment)
      subscriptionsRecyclerView.setDelegate(this@ManageSubscriptionsFragment)
    }

    // State changes re-run `updateUI`, and failures show a notification through `handleError`.
    ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

    // Each event carries a payload that is passed straight into the matching navigation
    // directions.
    observe(viewModel.alternativeEvent) {
      navigateSafely(CancelSubscriptionAlternativeDirections(it))
    }

    observe(viewModel.reasonEvent) {
      navigateSafely(CancelSubscriptionReasonDirections(it))
    }

    observe(viewModel.cancelledEvent) {
      navigateSafely(ChangeSubscriptionDirections(it))
    }

    updateUI(false)
  }

  override fun A0() {}

  /**
   * There is one row per subscription, so an empty list shows no rows.
   */
  override fun Z(recyclerView: EasyRecyclerView): Int = viewModel.subscriptions.size

  /**
   * Ids come from the row position, not the subscription: row 0 gives -2 and row 3 gives -5, so
   * each position gets a distinct negative id.
   */
  override fun e0(recyclerView: EasyRecyclerView, row: Int): Long = -2L - row

  override fun q0(recyclerView: EasyRecyclerView, divider: b_2): Int =
    R.layout.row_subscription

  override fun T(recyclerView: EasyRecyclerView) {}

  override fun t0(
    recyclerView: EasyRecyclerView,
    itemView: View,
  ): EasyRecyclerView.d_2 = SubscriptionRowViewModel(itemView, stringResources)

  override fun y0(
    recyclerView: EasyRecyclerView,
    viewHolder: EasyRecyclerView.d_2,
    divider: b_2,
  ) {
    // The cast holds because every holder is created by `t0` as a `SubscriptionRowViewModel`.
    val vm = viewHolder as SubscriptionRowViewModel
    // `divider.a` is used as the row index into `subscriptions` and must be within its bounds.
    val sub = viewModel.subscriptions[divider.a]
    // The options button is disabled while a load is in progress.
    val enabled = viewModel.isLoading.not()

    vm.binding.run {
      thirdText.text = sub.type.name
      secondText.text = vm.itemView.context.getString(
        com.cyrelio.R.string.text_space_text,
        ca_2.n(sub.type.monthlyFee, 0),
        vm.translate("subscription_fee_affix")
      )
      // An end date takes priority over a start date. When both are null, the text is null.
      firstText.text = if (sub.endDate != null) {
        vm.itemView.context.getString(
          com.cyrelio.R.string.text_colon_text,
          vm.translate("subscription_end_date"),
          DateFormatter.Companion.formatDateTimeWithYear(
            vm.itemView.context,
            sub.endDate!!.toEpochMilli()
          )
        )
      } else if (sub.startDate != null) {
        vm.itemView.context.getString(
          com.cyrelio.R.string.text_colon_text,
          vm.translate("subscription_start_date"),
          DateFormatter.Companion.formatDateTimeWithYear(
            vm.itemView.context,
            sub.startDate!!.toEpochMilli()
          )
        )
      } else null

      // Active and pending subscriptions show at full opacity with options. Inactive ones are
      // dimmed to half opacity, and their options button is hidden.
      when (sub.state) {
        is Subscription.SubscriptionState.ActiveState,
        is Subscription.SubscriptionState.PendingActivation -> {
          vm.binding.run {
            optionsButton.isVisible = true
            thirdText.alpha = 1f
            secondText.alpha = 1f
            firstText.alpha = 1f
          }
        }

        is Subscription.SubscriptionState.InactiveState -> {
          vm.binding.run {
            optionsButton.isVisible = false
            thirdText.alpha = .5f
            secondText.alpha = .5f
            firstText.alpha = .5f
          }
        }
      }

      optionsButton.isEnabled = enabled
      // The listener calls whatever lambda is current. Because that lambda is reassigned on every
      // bind, a recycled view always acts on the subscription it now shows.
      optionsButton.setOnClickListener { vm.onOptionsButtonClicked() }
      // The subscription is stored on the view model first, because `onActionSelected` receives
      // only the action.
      vm.onOptionsButtonClicked = {
        viewModel.subscription = sub
        val actions = listOf(SubscriptionAction.CANCEL, SubscriptionAction.CHANGE)
        val actionItems = actions.map { action ->
          ActionsBottomSheet.Action(
            title = when (action) {
              SubscriptionAction.CANCEL -> getLocalizedString("account_subscriptions_cancel_subscription")
              SubscriptionAction.CHANGE -> getLocalizedString("account_subscriptions_change_subscription")
            }
          )
        }
        showDialog(
          ActionsBottomSheet(actionItems) { index ->
            viewModel.onActionSelected(actions[index])
          }
        )
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Reloading on each resume refreshes the list whenever the user comes back to this screen.
    viewModel.loadSubscriptions()
  }
}
