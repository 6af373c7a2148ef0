/*
 * Carries the seven views of a rates row as public final fields filled by the constructor. The row
 * holds two label-and-value pairs, one per hour and one per kilometre, plus a progress indicator,
 * an image and an unavailable message. Which of them is shown is left to the caller, because
 * nothing here touches visibility or text.
 */
package app.binding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** A car's rates row (row_car_price_rates): the indicator, the loading indicator, the rates per hour and per km with their labels, and the unavailable message. */
public final class CarPriceRatesBinding {
    @NonNull
    public final ImageView navigationIndicatorImageView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final MaterialTextView ratePerHourTextView;
    @NonNull
    public final MaterialTextView ratePerHourValueTextView;
    @NonNull
    public final MaterialTextView ratePerKilometerTextView;
    @NonNull
    public final MaterialTextView ratePerKilometerValueTextView;
    @NonNull
    public final MaterialTextView ratesUnavailableMessageTextView;

    /**
     * Five consecutive MaterialTextView parameters give a label and then its value for the hour
     * rate, then for the kilometre rate, then the message. A swapped pair compiles, so keep this
     * order when calling.
     */
    public CarPriceRatesBinding(@NonNull ImageView navigationIndicatorImageView, @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialTextView ratePerHourTextView, @NonNull MaterialTextView ratePerHourValueTextView, @NonNull MaterialTextView ratePerKilometerTextView, @NonNull MaterialTextView ratePerKilometerValueTextView, @NonNull MaterialTextView ratesUnavailableMessageTextView) {
        this.navigationIndicatorImageView = navigationIndicatorImageView;
        this.progressIndicator = progressIndicator;
        this.ratePerHourTextView = ratePerHourTextView;
        this.ratePerHourValueTextView = ratePerHourValueTextView;
        this.ratePerKilometerTextView = ratePerKilometerTextView;
        this.ratePerKilometerValueTextView = ratePerKilometerValueTextView;
        this.ratesUnavailableMessageTextView = ratesUnavailableMessageTextView;
    }
}
