/*
 * Dialog button listener that applies a chosen driver action. On any button click it fetches the
 * fragment's view model at that moment and passes it the action fixed at construction. The button
 * index is ignored.
 */
package com.cyrelio.ui.account.drivers;

import android.content.DialogInterface;

import java.util.Objects;

public final class DriverActionConfirmListener implements DialogInterface.OnClickListener {
    public final DriverAction action;
    public final ManageConnectedDriversFragment fragment;

    public DriverActionConfirmListener(ManageConnectedDriversFragment manageConnectedDriversFragment, DriverAction driverAction) {
        this.fragment = manageConnectedDriversFragment;
        this.action = driverAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ManageConnectedDriversFragment manageConnectedDriversFragment = this.fragment;
        DriverAction driverAction = this.action;
        // The view model is looked up on each click rather than stored, so the listener follows
        // whatever view model the fragment holds at that moment.
        ManageConnectedDriversViewModel viewModel = manageConnectedDriversFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.onActionSelected(driverAction);
    }
}
