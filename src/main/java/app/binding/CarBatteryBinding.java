/*
 * Holds the seven views of a battery row as public final fields, each set once by the constructor
 * and never reassigned. Nothing here finds, inflates or checks the views, since @NonNull is only
 * an annotation; the caller looks them up and passes them in, so each field is exactly the
 * reference it was given.
 */
package app.binding;

import androidx.annotation.NonNull;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** A car's battery row (row_car_battery): level and range with their labels, the unavailable texts and the indicator. */
public final class CarBatteryBinding {
    @NonNull
    public final MaterialTextView batteryLevelLabelTextView;
    @NonNull
    public final MaterialTextView batteryLevelValueTextView;
    @NonNull
    public final MaterialTextView batteryUnavailableSubtitleTextView;
    @NonNull
    public final MaterialTextView batteryUnavailableTitleTextView;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final MaterialTextView rangeLabelTextView;
    @NonNull
    public final MaterialTextView rangeValueTextView;

    /**
     * Six of the seven parameters are MaterialTextView, so swapping two of them still compiles and
     * puts a view in the wrong field; callers must pass them in this declared order.
     */
    public CarBatteryBinding(@NonNull MaterialTextView batteryLevelLabelTextView, @NonNull MaterialTextView batteryLevelValueTextView, @NonNull MaterialTextView batteryUnavailableSubtitleTextView, @NonNull MaterialTextView batteryUnavailableTitleTextView, @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialTextView rangeLabelTextView, @NonNull MaterialTextView rangeValueTextView) {
        this.batteryLevelLabelTextView = batteryLevelLabelTextView;
        this.batteryLevelValueTextView = batteryLevelValueTextView;
        this.batteryUnavailableSubtitleTextView = batteryUnavailableSubtitleTextView;
        this.batteryUnavailableTitleTextView = batteryUnavailableTitleTextView;
        this.loadingIndicator = loadingIndicator;
        this.rangeLabelTextView = rangeLabelTextView;
        this.rangeValueTextView = rangeValueTextView;
    }
}
