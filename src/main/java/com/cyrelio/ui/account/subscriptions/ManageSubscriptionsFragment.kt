package com.cyrelio.ui.account.subscriptions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ha
import com.google.android.gms.internal.mlkit_vision_face.ca
import com.google.android.gms.internal.mlkit_vision_text_common.z9
import com.cyrelio.R
import com.cyrelio.components.ActionsBottomSheet
import app.binding.FragmentManageSubscriptionsBinding
import com.cyrelio.sharedmodels.subscription.Subscription
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.ClickDispatcher
import com.cyrelio.utils.ChangeAnimation
import com.cyrelio.utils.DateFormatter
import divider.DividerItem
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageSubscriptionsFragment :
  BaseFragment(R.layout.fragment_manage_subscriptions), EasyRecyclerView.DataSource, EasyRecyclerView.Delegate {

  private val binding: FragmentManageSubscriptionsBinding by z9.q(this, FragmentManageSubscriptionsBinding::bind)

  private val viewModel: ManageSubscriptionsViewModel by viewModel()

  private fun updateUI(animated: Boolean = true) {
    binding.run {
      if (animated) {
        // The animation is started before the visibility and row changes so that they are
        // animated.
        FragmentUtils.animateChanges(this@ManageSubscriptionsFragment, ChangeAnimation())
      }
      loadingIndicator.isVisible = viewModel.isLoading
      subscriptionsRecyclerView.reloadData()
    }
  }

  private fun handleError(e: Exception) {
    showError(binding.notificationBar, e)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.run {
      setupToolbar(
        toolbar.appBarLayout,
        getLocalizedString("account_subscriptions_title"),
        navigationIconRes = R.drawable.ic_arrow_back_white,
        showNavigationIcon = true,
      )
      pageHeader.title =
        getLocalizedString("account_subscriptions_header_title")
      pageHeader.subtitle =
        getLocalizedString("account_subscriptions_header_subtitle")
      subscriptionsRecyclerView.dataSource = this@ManageSubscriptionsFragment
      subscriptionsRecyclerView.delegate = this@ManageSubscriptionsFragment
    }

    ha.v(this, viewModel, ::updateUI, ::handleError)

    FragmentUtils.observe(this, viewModel.alternativeEvent) {
      FragmentUtils.navigate(this, CancelSubscriptionAlternativeDirections(it))
    }

    FragmentUtils.observe(this, viewModel.reasonEvent) {
      FragmentUtils.navigate(this, CancelSubscriptionReasonDirections(it))
    }

    FragmentUtils.observe(this, viewModel.cancelledEvent) {
      FragmentUtils.navigate(this, ChangeSubscriptionDirections(it))
    }

    // The first draw is not animated. Later updates through updateUI animate by default.
    updateUI(false)
  }

  override fun initialize() {}

  override fun numberOfRows(recyclerView: EasyRecyclerView): Int = viewModel.subscriptions.size

  /**
   * Ids come from the row position alone: row 0 gets -2 and row 1 gets -3. They are always
   * negative, never -1, and stay distinct per row.
   */
  override fun idForRow(recyclerView: EasyRecyclerView, row: Int): Long = -2L - row

  override fun layoutForRow(recyclerView: EasyRecyclerView, divider: DividerItem): Int =
    R.layout.row_subscription

  override fun onRecyclerAttached(recyclerView: EasyRecyclerView) {}

  override fun createViewHolder(
    recyclerView: EasyRecyclerView,
    itemView: View,
  ): EasyRecyclerView.ViewHolder = SubscriptionRowViewModel(itemView, localizer)

  override fun prepareViewHolderForDisplay(
    recyclerView: EasyRecyclerView,
    viewHolder: EasyRecyclerView.ViewHolder,
    divider: DividerItem,
  ) {
    val vm = viewHolder as SubscriptionRowViewModel
    val sub = viewModel.subscriptions[divider.position]
    val enabled = viewModel.isLoading.not()

    vm.binding.run {
      thirdText.text = sub.type.name
      secondText.text = vm.itemView.context.getString(
        com.cyrelio.R.string.text_space_text,
        ca.n(sub.type.price, 0),
        vm.translate("subscription_fee_affix")
      )
      // An end date takes priority over a start date. With neither date the first line is cleared
      // to null.
      firstText.text = if (sub.endDate != null) {
        vm.itemView.context.getString(
          com.cyrelio.R.string.text_colon_text,
          vm.translate("subscription_end_date"),
          DateFormatter.formatDateTimeWithYear(
            vm.itemView.context,
            sub.endDate!!.toEpochMilli()
          )
        )
      } else if (sub.startDate != null) {
        vm.itemView.context.getString(
          com.cyrelio.R.string.text_colon_text,
          vm.translate("subscription_start_date"),
          DateFormatter.formatDateTimeWithYear(
            vm.itemView.context,
            sub.startDate!!.toEpochMilli()
          )
        )
      } else null

      // Rows are reused, so each branch sets the button visibility and all three alpha values.
      // Otherwise a row could keep the state of the subscription shown before it.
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

      // While a load is running the options button is bound disabled. updateUI reloads the rows,
      // so the button follows isLoading.
      optionsButton.isEnabled = enabled
      optionsButton.setOnClickListener(ClickDispatcher(vm, 5))
      // The chosen subscription is stored on the view model before the sheet opens, so
      // onActionSelected applies to this row's subscription.
      vm.onOptionsButtonClicked = {
        viewModel.subscription = sub
        val actions = listOf(SubscriptionAction.CANCEL, SubscriptionAction.CHANGE)
        val actionItems = actions.map { action ->
          ActionsBottomSheet.Action2(
            title = when (action) {
              SubscriptionAction.CANCEL -> getLocalizedString("account_subscriptions_cancel_subscription")
              SubscriptionAction.CHANGE -> getLocalizedString("account_subscriptions_change_subscription")
            }
          )
        }
        FragmentUtils.showBottomSheet(
          this@ManageSubscriptionsFragment,
          ActionsBottomSheet(actionItems) { index ->
            viewModel.onActionSelected(actions[index])
          }
        )
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Subscriptions reload on every resume, including the return from the cancel or change
    // screens.
    viewModel.loadSubscriptions()
  }
}
