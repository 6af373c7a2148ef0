/*
 * Shows a car's battery level and driving range in a booking row, and exposes the found child
 * views through a binding. The constructor resolves every required child by id and throws if one
 * is absent, so a row that finishes constructing always has a complete binding. Callers then drive
 * the display only through update. It uses the loading flag, whether a usage status is present and
 * whether that status is available to decide which value, label, spinner and unavailable-message
 * views are shown. It fills their texts from the translator and string resources.
 */
package com.cyrelio.ui.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelio.sharedmodels.CarUsage;
import app.binding.CarBatteryBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.Translator;
import util.AppUtils;

/**
 * The inflated layout is added as a child of this FrameLayout, and later code reaches the child
 * views only through binding.
 */
public final class CarBatteryRow extends FrameLayout {
    /**
     * Set once in the constructor and holds seven views. The barrier and the charge image are
     * required to exist but are not kept here.
     */
    public final CarBatteryBinding binding;

    public CarBatteryRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        // Inflated with attachToRoot false, so the next line adds it explicitly. The lookups below
        // search this inflated view rather than the row itself.
        View view = AppUtils.getLayoutInflater(this).inflate(R.layout.row_car_battery, this, false);
        this.addView(view);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.batteryLevelBarrier;
        if ((Barrier) AppUtils.findViewByIdRecursive(view, R.id.batteryLevelBarrier) != null) {
            missingId = R.id.batteryLevelLabelTextView;
            MaterialTextView batteryLevelLabelTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view,
                    R.id.batteryLevelLabelTextView);
            if (batteryLevelLabelTextView != null) {
                missingId = R.id.batteryLevelValueTextView;
                MaterialTextView batteryLevelValueTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view,
                        R.id.batteryLevelValueTextView);
                if (batteryLevelValueTextView != null) {
                    missingId = R.id.batteryUnavailableSubtitleTextView;
                    MaterialTextView batteryUnavailableSubtitleTextView = (MaterialTextView) AppUtils
                            .findViewByIdRecursive(view, R.id.batteryUnavailableSubtitleTextView);
                    if (batteryUnavailableSubtitleTextView != null) {
                        missingId = R.id.batteryUnavailableTitleTextView;
                        MaterialTextView batteryUnavailableTitleTextView = (MaterialTextView) AppUtils
                                .findViewByIdRecursive(view, R.id.batteryUnavailableTitleTextView);
                        if (batteryUnavailableTitleTextView != null) {
                            missingId = R.id.chargeImageView;
                            if ((ImageView) AppUtils.findViewByIdRecursive(view, R.id.chargeImageView) != null) {
                                missingId = R.id.loadingIndicator;
                                CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) AppUtils
                                        .findViewByIdRecursive(view, R.id.loadingIndicator);
                                if (loadingIndicator != null) {
                                    missingId = R.id.rangeLabelTextView;
                                    MaterialTextView rangeLabelTextView = (MaterialTextView) AppUtils
                                            .findViewByIdRecursive(view, R.id.rangeLabelTextView);
                                    if (rangeLabelTextView != null) {
                                        missingId = R.id.rangeValueTextView;
                                        MaterialTextView rangeValueTextView = (MaterialTextView) AppUtils
                                                .findViewByIdRecursive(view, R.id.rangeValueTextView);
                                        if (rangeValueTextView != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            this.binding = new CarBatteryBinding(batteryLevelLabelTextView,
                                                    batteryLevelValueTextView, batteryUnavailableSubtitleTextView,
                                                    batteryUnavailableTitleTextView, loadingIndicator,
                                                    rangeLabelTextView, rangeValueTextView);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id, and
        // getResourceName turns it into the full resource name used in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final CarBatteryBinding getBinding() {
        return this.binding;
    }

    /**
     * Recomputes every child's visibility and text from the arguments alone, so it can be called
     * again whenever any input changes. status may be null, but translationsProvider may not. For
     * example, isLoading=false, a status with a range and isAvailable=true shows the level and
     * range views and hides the spinner and both unavailable views.
     */
    public final void update(CarUsage status, boolean isLoading, boolean isAvailable, Translator translationsProvider) {
        AppUtils.checkParameterIsNotNull(translationsProvider, "translationsProvider");
        // The spinner follows isLoading alone, whatever the status is.
        this.binding.loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        TextView textView = this.binding.batteryLevelValueTextView;
        // Once status is present its boxed level is never null, so the value is hidden exactly
        // when loading, when status is null, or when isAvailable is false.
        textView.setVisibility((isLoading || status == null ? null : Integer.valueOf(status.level)) == null || !isAvailable ? View.GONE : View.VISIBLE);
        textView = this.binding.batteryLevelLabelTextView;
        // Uses the same condition as the value, so the label and value always appear together.
        textView.setVisibility((isLoading || status == null ? null : Integer.valueOf(status.level)) == null || !isAvailable ? View.GONE : View.VISIBLE);
        textView = this.binding.rangeValueTextView;
        // Range adds one more case: a status whose range is null hides the range views even while
        // the level views are shown.
        textView.setVisibility(isLoading || status == null || status.range == null || !isAvailable
                ? View.GONE
                : View.VISIBLE);
        textView = this.binding.rangeLabelTextView;
        textView.setVisibility(isLoading || status == null || status.range == null || !isAvailable ? View.GONE : View.VISIBLE);
        // The unavailable message is shown when there is no status or it is not valid for the booking time.
        textView = this.binding.batteryUnavailableTitleTextView;
        // Loading takes priority here, so while loading both unavailable texts stay gone even when
        // status is null.
        textView.setVisibility(!isLoading && (status == null || !isAvailable) ? View.VISIBLE : View.GONE);
        textView = this.binding.batteryUnavailableSubtitleTextView;
        textView.setVisibility(!isLoading && (status == null || !isAvailable) ? View.VISIBLE : View.GONE);
        // A missing status selects the generic unavailable keys, and only a present but
        // unavailable status selects the in-future keys. When status is present and available,
        // neither branch runs, so the hidden unavailable views keep their earlier text.
        if (status == null) {
            this.binding.batteryUnavailableTitleTextView.setText((CharSequence) translationsProvider.translate("car_battery_unavailable_title"));
            this.binding.batteryUnavailableSubtitleTextView.setText((CharSequence) translationsProvider.translate("car_battery_unavailable_subtitle"));
        } else if (!isAvailable) {
            this.binding.batteryUnavailableTitleTextView.setText((CharSequence) translationsProvider.translate("car_battery_unavailable_in_future_title"));
            this.binding.batteryUnavailableSubtitleTextView.setText((CharSequence) translationsProvider.translate("car_battery_unavailable_in_future_subtitle"));
        }

        // The level and range texts are written on every call, even when the visibility rules
        // above hide their views, so visibility alone decides what the user sees.
        String text = this.getContext().getString(R.string.percentage, status != null ? Integer.valueOf(status.level) : null);
        this.binding.batteryLevelValueTextView.setText((CharSequence) text);
        this.binding.batteryLevelLabelTextView.setText((CharSequence) translationsProvider.translate("car_battery_level"));
        text = this.getContext().getString(R.string.kilometers, String.valueOf(status != null ? status.range : null));
        this.binding.rangeValueTextView.setText((CharSequence) text);
        this.binding.rangeLabelTextView.setText((CharSequence) translationsProvider.translate("car_battery_range"));
    }
}
