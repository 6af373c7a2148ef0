/*
 * Shows the route distance and duration for a booking location, or a no-route title, in a row with
 * a spinner and a navigation indicator. The constructor inflates the layout and binds four
 * required children, throwing with the resource name of the first one absent. The icon view must
 * exist but is not kept. update sets all texts and visibility in one pass from a route leg, a
 * loading flag and the row's enabled state.
 */
package com.cyrelio.ui.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageProgressBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.Translator;
import directions.Leg;
import util.AppUtils;

public final class LocationDescriptionRow extends FrameLayout {
    /**
     * Set once in the constructor and never replaced.
     */
    public final ImageProgressBinding binding;

    public LocationDescriptionRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        View view = AppUtils.getLayoutInflater(this).inflate(R.layout.row_location_description, this, false);
        this.addView(view);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.iconImageView;
        // The icon is only checked for existence; no later code uses it.
        if ((ImageView) AppUtils.findViewByIdRecursive(view, R.id.iconImageView) != null) {
            missingId = R.id.navigationIndicatorImageView;
            ImageView navigationIndicatorImageView = (ImageView) AppUtils.findViewByIdRecursive(view,
                    R.id.navigationIndicatorImageView);
            if (navigationIndicatorImageView != null) {
                missingId = R.id.progressIndicator;
                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) AppUtils
                        .findViewByIdRecursive(view, R.id.progressIndicator);
                if (progressIndicator != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.subtitleTextView;
                    MaterialTextView subtitleTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view,
                            R.id.subtitleTextView);
                    if (subtitleTextView != null) {
                        missingId = R.id.titleTextView;
                        MaterialTextView titleTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view,
                                R.id.titleTextView);
                        if (titleTextView != null) {
                            this.binding = new ImageProgressBinding(navigationIndicatorImageView, progressIndicator,
                                    subtitleTextView, titleTextView);
                            return;
                        }
                    }
                }
            }
        }
        // missingId is the id of the lookup that failed, and its resource name forms the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ImageProgressBinding getBinding() {
        return this.binding;
    }

    /**
     * leg may be null, which means no route; translationsProvider may not be null. Texts are
     * written even while loading, but only another update call can reveal them. This class does
     * not override setEnabled, so the indicator follows the enabled state only when update is
     * called.
     */
    public final void update(Leg leg, boolean loading, Translator translationsProvider) {
        AppUtils.checkParameterIsNotNull(translationsProvider, "translationsProvider");
        ImageProgressBinding binding = this.binding;
        TextView titleTextView = binding.titleTextView;
        // Without a leg, the title is the translated no-route text. With a leg, a builder holding
        // the distance text and " (" is passed with the duration text and ')' to u_2.d.
        titleTextView.setText(leg == null ? translationsProvider.translate("booking_location_description_row_no_route_title")
                : u_2.d(new StringBuilder().append(leg.distance.text).append(" ("), leg.duration.text, ')'));
        // The subtitle is the same fixed translation whether or not a leg exists.
        binding.subtitleTextView.setText((CharSequence) translationsProvider.translate("booking_location_description_row_distance_subtitle"));
        View view = binding.titleTextView;
        // The title and subtitle hide while loading, and the spinner shows only then, so exactly
        // one of the two states is visible.
        view.setVisibility(!loading ? View.VISIBLE : View.GONE);
        view = binding.subtitleTextView;
        view.setVisibility(!loading ? View.VISIBLE : View.GONE);
        view = binding.progressIndicator;
        view.setVisibility(loading ? View.VISIBLE : View.GONE);
        view = binding.navigationIndicatorImageView;
        // The navigation arrow is hidden whenever the row is disabled.
        view.setVisibility(!this.isEnabled() ? View.GONE : View.VISIBLE);
    }
}
