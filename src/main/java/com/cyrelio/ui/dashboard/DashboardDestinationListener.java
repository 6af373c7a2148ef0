/*
 * Locks or unlocks the main menu drawer as navigation moves between destinations. On each
 * destination change it reads the lifecycle state of the main menu fragment's view, stopping at
 * null if any step is absent. It acts only when that view is RESUMED, unlocking the drawer on the
 * dashboard destination and locking it closed on any other. The listener holds only the owning
 * dashboard fragment and asks it for the menu fragment on every call.
 */
package com.cyrelio.ui.dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.cyrelio.R;
import com.cyrelio.ui.menu.MainMenuFragment;

import app.util5.AppUtils;
import kotlin.reflect.KProperty;

public final class DashboardDestinationListener implements NavController.OnDestinationChangedListener {
    public final DashboardFragment dashboardFragment;

    public DashboardDestinationListener(DashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        DashboardFragment owner = this.dashboardFragment;
        KProperty<Object>[] delegatedProperties;
        delegatedProperties = DashboardFragment.delegatedProperties;
        AppUtils.checkParameterIsNotNull(owner, "this$0");
        AppUtils.checkParameterIsNotNull(navController, "<anonymous parameter 0>");
        AppUtils.checkParameterIsNotNull(destination, "destination");
        Fragment fragment = owner.getMainMenuFragment();
        // state stays null when the menu fragment, its view lifecycle owner or its lifecycle is
        // missing, so the RESUMED check fails and the drawer mode is left unchanged.
        Lifecycle.State state = null;
        if (fragment != null) {
            LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwnerLiveData().getValue();

            if (lifecycleOwner != null) {
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();

                if (lifecycle != null) {
                    state = lifecycle.getCurrentState();
                }
            }
        }

        // The drawer may only be opened while the dashboard itself is shown
        if (((state == Lifecycle.State.RESUMED)) == true) {
            int destinationId = destination.getId();
            // The menu fragment is fetched again and null-checked in each branch before its
            // binding is used.
            MainMenuFragment mainMenuFragment = owner.getMainMenuFragment();
            if (destinationId == R.id.dashboardFragment) {
                if (mainMenuFragment != null) {
                    // Lock mode 0 is DrawerLayout's unlocked mode, so the user can open the drawer
                    // on the dashboard.
                    mainMenuFragment.getMenuBinding().drawerLayout.setDrawerLockMode(0);
                }
            } else if (mainMenuFragment != null) {
                // Lock mode 1 is DrawerLayout's locked-closed mode, which keeps the drawer shut
                // while any other destination is shown.
                mainMenuFragment.getMenuBinding().drawerLayout.setDrawerLockMode(1);
            }
        }

    }
}
