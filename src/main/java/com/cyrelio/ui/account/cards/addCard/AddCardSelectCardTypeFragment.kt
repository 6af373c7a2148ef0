/*
 * Shows the available card types as selectable rows, lets the user enter an OV card number, and
 * moves on to PIN creation when continue is confirmed. The fragment is both data source and
 * delegate of the recycler view, so every row count, row binding and tap reads or writes state
 * held in the view model. Row taps store the selected type and row edits store the card number in
 * the view model. View model changes re-run updateUI with animation, and errors go to handleError.
 * The continue button calls onContinueSelected, and the resulting continueEvent navigates with the
 * driver from the navigation arguments plus the selection and number.
 */
package com.cyrelio.ui.account.cards.addCard

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.CardTypesBinding
import com.cyrelio.repository.keycard.CardException
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.SelectableCardTypeRowViewHolder
import extensions.applyDefaultTransition
import extensions.implies
import extensions.navigateSafely
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2

class AddCardSelectCardTypeFragment : BaseFragment(R.layout.fragment_select_card_type),
    EasyRecyclerView.b_2, EasyRecyclerView.c_2 {

    private val navArgs: AddCardSelectCardTypeFragmentArgs by navArgs()
    private val binding: CardTypesBinding by FragmentBindings.viewBinding(this, CardTypesBinding::bind)
    private val viewModel: AddCardSelectCardTypeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("add_card_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.pageHeader.setTitle(getLocalizedString("add_card_select_card_header_title"))
        binding.continueButton.text = getLocalizedString("button_continue")

        binding.continueButton.setOnClickListener {
            viewModel.onContinueSelected()
        }

        binding.cardTypesRecyclerView.setDataSource(this)
        binding.cardTypesRecyclerView.setDelegate(this)

        // Every value the view model reports re-renders with a transition, while errors are routed
        // to handleError instead of updateUI.
        ViewModelObservers.observeValue(this, viewModel, { updateUI(true) }, ::handleError)

        observeLiveData(viewModel.continueEvent) {
            // The continue button is only enabled while selectedCardType is non-null, and that is
            // the only button wired to onContinueSelected, which the non-null assertion here
            // relies on.
            navigateSafely(
                ToCreatePinCodeAction(
                    navArgs.driver,
                    viewModel.selectedCardType!!,
                    viewModel.ovCardNumber
                )
            )
        }

        // The first render runs without a transition, so the initial state appears without
        // animating.
        updateUI(false)
    }

    /**
     * Invalid and already-in-use card errors show localized info messages. Any other exception
     * falls back to the shared error notification.
     */
    private fun handleError(exception: Exception) {
        when (exception) {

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

            else -> showErrorNotification(binding.notificationBar, exception)
        }
    }

    private fun updateUI(animate: Boolean) = with(binding) {
        if (animate) {
            applyDefaultTransition()
        }
        // Continue needs all three checks: nothing loading, a type selected, and the implies check
        // on whether the type is an OV chip card and the number is valid.
        continueButton.isEnabled = !viewModel.isLoading
                && viewModel.selectedCardType != null
                && implies(viewModel.selectedCardType!!.cardType == Card.Type.OV_CHIP_CARD,
            viewModel.ovCardFormatValidator.isValidCardNumber(viewModel.ovCardNumber))
        loadingIndicator.isVisible = viewModel.isLoading
        cardTypesRecyclerView.q0()
    }

    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2
    ) {
        // Looks up the card type by item.a in the same list the rows are bound from, so the
        // selected type matches the row that was bound.
        viewModel.selectedCardType = cardTypes[item.a]
    }

    override fun t0(
        easyRecyclerView: EasyRecyclerView,
        view: View
    ): EasyRecyclerView.d_2 {
        return SelectableCardTypeRowViewHolder(view, stringResources, analyticsTracker)
    }

    override fun q0(
        recyclerView: EasyRecyclerView,
        item: b_2
    ): Int {
        return R.layout.row_selectable_card_type
    }

    override fun y0(
        easyRecyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2
    ) {
        (viewHolder as SelectableCardTypeRowViewHolder).apply {

            val cardType = cardTypes[item.a]

            // The selected state compares each row's type with the view model's selection, and
            // every row is given the shared card number and its validity.
            bind(
                cardType = cardType,
                selected = cardType == viewModel.selectedCardType,
                ovCardNumber = viewModel.ovCardNumber,
                numberIsValid = viewModel.ovCardFormatValidator.isValidCardNumber(viewModel.ovCardNumber)
            )

            // Reassigned on each bind so the current holder always writes edits into the view
            // model.
            onCardNumberChanged = {
                viewModel.ovCardNumber = it
            }
        }
    }

    override fun Z(recyclerView: EasyRecyclerView): Int {
        return cardTypes.size
    }

    override fun e0(recyclerView: EasyRecyclerView, index: Int): Long {
        // Gives each index its own negative id, e.g. index 0 gives -2 and index 3 gives -5.
        return -2L - index
    }

    /**
     * Read from the view model on every access, so counts and bindings never use a list kept in
     * the fragment.
     */
    private val cardTypes: List<CardType>
        get() = viewModel.cardTypes

    override fun T(recyclerView: EasyRecyclerView) {}
    override fun A0() {}

}
