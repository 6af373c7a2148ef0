/*
 * Shows the current user's cards in a list and lets them run per-card actions, add a card, and see
 * timed notifications about results. The view model supplies the card list, the loading flag and
 * the current user, and raises events that this fragment turns into navigation, alert dialogs or
 * the notification bar. The fragment serves as both data source and delegate of the recycler view:
 * it reports the row count, ids and row layout, and binds each row with a button that opens an
 * action sheet. Every state change, whether a view-model update or an assignment to pendingEvent,
 * ends in updateUI, which redraws visibility and the list. onViewCreated sets up listeners and
 * observers first and only then runs one non-animated updateUI.
 */
package com.cyrelio.ui.account.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.components.ActionsBottomSheet
import com.cyrelio.components.NotificationBar
import app.binding.FragmentManageCardsBinding
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.CardStatus
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.viewBinding
import extensions.applyDefaultTransition
import extensions.showDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2

class ManageCardsFragment :
    BaseFragment(R.layout.fragment_manage_cards),
    EasyRecyclerView.b_2,
    EasyRecyclerView.c_2 {

    // The event or error whose notification is currently shown
    private var pendingEvent: Any? = null
        set(value) {
            field = value
            // Every assignment triggers an animated redraw, including the reset to null when a
            // timer expires, so the notification bar's visibility always follows this field.
            updateUI(animate = true)
        }
    private val binding by viewBinding(FragmentManageCardsBinding::bind)
    /**
     * Both optional events in the arguments come from an earlier screen and are shown shortly
     * after this one appears.
     */
    private val args by navArgs<ManageCardsFragmentArgs>()
    private val viewModel: ManageCardsViewModel by viewModel()

    override fun Z(recyclerView: EasyRecyclerView): Int {
        // The row count is read live from the view model's list, so it matches whatever list is
        // present when the recycler asks.
        return viewModel.cards.size
    }

    override fun e0(recyclerView: EasyRecyclerView, position: Int): Long {
        // Ids come from position alone: position 0 gives -2 and position 3 gives -5, so they are
        // distinct and negative but follow a row's slot rather than the card in it.
        return -2L - position
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("account_cards_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )
            pageHeader.title = getLocalizedString("account_cards_header_title")
            addCardButton.text = getLocalizedString("account_drivers_add_card_button")

            cardsRecyclerView.setDataSource(this@ManageCardsFragment)
            cardsRecyclerView.setDelegate(this@ManageCardsFragment)

            addCardButton.setOnClickListener {
                // With no subscription, or one without a free card slot, the close event fires.
                // Only an available slot fires the dismiss event, which opens the add-card flow.
                if (viewModel.currentUser.currentSubscription?.hasAvailableCardSlot == true) {
                    viewModel.dismissEvents.call()
                } else {
                    viewModel.closeEvents.call()
                }
            }
        }

        // Each value update from the view model redraws with animation, and reported exceptions go
        // to handleError.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            {
                updateUI(animate = true)
            },
            ::handleError,
        )

        viewModel.cardActionEvents.observe(viewLifecycleOwner) { event ->
            showCardActionSuccessNotification(event)
        }
        viewModel.changePinEvents.observe(viewLifecycleOwner) { card ->
            findNavController().navigate(ToChangePinCodeFlowArgs(card, false))
        }
        viewModel.dismissEvents.observe(viewLifecycleOwner) {
            findNavController().navigate(ManageCardsFragmentDirections.toAddCardFlow())
        }
        // The event destructures as driver then card, while the navigation args take card then
        // driver.
        viewModel.replaceDriverEvents.observe(viewLifecycleOwner) { (driver, card) ->
            findNavController().navigate(ToReplaceCardFlowArgs(card, driver))
        }
        // The OK button has no listener, so it only dismisses the alert saying that no card slot
        // is free.
        viewModel.closeEvents.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getLocalizedString("alert_no_available_card_slots_title"))
                .setMessage(getLocalizedString("alert_no_available_card_slots_subtitle"))
                .setPositiveButton(getLocalizedString("button_ok"), null)
                .show()
        }

        // Both posts use the same 500 ms delay and run in posting order, so when both arguments
        // are set the status notification runs second and ends up in pendingEvent.
        if (args.cardActionSuccessEvent != null) {
            view.postDelayed({
                showCardActionSuccessNotification(args.cardActionSuccessEvent!!)
            }, 500L)
        }
        if (args.cardStatusEvent != null) {
            view.postDelayed({
                showCardStatusNotification(args.cardStatusEvent!!)
            }, 500L)
        }

        // The first draw skips the transition so the screen appears in its final state.
        updateUI(animate = false)
    }

    override fun y0(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2,
    ) {
        // The cast holds because t0 creates every holder as a CardRowViewHolder.
        val holder = viewHolder as CardRowViewHolder
        val card = viewModel.cards[item.a]
        // Rows are bound as disabled while the view model is loading; this is read only at bind
        // time.
        val isEnabled = !isReadOnly

        holder.binding.apply {
            driverNameTextView.text = card.user?.fullName()
            // Rows without a user hide the name view rather than showing an empty line.
            driverNameTextView.isGone = card.user == null
            numberTextView.text = card.number.toString()
            cardImageView.setImageResource(
                when (card.type) {
                    Card.Type.OV_CHIP_CARD -> R.drawable.ic_ov_chipcard
                    else -> R.drawable.ic_cyrelio_card_logo
                },
            )
            statusTextView.text = when (card.status) {
                Card.Status.ACTIVE -> stringResources.translate("card_state_active")
                Card.Status.INACTIVE -> stringResources.translate("card_state_inactive")
                Card.Status.SUSPENDED -> stringResources.translate("card_state_suspended")
                Card.Status.DELETED -> stringResources.translate("card_state_deleted")
            }
            statusTextView.setTextColor(
                holder.itemView.context.getColor(
                    when (card.status) {
                        Card.Status.ACTIVE -> R.color.uiGreen
                        else -> R.color.tBodySecondary
                    },
                ),
            )
            actionButton.isEnabled = isEnabled
            // The listener looks up onOptionsButtonClicked when tapped, so the lambda assigned
            // below at the latest bind, with its card, is the one that runs.
            actionButton.setOnClickListener {
                holder.onOptionsButtonClicked?.invoke()
            }
        }
        // The card is recorded on the view model before the sheet opens, so it is already set when
        // onActionSelected runs.
        holder.onOptionsButtonClicked = {
            // Show options
            viewModel.selectedCard = card
            val options = listOfNotNull(
                CardAction.REQUEST_PIN,
                CardAction.CHANGE_PIN,
                when (card.status) {
                    Card.Status.ACTIVE -> CardAction.SUSPEND
                    else -> CardAction.ACTIVATE
                },
                CardAction.REPLACE.takeIf { viewModel.currentUser.accessInfo.isCustomer() },
                CardAction.PERMANENTLY_BLOCK,
            )
            val actions = options.map { ActionsBottomSheet.Action(getActionLabel(it)) }
            showDialog(
                ActionsBottomSheet(actions) { index ->
                    val action = options[index]
                    // Only the two destructive actions get a title and subtitle; every other
                    // action leaves both null and skips the dialog.
                    val title = when (action) {
                        CardAction.SUSPEND -> getLocalizedString("alert_confirm_suspend_card_title")
                        CardAction.PERMANENTLY_BLOCK -> getLocalizedString("alert_confirm_block_card_title")
                        else -> null
                    }
                    val subtitle = when (action) {
                        CardAction.SUSPEND -> getLocalizedString("alert_confirm_suspend_card_subtitle")
                        CardAction.PERMANENTLY_BLOCK -> getLocalizedString("alert_confirm_block_card_subtitle")
                        else -> null
                    }
                    when (action) {
                        // Suspending and blocking need a confirm press whose button repeats the
                        // action label; cancel does nothing. Every other action goes straight to
                        // the view model.
                        CardAction.SUSPEND, CardAction.PERMANENTLY_BLOCK -> {
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(title)
                                .setMessage(subtitle)
                                .setNegativeButton(getLocalizedString("button_cancel"), null)
                                .setPositiveButton(getActionLabel(action)) { _, _ ->
                                    viewModel.onActionSelected(action)
                                }
                                .show()
                        }

                        else -> viewModel.onActionSelected(action)
                    }
                },
            )
        }
    }

    /**
     * The when is exhaustive, so a new CardAction value fails to compile here until it has a
     * label.
     */
    private fun getActionLabel(action: CardAction): String {
        return when (action) {
            CardAction.SUSPEND -> getLocalizedString("account_cards_suspend_card")
            CardAction.PERMANENTLY_BLOCK -> getLocalizedString("account_cards_block_card")
            CardAction.CHANGE_PIN -> getLocalizedString("account_cards_change_pin")
            CardAction.REQUEST_PIN -> getLocalizedString("account_cards_request_pin")
            CardAction.REPLACE -> getLocalizedString("account_cards_replace_card")
            CardAction.ACTIVATE -> getLocalizedString("account_cards_activate_card")
        }
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
        // Assigning the exception shows the bar through the setter; the coroutine is tied to the
        // view lifecycle and is cancelled when the view is destroyed.
        pendingEvent = exception
        viewLifecycleOwner.lifecycleScope.launch {
            delay(NotificationBar.DURATION)
            // Clearing only when the same exception is still pending keeps an older timer from
            // hiding a newer notification. If A is shown and B follows a second later, A's timer
            // finds B and leaves it, and B's own timer clears it.
            if (pendingEvent == exception) {
                pendingEvent = null
            }
        }
    }

    private fun showCardActionSuccessNotification(event: CardActionSuccessEvent) {
        val (card, action) = event
        val title = when (action) {
            CardAction.SUSPEND -> getLocalizedString("alert_card_suspended_title")
            CardAction.PERMANENTLY_BLOCK -> getLocalizedString("alert_card_blocked_title")
            CardAction.CHANGE_PIN -> getLocalizedString("alert_card_pin_changed_title")
            CardAction.REQUEST_PIN -> getLocalizedString("alert_card_pin_requested_title")
            // A REPLACE event throws IllegalStateException here, so replace results must never
            // reach this method.
            CardAction.REPLACE -> error("Should not show a notification when replacing a card")
            CardAction.ACTIVATE -> getLocalizedString("alert_card_activated_title")
        }
        val subtitle = when (action) {
            // Each subtitle formats the card number into its string, for example the number of the
            // suspended card.
            CardAction.SUSPEND -> getLocalizedString("alert_card_suspended_subtitle", card.number.toString())
            CardAction.PERMANENTLY_BLOCK -> getLocalizedString("alert_card_blocked_subtitle", card.number.toString())
            CardAction.CHANGE_PIN -> getLocalizedString("alert_card_pin_changed_subtitle", card.number.toString())
            CardAction.REQUEST_PIN -> getLocalizedString("alert_card_pin_requested_subtitle", card.number.toString())
            CardAction.REPLACE -> error("Should not show a notification when replacing a card")
            CardAction.ACTIVATE -> getLocalizedString("alert_card_activated_subtitle", card.number.toString())
        }
        binding.notificationBar.showInfo(title, subtitle)
        // This follows the same timed-clear rule as handleError, compared with equals on the
        // event.
        pendingEvent = event
        viewLifecycleOwner.lifecycleScope.launch {
            delay(NotificationBar.DURATION)
            if (pendingEvent == event) {
                pendingEvent = null
            }
        }
    }

    private fun showCardStatusNotification(event: CardStatusEvent) {
        val (status, driver) = event
        val title = when (status) {
            CardStatus.REQUESTED -> getLocalizedString("alert_card_requested_title")
            CardStatus.ADDED -> getLocalizedString("alert_card_added_title")
            CardStatus.NO_CARD_ADDED -> getLocalizedString("alert_replace_card_title")
            CardStatus.CARD_COULD_NOT_BE_BLOCKED -> getLocalizedString("alert_replace_card_title")
        }
        val subtitle = when (status) {
            // When the driver or their name is null, REQUESTED and ADDED both fall back to the
            // same without-driver subtitle.
            CardStatus.REQUESTED -> if (driver?.fullName() != null) getLocalizedString("alert_card_requested_subtitle", driver.fullName()) else getLocalizedString("alert_card_requested_without_driver_subtitle")
            CardStatus.ADDED -> if (driver?.fullName() != null) getLocalizedString("alert_card_added_subtitle", driver.fullName()) else getLocalizedString("alert_card_requested_without_driver_subtitle")
            // NO_CARD_ADDED and CARD_COULD_NOT_BE_BLOCKED share the replace-card title and differ
            // only in subtitle.
            CardStatus.NO_CARD_ADDED -> getLocalizedString("alert_replace_card_add_new_card_failed_subtitle")
            CardStatus.CARD_COULD_NOT_BE_BLOCKED -> getLocalizedString("alert_replace_card_failed_subtitle")
        }
        binding.notificationBar.showInfo(title, subtitle)
        pendingEvent = event
        viewLifecycleOwner.lifecycleScope.launch {
            delay(NotificationBar.DURATION)
            if (pendingEvent == event) {
                pendingEvent = null
            }
        }
    }

    /**
     * Read-only is recomputed on each access, so updateUI and row binding always see the current
     * loading flag.
     */
    private val isReadOnly get() = viewModel.isLoading

    private fun updateUI(animate: Boolean) {
        // The transition starts before any visibility change so that the changes below are
        // animated.
        if (animate) applyDefaultTransition()
        binding.apply {
            loadingIndicator.isVisible = isReadOnly
            notificationBar.isVisible = pendingEvent != null
            // Adding cards is offered only to contract holders, and never while loading.
            addCardButton.isVisible = !isReadOnly && viewModel.currentUser.accessInfo.isCustomer()
            cardsRecyclerView.q0()
        }
    }

    override fun t0(
        recyclerView: EasyRecyclerView,
        itemView: View,
    ): EasyRecyclerView.d_2 {
        // Creates a CardRowViewHolder for every row; the cast in y0 relies on this.
        return CardRowViewHolder(itemView)
    }

    override fun T(recyclerView: EasyRecyclerView) {
    }

    override fun A0() {
    }

    override fun q0(recyclerView: EasyRecyclerView, section: b_2): Int {
        // Every section uses the same card row layout.
        return R.layout.row_card
    }
}
