/*
 * One click listener class covers four unrelated click targets, and the integer kind given at
 * construction picks the branch. kind 0 tracks a support-call event and dials the phone number
 * passed as argument from an ExploreMapListFragment. kind 1 hands the ForgotPasswordFragment and
 * its binding to onRequestClick. kind 2 turns an AutocompletePrediction into a SelectedPlace for
 * the AddressAdapter's callback. Any other kind passes owner, argument and the clicked view to
 * PlaybackControlsVideoPlayerView.b. owner and argument are untyped, so each branch casts them and
 * fails with ClassCastException when they do not match its kind.
 */
package com.cyrelio.ui.explore;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.ui.login.forgotPassword.ForgotPasswordFragment;
import com.cyrelio.ui.search.AddressAdapter;
import com.cyrelio.ui.search.SelectedPlace;
import com.ixsafen.android.sdk.capture.ui.camera.view.PlaybackControlsVideoPlayerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import app.binding.FragmentForgotPasswordBinding;

import app.util5.AppUtils;

import ui.fragment2.FragmentUtils;

public final class ExploreSwitchClickListener implements View.OnClickListener {

    // Selects which screen's click this listener handles
    public final int kind;
    /**
     * Holds a fragment, an adapter or a player view, depending on kind.
     */
    public final Object owner;
    /**
     * Holds a phone number, a binding, a prediction or an ImageButton, depending on kind.
     */
    public final Object argument;

    public ExploreSwitchClickListener(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExploreMapListFragment fragment = (ExploreMapListFragment) owner;
                String supportPhoneNumber = (String) argument;
                KProperty<Object>[] properties = ExploreMapListFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(fragment, "this$0");
                AppUtils.checkParameterIsNotNull(supportPhoneNumber, "$supportPhoneNumber");
                // The event is tracked before dialling, so it is recorded even if starting the
                // dialler fails.
                fragment.getAnalyticsTracker().track(TrackingEvent.SUPPORT_CALL);
                FragmentUtils.dialPhoneNumber(fragment, supportPhoneNumber);
                return;
            case 1:
                // Click handling for this kind stays in ForgotPasswordFragment; this listener only
                // routes the click there.
                ForgotPasswordFragment.onRequestClick((ForgotPasswordFragment) owner, (FragmentForgotPasswordBinding) argument);
                return;
            case 2:
                AddressAdapter adapter = (AddressAdapter) owner;
                AutocompletePrediction autocompletePrediction = (AutocompletePrediction) argument;
                int viewType = AddressAdapter.AddressViewHolder.VIEW_TYPE;
                AppUtils.checkParameterIsNotNull(adapter, "this$0");
                AppUtils.checkParameterIsNotNull(autocompletePrediction, "$autocompletePrediction");
                Function1<SelectedPlace, Unit> onPlaceSelected = adapter.onPlaceSelected;
                String placeId = autocompletePrediction.getPlaceId();
                // Both the place id and the place types are checked before the SelectedPlace is
                // built, so the callback is never reached with either one missing.
                AppUtils.requireNotNullWithSuffix(placeId, "autocompletePrediction.placeId");
                List<Place.Type> placeTypes = autocompletePrediction.getPlaceTypes();
                AppUtils.requireNotNullWithSuffix(placeTypes, "autocompletePrediction.placeTypes");
                // Passes the result to the adapter's onPlaceSelected function; this listener does
                // not handle the selection itself.
                onPlaceSelected.invoke(new SelectedPlace(placeId, placeTypes));
                return;
            // Every kind above 2, and any negative kind, ends up here.
            default:
                PlaybackControlsVideoPlayerView.b((PlaybackControlsVideoPlayerView) owner, (ImageButton) argument, view);
        }
    }
}
