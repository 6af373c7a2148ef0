/*
 * Holds the road trips screen's views as public final fields: three RoadTripRow rows named for
 * day, two-day and week, two underline views, texts, a button, a scroll view and a nested toolbar
 * binding. It has no bind() and does no id lookups. Its public constructor takes every view
 * already resolved and only stores it, so whoever constructs it decides which views go in.
 * getRoot() returns the root passed first.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrelio.components.NotificationBar;
import com.cyrelio.ui.roadTrips.RoadTripRow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import databinding.ToolbarBinding;

/** The road trips screen (fragment_road_trips), bound by BindFragmentRoadTrips in this order. */
public final class FragmentRoadTripsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton changeButton;
    @NonNull
    public final RoadTripRow dayRoadTripRow;
    @NonNull
    public final MaterialTextView descriptionTextView;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final NotificationBar notificationBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialTextView subtitleTextView;
    @NonNull
    public final MaterialTextView titleTextView;
    /**
     * A nested binding rather than a view, so the toolbar's own children are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final RoadTripRow twoDayRoadTripRow;
    @NonNull
    public final View viewFirstUnderline;
    @NonNull
    public final View viewSecondUnderline;
    @NonNull
    public final RoadTripRow weekRoadTripRow;

    /**
     * Stores each argument exactly as given, without checking it. The three RoadTripRow parameters
     * share a type, as do the three MaterialTextView ones, so passing them in a different order
     * compiles but moves views between fields.
     */
    public FragmentRoadTripsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton changeButton,
            @NonNull RoadTripRow dayRoadTripRow, @NonNull MaterialTextView descriptionTextView,
            @NonNull CircularProgressIndicator loadingIndicator, @NonNull NotificationBar notificationBar,
            @NonNull ScrollView scrollView, @NonNull MaterialTextView subtitleTextView,
            @NonNull MaterialTextView titleTextView, @NonNull ToolbarBinding toolbar, @NonNull RoadTripRow twoDayRoadTripRow,
            @NonNull View viewFirstUnderline, @NonNull View viewSecondUnderline, @NonNull RoadTripRow weekRoadTripRow) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.dayRoadTripRow = dayRoadTripRow;
        this.descriptionTextView = descriptionTextView;
        this.loadingIndicator = loadingIndicator;
        this.notificationBar = notificationBar;
        this.scrollView = scrollView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.twoDayRoadTripRow = twoDayRoadTripRow;
        this.viewFirstUnderline = viewFirstUnderline;
        this.viewSecondUnderline = viewSecondUnderline;
        this.weekRoadTripRow = weekRoadTripRow;
    }

    /**
     * Returns the same ConstraintLayout the constructor received; nothing here inflates or
     * replaces it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
