package com.cyrelio.ui.invitedDriver;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.m_2;

import com.cyrelio.R;

import kotlin.reflect.KProperty;

import math.MathUtils;
import app.util5.AppUtils;

public final class CoordinatorDestinationListener implements NavController.a_2 {
    public final InvitedDriverCoordinatorFragment coordinatorFragment;

    public CoordinatorDestinationListener(InvitedDriverCoordinatorFragment coordinatorFragment) {this.coordinatorFragment = coordinatorFragment;}

    /**
     * Maps the new destination to a step. Any destination not listed below, including unknown
     * ones, counts as PASSWORD.
     */
    @Override public final void a(@NonNull NavController controller,
            @NonNull m_2 destination) {
        InvitedDriverCoordinatorFragment fragment = coordinatorFragment;
        KProperty<Object>[] kPropertyArr = InvitedDriverCoordinatorFragment.propertyRefs;
        AppUtils.checkParameterIsNotNull(fragment, "this$0");
        AppUtils.checkParameterIsNotNull(controller, "<anonymous parameter 0>");
        AppUtils.checkParameterIsNotNull(destination, "destination");
        int id = destination.k;
        InvitedDriverSteps invitedDriverSteps;
        if (id == R.id.invitedDriverDetailsFragment) {
            invitedDriverSteps = InvitedDriverSteps.DETAILS;
        } else if (id == R.id.invitedDriverIxsafenConfirmationFragment
                || id == R.id.invitedDriverIxsafenPrimerFragment) {
            invitedDriverSteps = InvitedDriverSteps.DRIVERS_LICENSE;
        } else {
            invitedDriverSteps = InvitedDriverSteps.PASSWORD;
        }
        // currentStep is set before the loop because the loop compares each tab against it.
        fragment.currentStep = invitedDriverSteps;
        ((ProgressBar) fragment.progressBar.getValue())
                .setProgress(MathUtils.roundToInt(invitedDriverSteps.getStepNo() /
                        (double)fragment.getVisibleSteps().size() * 100.0));
        for (InvitedDriverSteps invitedDriverSteps2 : fragment.getVisibleSteps()) {
            Activity activity = fragment.getActivity_2();
            // With no activity attached, the tab views are null and styling is skipped for this
            // change.
            TextView textView = activity != null ? (TextView)
                    activity.findViewById(invitedDriverSteps2.getTabId()) : null;
            // Tabs at or before the current step are active, and later tabs are inactive.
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
