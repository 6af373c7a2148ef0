/*
 * Shows the sign-up screen where the user picks a card type, acting as both data source and
 * delegate for an EasyRecyclerView built from the view model's card type list. Row taps store the
 * chosen type in the view model, and an OV card number typed into a row is written back to it.
 * Each change the view model reports redraws the screen through updateUI, and errors become
 * notification bar messages. The continue button asks the view model to proceed, and its continue
 * event moves to the PIN code step through the enclosing sign-up coordinator.
 */
package com.cyrelio.ui.signup.selectCard

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.CardTypesBinding
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.repository.keycard.CardException
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.SelectableCardTypeRowViewHolder
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.utils.DefaultIntBase
import com.instabug.library.logging.d_2
import extensions.beginDelayedTransition
import extensions.navigate
import extensions.observeEvent
import extensions.parentFragments
import ui.divider.b_2
import extensions.implies
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpSelectCardTypeFragment : BaseFragment(R.layout.fragment_signup_select_card_type), EasyRecyclerView.b_2,
    EasyRecyclerView.c_2 {
    private val args: SignUpSelectCardTypeFragmentArgs by navArgs()

    private val viewModel: SignUpSelectCardTypeViewModel by viewModel {
        d_2.x(args)
    }

    private val binding by FragmentBindings.viewBinding(this, CardTypesBinding::bind)

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.SIGNUP_CARD_SCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            pageHeader.title = getLocalizedString("signup_card_header_title")
            pageHeader.subtitle = getLocalizedString("signup_card_header_subtitle")
            continueButton.text = getLocalizedString("button_continue")
            cardTypesRecyclerView.setDataSource(this@SignUpSelectCardTypeFragment)
            cardTypesRecyclerView.setDelegate(this@SignUpSelectCardTypeFragment)
            continueButton.setOnClickListener {
                analyticsTracker.track(TrackingEvent.SIGNUP_CARD_CONTINUE)
                viewModel.onContinueSelected()
            }
        }


        // The first lambda refreshes the screen with animation on each reported change. The second
        // shows specific info messages for the two card exceptions and passes any other exception
        // to the generic error notification.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            {
                updateUI(true)
            },
            { error: Exception ->
                when (error) {
                    is CardException.InvalidCardException -> {
                        binding.notificationBar.showInfo(
                            getLocalizedString("alert_card_invalid_title"),
                            getLocalizedString("alert_card_invalid_subtitle")
                        )
                    }

                    is CardException.CardAlreadyInUseException -> {
                        binding.notificationBar.showInfo(
                            getLocalizedString("alert_card_already_in_use_title"),
                            getLocalizedString("alert_card_already_in_use_subtitle")
                        )
                    }

                    else -> showErrorNotification(binding.notificationBar, error)
                }
            })
        // Uses the first SignUpCoordinatorFragment among the parent fragments; if there is none,
        // or it has no nav host, the safe calls skip navigation.
        observeEvent(viewModel.continueEvent) {
            parentFragments.filterIsInstance<SignUpCoordinatorFragment>().firstOrNull()?.navHostFragment
                ?.navigate(ActionOnlyNavDirections(R.id.toCreatePinCode))
        }
        // Sets the initial button, loader and list state without a transition, before any observed
        // change arrives.
        updateUI(false)
    }

    // UI
    private fun updateUI(animate: Boolean) {
        // Animate changes
        val binding = this.binding
        // Only refreshes triggered by the view model animate. The button below is enabled only
        // when nothing is loading and a card type is selected; the OV chip card check is combined
        // with the validator result for the typed number.
        if (animate) {
            beginDelayedTransition(DefaultIntBase())
        }
        // Update continue button
        binding.continueButton.isEnabled =
            !viewModel.isLoading && viewModel.selectedCardType.let { cardType ->
                cardType != null && implies(
                    cardType.cardType == Card.Type.OV_CHIP_CARD,
                    viewModel.ovCardFormatValidator.isValidCardNumber(viewModel.ovCardNumber)
                )
            }
        // Update loading indicator
        binding.loadingIndicator.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
        binding.cardTypesRecyclerView.q0()
    }

    // EasyRecyclerView implementation

    override fun t0(recyclerView: EasyRecyclerView, itemView: View): EasyRecyclerView.d_2 {
        return SelectableCardTypeRowViewHolder(
            itemView,
            stringResources,
            analyticsTracker
        )
    }

    /**
     * Every row uses the same layout, whatever the item.
     */
    override fun q0(recyclerView: EasyRecyclerView, item: b_2): Int {
        return R.layout.row_selectable_card_type
    }

    override fun y0(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2
    ) {
        // item.a is used as an index into the view model's list, so it must be below the count
        // that Z returns. The cast relies on t0 creating the holder. Each bind replaces the
        // holder's callback, so edits go straight into viewModel.ovCardNumber.
        val cardType = getCardTypes()[item.a]
        (viewHolder as SelectableCardTypeRowViewHolder).bind(
            cardType,
            cardType == viewModel.selectedCardType,
            viewModel.ovCardNumber,
            viewModel.ovCardFormatValidator.isValidCardNumber(viewModel.ovCardNumber)
        ).also { viewHolder.onCardNumberChanged = { cardNumber -> viewModel.ovCardNumber = cardNumber } }
    }

    override fun T(recyclerView: EasyRecyclerView) {}

    override fun Z(recyclerView: EasyRecyclerView): Int {
        return getCardTypes().size
    }

    override fun e0(recyclerView: EasyRecyclerView, index: Int): Long {
        // Gives each index its own negative value: index 0 yields -2 and index 3 yields -5.
        return -2L - index
    }

    override fun F(recyclerView: EasyRecyclerView, item: b_2): Long {
        // Equal card types give equal values, because the result is the card type's hashCode
        // widened to Long.
        return getCardTypes()[item.a].hashCode().toLong()
    }

    override fun l(recyclerView: EasyRecyclerView, viewHolder: EasyRecyclerView.d_2, item: b_2) {
        val cardType = getCardTypes()[item.a]
        when (cardType.cardType) {
            Card.Type.OV_CHIP_CARD -> analyticsTracker.track(TrackingEvent.SIGNUP_CARD_FREE)
            else -> analyticsTracker.track(TrackingEvent.SIGNUP_CARD_GW)
        }
        // Only the view model's selection changes here; this method does not rebind any rows.
        viewModel.selectedCardType = cardType
    }

    /**
     * Reads the list each time it is called, so Z, y0, F and l all see the view model's current
     * card types.
     */
    private fun getCardTypes(): List<CardType> {
        return viewModel.cardTypes
    }
}
