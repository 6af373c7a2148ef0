/*
 * One click listener class serves two screens, and the integer kind chosen at construction decides
 * which behaviour runs. kind 0 treats owner as ExploreMapListFragment and argument as its
 * BindingHolder. It records a login event, navigates to the login destination and closes the
 * panel. Every other kind treats owner as MainMenuFragment and argument as an email string,
 * records a support-mail event and navigates with ActionGlobalWebViewArgs. The casts in onClick
 * require the constructor arguments to match the chosen kind.
 */
package com.cyrelio.ui.explore;

import android.view.View;

import com.cyrelio.ActionGlobalWebViewArgs;
import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.menu.MainMenuFragment;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.reflect.KProperty;

import app.binding.BindingHolder;

import ui.fragment2.FragmentUtils;

import app.util5.AppUtils;

public final class ExploreDispatchClickListener implements View.OnClickListener {

    // Selects which screen's click this listener handles
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch surfaces only at click time, as a
     * ClassCastException.
     */
    public final BaseFragment owner;
    /**
     * Meaning depends on kind: a BindingHolder for kind 0 and an email String for any other value.
     */
    public final Object argument;

    public ExploreDispatchClickListener(BaseFragment fragment, Object argument, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExploreMapListFragment fragment = (ExploreMapListFragment) owner;
                BindingHolder binding = (BindingHolder) argument;
                KProperty<Object>[] properties = ExploreMapListFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(fragment, "this$0");
                AppUtils.checkParameterIsNotNull(binding, "$this_with");
                fragment.getAnalyticsTracker().track(TrackingEvent.EXPLORE_LOGIN);
                // Navigation is requested before the panel is closed, so the panel still closes
                // after the login destination is pushed.
                FragmentUtils.navigateSafely(fragment, new ActionOnlyNavDirections(R.id.toLogin));
                binding.panel.close();
                return;
            // Any non-zero kind lands here, not just 1, so an unexpected value is treated as the
            // main-menu email click.
            default:
                MainMenuFragment mainMenuFragment = (MainMenuFragment) owner;
                String email = (String) argument;
                KProperty<Object>[] menuProperties = MainMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(mainMenuFragment, "this$0");
                AppUtils.checkParameterIsNotNull(email, "$email");
                mainMenuFragment.getAnalyticsTracker().track(TrackingEvent.SUPPORT_MAIL);
                FragmentUtils.navigateSafely(mainMenuFragment, new ActionGlobalWebViewArgs(email));
                return;
        }
    }
}
