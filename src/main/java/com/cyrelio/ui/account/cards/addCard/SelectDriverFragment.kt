/*
 * Lists drivers, lets the user pick one, and passes the pick on to the card-type step. The
 * fragment serves as both data source and delegate for its EasyRecyclerView, and reads the
 * drivers, selection and loading flag from SelectDriverViewModel. updateUI redraws the list, the
 * loading indicator and the Continue button. It runs once when the view is created, and it is also
 * handed to ViewModelObservers.observeValue along with handleError, which shows errors in the
 * notification bar.
 */
package com.cyrelio.ui.account.cards.addCard

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DefaultIntBase
import databinding.FragmentSelectDriverBinding
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2
import ui.fragment2.FragmentUtils

class SelectDriverFragment: BaseFragment(R.layout.fragment_select_driver), EasyRecyclerView.b_2, EasyRecyclerView.c_2 {

    private val binding by FragmentBindings.viewBinding(this, FragmentSelectDriverBinding::bind)

    private val viewModel: SelectDriverViewModel by viewModel()
    /**
     * A getter rather than a stored copy, so each access reads the view model's current list.
     */
    private val drivers get() = viewModel.drivers

    /* EasyRecyclerView  */

    override fun t0(recyclerView: EasyRecyclerView, itemView: View): EasyRecyclerView.d_2 {
        return CardViewHolder(itemView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the delegated binding once, then reuses the local value for all setup below.
        val binding = binding

        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            title = getLocalizedString("add_card_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.pageHeader.title =  getLocalizedString("add_card_select_driver_header_title")
        binding.continueButton.text = getLocalizedString("button_continue")

        binding.driversRecyclerView.setDataSource(this)
        binding.driversRecyclerView.setDelegate(this)

        // Continue is enabled only with a driver selected, who goes on to the card type.
        binding.continueButton.setOnClickListener { navigateSafely(ToSelectCardTypeAction(viewModel.selectedDriver!!)) }
        // updateUI and handleError are passed as the callbacks for this view model.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Draws the first state without a transition.
        updateUI(false)
    }

    private fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    private fun updateUI(animated: Boolean = true) {
        // The transition targets only the recycler view, so other views change without animation.
        if (animated) {
            val transition = DefaultIntBase()
            transition.addTarget(binding.driversRecyclerView)
            FragmentUtils.beginTransition(this, transition)
        }
        binding.driversRecyclerView.q0()
        binding.loadingIndicator.isVisible = viewModel.isLoading
        binding.continueButton.isEnabled = viewModel.selectedDriver != null
    }

    // A driver can be picked if it is the current user's own driver or has no card yet
    private fun canSelectDriver(driver: Driver): Boolean {
        val currentUser = viewModel.userRepository.currentUser
        val selectedDriverId = currentUser.driverId
        // The user's own driver stays selectable even when it already has a card.
        return selectedDriverId == driver.driverId || viewModel.findCardForDriver(driver) == null
    }

    override fun T(recyclerView: EasyRecyclerView) = Unit

    override fun Z(recyclerView: EasyRecyclerView) = drivers.size

    override fun l(recyclerView: EasyRecyclerView, holder: EasyRecyclerView.d_2, info: b_2) {
        val driver = drivers[info.a]
        // Taps on drivers that cannot be selected leave the current selection unchanged.
        if (canSelectDriver(driver)) {
            viewModel.selectedDriver = driver
        }
    }

    override fun q0(recyclerView: EasyRecyclerView, info: b_2) = R.layout.row_selectable_driver

    override fun e0(recyclerView: EasyRecyclerView, position: Int): Long {
        // Ids depend on position, not on the driver: position 0 gives -2 and position 3 gives -5,
        // so every id is negative and different for each position.
        return -2L - position
    }

    override fun A0() = Unit

    override fun y0(
        recyclerView: EasyRecyclerView,
        holder: EasyRecyclerView.d_2,
        info: b_2
    ) {
        // Fails with ClassCastException for any other holder type; t0 always creates
        // CardViewHolder.
        holder as CardViewHolder
        val driver = drivers[info.a]
        val card: Card? = viewModel.findCardForDriver(driver)
        val canSelect = canSelectDriver(driver)

        // Uses Driver equality, so an equal driver object also shows as selected.
        val isSelected = driver == viewModel.selectedDriver

        val binding = holder.binding
        binding.root.isEnabled = canSelect
        binding.driverName.text = driver.fullName()
        // With no card, the text is set to null.
        binding.cardNumber.text = card?.number?.toString()
        binding.rowContainer.setBackgroundColor(
            holder.itemView.context.getColor(if (canSelect) R.color.uiGreen else R.color.lightGrey)
        )
        binding.selectionIndicator.isVisible = isSelected
    }
}
