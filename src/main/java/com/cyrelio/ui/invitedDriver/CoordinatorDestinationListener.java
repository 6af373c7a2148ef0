/*
 * Keeps the invited-driver signup header in step with navigation. Each time the controller reaches
 * a destination, the destination is mapped to a signup step and stored on the coordinator
 * fragment. The progress bar is then set to that step's share of the visible steps. Finally each
 * visible step's tab is styled as active or inactive.
 */
package com.cyrelio.ui.invitedDriver;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.cyrelio.R;

import kotlin.math.MathKt;
import app.util5.AppUtils;

public final class CoordinatorDestinationListener implements NavController.OnDestinationChangedListener {
    public final InvitedDriverCoordinatorFragment coordinatorFragment;

    public CoordinatorDestinationListener(InvitedDriverCoordinatorFragment coordinatorFragment) {this.coordinatorFragment = coordinatorFragment;}

    @Override public final void onDestinationChanged(@NonNull NavController controller,
            @NonNull NavDestination destination, @Nullable Bundle arguments) {
        InvitedDriverCoordinatorFragment fragment = coordinatorFragment;
        AppUtils.checkParameterIsNotNull(fragment, "this$0");
        AppUtils.checkParameterIsNotNull(controller, "<anonymous parameter 0>");
        AppUtils.checkParameterIsNotNull(destination, "destination");
        int id = destination.getId();
        InvitedDriverSteps invitedDriverSteps;
        // Only the details screen and the two ixsafen screens are matched; any other destination
        // id counts as PASSWORD.
        if (id == R.id.invitedDriverDetailsFragment) {
            invitedDriverSteps = InvitedDriverSteps.DETAILS;
        } else if (id == R.id.invitedDriverIxsafenConfirmationFragment
                || id == R.id.invitedDriverIxsafenPrimerFragment) {
            invitedDriverSteps = InvitedDriverSteps.DRIVERS_LICENSE;
        } else {
            invitedDriverSteps = InvitedDriverSteps.PASSWORD;
        }
        fragment.currentStep = invitedDriverSteps;
        // The percentage is stepNo divided by the visible step count, for example DRIVERS_LICENSE
        // with 3 visible steps gives round(2 / 3 × 100) = 67.
        fragment.getProgressBar()
                .setProgress(MathKt.roundToInt(invitedDriverSteps.getStepNo() /
                        (double)fragment.getVisibleSteps().size() * 100.0));
        for (InvitedDriverSteps invitedDriverSteps2 : fragment.getVisibleSteps()) {
            // The tab is looked up in the host activity on every pass; when the fragment has no
            // activity the view is null and its styling is skipped.
            Activity activity = fragment.getActivity();
            TextView textView = activity != null ? (TextView)
                    activity.findViewById(invitedDriverSteps2.getTabId()) : null;
            // Steps up to and including the current one are styled active, and later ones
            // inactive.
            if (invitedDriverSteps2.getStepNo() <= fragment.currentStep.getStepNo()) {
                if (textView != null) {
                    textView.setTextAppearance(R.style.SignupProgress_active);
                }
            } else if (textView != null) {
                textView.setTextAppearance(R.style.SignupProgress_inactive);
            }
        }

    }
}
