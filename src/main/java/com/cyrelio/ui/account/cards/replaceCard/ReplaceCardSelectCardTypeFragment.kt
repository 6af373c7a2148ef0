/*
 * Shows the card types a replacement card can have, lets the user pick one and, for an OV chip
 * card, enter its number, then navigates on to PIN code creation. The fragment serves as both data
 * source and delegate of the EasyRecyclerView. Rows read the type list, the current selection and
 * the typed number from the view model, and write the selection and number back to it. View model
 * updates arrive through ViewModelObservers, which either re-render with animation or pass errors
 * to handleError. The continueSelected live data triggers navigation with the nav args plus the
 * chosen type and number.
 */
package com.cyrelio.ui.account.cards.replaceCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.CardTypesBinding
import com.cyrelio.repository.keycard.CardException
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.SelectableCardTypeRowViewHolder
import extensions.applyDefaultTransition
import extensions.implies
import extensions.navigateSafely
import extensions.observeLiveData

import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2

class ReplaceCardSelectCardTypeFragment : BaseFragment(R.layout.fragment_select_card_type), EasyRecyclerView.b_2,
    EasyRecyclerView.c_2 {

    private val binding by FragmentBindings.viewBinding(this, CardTypesBinding::bind)
    private val viewModel: ReplaceCardSelectCardTypeViewModel by viewModel()
    private val args: ReplaceCardSelectCardTypeFragmentArgs by navArgs()

    fun updateUI(shouldAnimate: Boolean) {
        binding.run {
            if (shouldAnimate) applyDefaultTransition()
            // Continue needs no load in progress and a selected type. The card number check is
            // passed through implies, with the OV_CHIP_CARD test as its condition.
            continueButton.isEnabled =
                !viewModel.isLoading &&
                        viewModel.selectedCardType != null &&
                        implies(viewModel.selectedCardType!!.cardType == Card.Type.OV_CHIP_CARD,
                            viewModel.ovCardFormatValidator.isValidCardNumber(viewModel.ovCardNumber))
            loadingIndicator.isVisible = viewModel.isLoading
            cardTypesRecyclerView.q0()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("replace_card_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null,
            )
            pageHeader.setTitle(getLocalizedString("add_card_select_card_header_title"))
            continueButton.setText(getLocalizedString("button_continue"))
            continueButton.setOnClickListener { viewModel.onContinueSelected() }

            cardTypesRecyclerView.setDataSource(this@ReplaceCardSelectCardTypeFragment)
            cardTypesRecyclerView.setDelegate(this@ReplaceCardSelectCardTypeFragment)
        }

        // Each view model update re-renders with a transition, and reported exceptions go to
        // handleError.
        ViewModelObservers.observeValue(this, viewModel, { updateUI(true) }, ::handleError)
        observeLiveData(viewModel.continueSelected) {
            // selectedCardType is read with !!, so this relies on a type having been chosen before
            // continueSelected emits. The continue button is enabled only in that state.
            navigateSafely(
                ToCreatePinCodeAction(
                    args.card,
                    args.driver,
                    viewModel.selectedCardType!!,
                    viewModel.ovCardNumber,
                )
            )
        }
        // The first render skips the transition so the initial state appears directly.
        updateUI(shouldAnimate = false)
    }

    private fun handleError(error: Exception) {
        binding.run {
            // The two card exceptions get their own localized info messages. Any other exception
            // falls back to the generic error notification.
            when (error) {
                is CardException.InvalidCardException -> notificationBar.showInfo(
                    getLocalizedString("alert_card_invalid_title"),
                    getLocalizedString("alert_card_invalid_subtitle"),
                )
                is CardException.CardAlreadyInUseException -> notificationBar.showInfo(
                    getLocalizedString("alert_card_already_in_use_title"),
                    getLocalizedString("alert_card_already_in_use_subtitle"),
                )
                else -> showErrorNotification(notificationBar, error)
            }
        }
    }

    override fun Z(recyclerView: EasyRecyclerView): Int {
        return cardTypes.size
    }

    /**
     * A getter, so each use reads the view model's current list instead of keeping a copy in the
     * fragment.
     */
    private val cardTypes get() = viewModel.cardTypes

    override fun t0(recyclerView: EasyRecyclerView, itemView: View) =
        SelectableCardTypeRowViewHolder(
            itemView,
            stringResources,
            analyticsTracker,
        )

    override fun y0(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2
    ) {
        // The cast holds because t0 creates every row as a SelectableCardTypeRowViewHolder.
        val vh = viewHolder as SelectableCardTypeRowViewHolder
        val type = cardTypes[item.a]
        vh.bind(
            cardType = type,
            selected = type == viewModel.selectedCardType,
            ovCardNumber = viewModel.ovCardNumber,
            numberIsValid = viewModel.ovCardFormatValidator.isValidCardNumber(viewModel.ovCardNumber)
        )
        // The callback is reassigned on every bind, so whichever row is bound writes into the one
        // ovCardNumber shared in the view model.
        vh.onCardNumberChanged = {
            viewModel.ovCardNumber = it
        }
    }

    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2
    ) {
        viewModel.selectedCardType = cardTypes[item.a]
    }

    override fun T(view: EasyRecyclerView) {
    }

    override fun A0() {

    }

    override fun e0(view: EasyRecyclerView, index: Int): Long {
        // Ids count down from -2: index 0 gives -2 and index 3 gives -5, so each index gets a
        // distinct negative id.
        return -2 - index.toLong()
    }

    override fun q0(view: EasyRecyclerView, item: b_2): Int {
        // Every row uses the same layout, whatever the item.
        return R.layout.row_selectable_card_type
    }

    override fun o0(
        view: EasyRecyclerView,
        itemType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        // Names b_2 explicitly to use that interface's default implementation of o0.
        return super<EasyRecyclerView.b_2>.o0(view, itemType, layoutInflater, parent)
    }
}
