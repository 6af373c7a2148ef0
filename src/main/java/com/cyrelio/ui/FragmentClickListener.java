/*
 * Dispatches clicks for five screens from one listener class: onClick switches on kind and casts
 * target and payload to the types that branch expects. The constructor arguments must therefore
 * match the chosen kind, or the cast fails with ClassCastException. Each branch checks its objects
 * with AppUtils.checkParameterIsNotNull, then runs a callback, shows a dialog or navigates through
 * FragmentUtils.
 */
package com.cyrelio.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.cyrelio.R;
import com.cyrelio.ActionGlobalWebViewArgs;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.booking.CarDamage;
import com.cyrelio.sharedmodels.dashboard.Car;
import com.cyrelio.ui.account.favoriteCars.FavoriteCarAdapter;
import com.cyrelio.ui.driveMode.damage.overview.CarDamageOverviewFragment;
import com.cyrelio.ui.driveMode.damage.overview.ExistingCarDamageDialogFragment;
import com.cyrelio.ui.explore.ExploreMapListFragment;
import com.cyrelio.ui.menu.MainMenuFragment;

import app.binding.BindingHolder;
import ui.fragment2.FragmentUtils;
import app.util5.AppUtils;

import kotlin.jvm.functions.Function0;

/**
 * Shared click listener; {@code kind} selects which screen's action runs.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick explicit cases; every other value, negatives included, reaches the
     * default terms-and-conditions branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public FragmentClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0:
                // Kind 0: target is an optional action; when it is null, the fragment in payload
                // goes back instead.
                final Function0 action = (Function0) target;
                final BaseFragment fragment = (BaseFragment) payload;

                AppUtils.checkParameterIsNotNull(fragment, "this$0");

                if (action == null) {
                    fragment.goBack();
                } else {
                    action.invoke();
                }

                return;
            case 1:
                FavoriteCarAdapter adapter = (FavoriteCarAdapter) target;
                final Car car = (Car) payload;

                AppUtils.checkParameterIsNotNull(adapter, "this$0");
                AppUtils.checkParameterIsNotNull(car, "$car");

                // Kind 1 hands the clicked car to the adapter's onCarClick callback.
                adapter.onCarClick.invoke(car);
                return;
            case 2:
                CarDamageOverviewFragment overviewFragment = (CarDamageOverviewFragment) target;
                CarDamage damage = (CarDamage) payload;

                AppUtils.checkParameterIsNotNull(overviewFragment, "this$0");
                AppUtils.checkParameterIsNotNull(damage, "$damage");

                // Kind 2 opens a dialog for the damage in payload over the overview fragment.
                FragmentUtils.showDialog(overviewFragment, new ExistingCarDamageDialogFragment(damage));
                return;
            case 3:
                ExploreMapListFragment fragment1 = (ExploreMapListFragment) target;
                BindingHolder binding = (BindingHolder) payload;

                AppUtils.checkParameterIsNotNull(fragment1, "this$0");
                AppUtils.checkParameterIsNotNull(binding, "$this_with");

                // Kind 3 records the signup event before navigating to signup, then collapses the
                // panel held by the binding.
                fragment1.getAnalyticsTracker().track(TrackingEvent.EXPLORE_SIGNUP);
                FragmentUtils.navigateSafely(fragment1, new ActionOnlyNavDirections(R.id.toSignup));
                binding.panel.collapse();
                return;
            default:
                // The default branch casts target to MainMenuFragment and payload to String; it
                // tracks the terms event, then passes that string as the web view navigation
                // argument.
                final BaseFragment menuFragment = (MainMenuFragment) target;
                final String termsAndConditions = (String) payload;

                AppUtils.checkParameterIsNotNull(menuFragment, "this$0");
                AppUtils.checkParameterIsNotNull(termsAndConditions, "$termsAndConditions");

                menuFragment.getAnalyticsTracker().track(TrackingEvent.SUPPORT_TERMS);
                FragmentUtils.navigateSafely(menuFragment, new ActionGlobalWebViewArgs(termsAndConditions));
                break;
        }
    }
}
