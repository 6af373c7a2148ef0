package com.cyrelio.ui.account.cards.addCard

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ha_2
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.databinding.FragmentSelectCardTypeBinding
import com.cyrelio.repository.keycard.CardException
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.SelectableCardTypeRowViewHolder
import com.cyrelio.utils.DefaultIntBase
import extensions.applyTransition
import extensions.navigateSafely
import extensions.observeLiveData
import logic.implies
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.ItemInfo

class AddCardSelectCardTypeFragment : BaseFragment(R.layout.fragment_select_card_type),
    EasyRecyclerView.b_2, EasyRecyclerView.c_2 {

    private val navArgs: AddCardSelectCardTypeFragmentArgs by navArgs()
    private val binding: FragmentSelectCardTypeBinding by z9_2.q(this, FragmentSelectCardTypeBinding::bind)
    private val viewModel: AddCardSelectCardTypeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.appBarLayout.setupToolbar(
            title = getLocalizedString("add_card_title"),
            navigationIcon = R.drawable.ic_arrow_back_white,
            showNavigationIcon = true
        )

        binding.pageHeader.setTitle(getLocalizedString("add_card_select_card_header_title"))
        binding.continueButton.text = getLocalizedString("button_continue")

        binding.continueButton.setOnClickListener {
            viewModel.onContinueClick()
        }

        binding.cardTypesRecyclerView.setDataSource(this)
        binding.cardTypesRecyclerView.setDelegate(this)

        ha_2.v(this, viewModel, { updateUI(true) }, ::handleError)

        observeLiveData(viewModel.continueEvent) {
            navigateSafely(
                ToCreatePinCodeAction(
                    driver = navArgs.driver,
                    cardType = viewModel.selectedCardType!!,
                    cardNumber = viewModel.ovCardNumber
                )
            )
        }

        // The first render skips the transition; later state updates animate.
        updateUI(false)
    }

    /**
     * Invalid and already-used cards get an informational notice; any other exception is shown as
     * an error.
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

            else -> binding.notificationBar.showErrorNotification(exception)
        }
    }

    private fun updateUI(animate: Boolean) = with(binding) {
        if (animate) {
            applyTransition(DefaultIntBase())
        }
        // Continue needs no load in progress and a selected type. For an OV chip card, the entered
        // number must also pass the format validator; other types need no number. The
        // selectedCardType null check comes first, so the later !! cannot throw.
        continueButton.isEnabled = !viewModel.isLoading
                && viewModel.selectedCardType != null
                && (viewModel.selectedCardType!!.cardType == Card.Type.OV_CHIP_CARD)
            .implies(viewModel.ovCardFormatValidator.validate(viewModel.ovCardNumber))
        loadingIndicator.isVisible = viewModel.isLoading
        cardTypesRecyclerView.q0()
    }

    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: ItemInfo
    ) {
        viewModel.selectedCardType = cardTypes[item.position]
    }

    override fun t0(
        easyRecyclerView: EasyRecyclerView,
        view: View
    ): EasyRecyclerView.d_2 {
        return SelectableCardTypeRowViewHolder(view, getStringResources(), null)
    }

    override fun q0(
        recyclerView: EasyRecyclerView,
        item: ItemInfo
    ): Int {
        return R.layout.row_selectable_card_type
    }

    override fun prepareViewHolderForDisplay(
        easyRecyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: ItemInfo
    ) {
        (viewHolder as SelectableCardTypeRowViewHolder).apply {

            val cardType = cardTypes[item.position]

            bind(
                cardType = cardType,
                isChecked = cardType == viewModel.selectedCardType,
                ovCardNumber = viewModel.ovCardNumber,
                ovCardNumberIsValid = viewModel.ovCardFormatValidator.validate(viewModel.ovCardNumber)
            )

            // Typed numbers go straight into the view model; validity is checked again on each
            // bind and UI update.
            cardNumberListener = {
                viewModel.ovCardNumber = it
            }
        }
    }

    override fun Z(recyclerView: EasyRecyclerView): Int {
        return cardTypes.size
    }

    override fun F(
        easyRecyclerView: EasyRecyclerView,
        item: ItemInfo
    ): Long {
        // The row id comes from CardType equality, so equal card types get the same id.
        return cardTypes[item.position].hashCode().toLong()
    }

    override fun e0(recyclerView: EasyRecyclerView, index: Int): Long {
        // These ids are always negative and differ per index, e.g. index 0 gives -2 and index 1
        // gives -3.
        return -2L - index
    }

    /**
     * Read from the view model on every access, so count, binding and ids all index the current
     * list.
     */
    private val cardTypes: List<CardType>
        get() = viewModel.allActiveCardTypes

    override fun T(recyclerView: EasyRecyclerView) {}
    override fun onReset() {}

}
