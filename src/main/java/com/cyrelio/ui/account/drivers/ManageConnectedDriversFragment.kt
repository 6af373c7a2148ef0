/*
 * Lists the account's drivers from the view model and lets the user act on each one. The fragment
 * is both the data source and the delegate of the driver list, so the overrides at the end answer
 * the list's calls from viewModel.drivers and bind each row. Every view model change redraws the
 * screen through updateUI. The driver action and add driver events arrive separately and either
 * show a notice or navigate. A driver's options go through a bottom sheet and then a confirmation
 * dialog, whose positive button hands the chosen action to DriverActionConfirmListener;
 * viewModel.selectedDriver is set before the sheet opens.
 */
package com.cyrelio.ui.account.drivers

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.components.ActionsBottomSheet
import com.cyrelio.databinding.FragmentManageConnectedDriversBinding
import com.cyrelio.repository.user.UserException
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseFragment
import extensions.applyDefaultTransition
import extensions.navigateSafely
import extensions.observe
import extensions.showDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2

/**
 * The drivers connected to the account, the account's own driver first. A driver's actions
 * (activate or deactivate, remove) run after a confirmation; a new driver is invited while the
 * subscription has a free driver slot.
 */
class ManageConnectedDriversFragment :
    BaseFragment(R.layout.fragment_manage_connected_drivers),
    EasyRecyclerView.b_2,
    EasyRecyclerView.c_2 {

    private val binding by FragmentBindings.viewBinding(this, FragmentManageConnectedDriversBinding::bind)
    val viewModel: ManageConnectedDriversViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("account_drivers_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.pageHeader.title = getLocalizedString("account_drivers_header_title")
        binding.addDriverButton.text = getLocalizedString("account_drivers_add_driver_button")
        // The click only tells the view model; this screen navigates only when addDriverEvent
        // fires below.
        binding.addDriverButton.setOnClickListener { viewModel.onAddDriverSelected() }
        binding.driversRecyclerView.setDataSource(this)
        binding.driversRecyclerView.setDelegate(this)

        // Any view model change redraws with a transition; errors go to handleError.
        ViewModelObservers.observeValue(this, viewModel, { updateUI(animate = true) }, ::handleError)
        observe(viewModel.driverActionEvent) { event ->
            val key = when (event.action) {
                DriverAction.ACTIVATE -> "alert_driver_activated"
                DriverAction.DEACTIVATE -> "alert_driver_deactivated"
                DriverAction.DELETE -> "alert_driver_removed"
            }
            binding.notificationBar.showInfo(getLocalizedString("${key}_title"), getLocalizedString("${key}_subtitle", event.driver.fullName()))
        }
        observe(viewModel.addDriverEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toAddDriverDetails))
        }
        // The first draw runs without the transition, so the screen opens in its current state
        // with no animation.
        updateUI(animate = false)
    }

    /** A subscription without a free driver slot gets its own notice. */
    private fun handleError(exception: Exception) {
        // Only this exception gets an info notice; every other exception goes to the shared error
        // notification.
        if (exception is UserException.MaxDriversException) {
            binding.notificationBar.showInfo(
                getLocalizedString("alert_max_drivers_title"),
                getLocalizedString("alert_max_drivers_subtitle")
            )
        } else {
            showErrorNotification(binding.notificationBar, exception)
        }
    }

    private fun updateUI(animate: Boolean) {
        if (animate) applyDefaultTransition()
        binding.loadingIndicator.isVisible = viewModel.isLoading
        // While loading, the add button is disabled, and so are the rows' options buttons when
        // they are bound.
        binding.addDriverButton.isEnabled = !viewModel.isLoading
        binding.driversRecyclerView.q0()
    }

    /**
     * ACTIVE is tested before INVITED, so a driver holding both reads as active. A driver with
     * neither status, including one with an empty status set, reads as inactive.
     */
    private fun stateLabel(driver: Driver) = when {
        Driver.Status.ACTIVE in driver.statuses -> getLocalizedString("driver_state_active")
        Driver.Status.INVITED in driver.statuses -> getLocalizedString("driver_state_invited")
        else -> getLocalizedString("driver_state_inactive")
    }

    private fun showActions(driver: Driver) {
        // Stored before the sheet opens, so the driver is on the view model when the confirmation
        // is acted on.
        viewModel.selectedDriver = driver
        // Two choices: the toggle that matches the current status, then remove. An active driver,
        // for example, gets DEACTIVATE and DELETE, labelled from
        // "account_drivers_deactivate_driver" and "account_drivers_delete_driver".
        val actions = listOf(
            if (Driver.Status.ACTIVE in driver.statuses) DriverAction.DEACTIVATE else DriverAction.ACTIVATE,
            DriverAction.DELETE,
        )
        val labels = actions.map { getLocalizedString("account_drivers_${it.name.lowercase()}_driver") }
        // labels is mapped from actions in the same order, so the sheet's index picks both the
        // action and its label. The dialog reuses that label for its confirm button; cancel has no
        // listener, so it only closes the dialog.
        showDialog(
            ActionsBottomSheet(labels.map { ActionsBottomSheet.Action(it) }) { index ->
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getLocalizedString("alert_confirm_${actions[index].name.lowercase()}_driver_title"))
                    .setMessage(getLocalizedString("alert_confirm_${actions[index].name.lowercase()}_driver_subtitle", driver.fullName()))
                    .setNegativeButton(getLocalizedString("button_cancel"), null)
                    .setPositiveButton(labels[index], DriverActionConfirmListener(this, actions[index]))
                    .show()
            }
        )
    }

    /**
     * One row per driver; an empty list shows no rows.
     */
    override fun Z(recyclerView: EasyRecyclerView) = viewModel.drivers.size

    /**
     * Each position gets its own negative value: position 0 gives -2, and position 3 gives -5.
     */
    override fun e0(recyclerView: EasyRecyclerView, position: Int) = -2L - position

    override fun q0(recyclerView: EasyRecyclerView, row: b_2) = R.layout.row_driver

    /**
     * y0 casts its holder back to this type.
     */
    override fun t0(recyclerView: EasyRecyclerView, itemView: View): EasyRecyclerView.d_2 = DriverRowViewHolder(itemView)

    override fun y0(recyclerView: EasyRecyclerView, holder: EasyRecyclerView.d_2, row: b_2) {
        holder as DriverRowViewHolder
        val driver = viewModel.drivers[row.a]
        holder.binding.nameTextView.text = driver.fullName()
        holder.binding.phoneNumberTextView.text = driver.phoneNumber
        holder.binding.statusTextView.text = stateLabel(driver)
        holder.binding.optionsButton.isEnabled = !viewModel.isLoading
        // The listener calls the holder's property, which the next line replaces on every bind, so
        // a reused holder acts on the driver it was last bound to.
        holder.binding.optionsButton.setOnClickListener { holder.onOptionsButtonClicked() }
        holder.onOptionsButtonClicked = { showActions(driver) }
    }

    /**
     * No work is done on this call.
     */
    override fun T(recyclerView: EasyRecyclerView) {}

    /**
     * No work is done on this call.
     */
    override fun A0() {}
}
