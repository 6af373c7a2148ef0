/*
 * Shows a car's hourly and per-kilometre rates in a booking row, with a spinner while prices load
 * and a message when none are available. The constructor inflates the layout and resolves each
 * required child, failing on the first absent one. Display state lives in two fields, carPrices
 * and loading, plus the view's enabled flag. Each of their setters stores the new value and then
 * calls refresh, which rebuilds every visibility and both price texts from that state. Labels and
 * the unavailable message come from setRateTexts, and refresh never changes those texts.
 */
package com.cyrelio.ui.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.u_2;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CarPriceRatesBinding;
import com.google.android.gms.internal.mlkit_vision_face.ca_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.PriceItem;
import app.booking.CarPrices;
import util.AppUtils;

public final class CarPriceRatesRow extends FrameLayout {
    /**
     * Null means no prices: both rate pairs are hidden, and the unavailable message appears once
     * loading is false. Assigning the field directly skips refresh, unlike setCarPrices.
     */
    public CarPrices carPrices;
    /**
     * Assigning this directly also skips refresh; setLoading updates the display.
     */
    public boolean loading;
    /**
     * Set once in the constructor. The barrier and rates icon must exist but are not kept.
     */
    public final CarPriceRatesBinding binding;

    public CarPriceRatesRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        // Inflated without attaching so it can be added by hand. Every lookup below searches this
        // inflated view.
        View view = AppUtils.getLayoutInflater(this).inflate(R.layout.row_car_price_rates, this, false);
        this.addView(view);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.navigation_indicator_image_view;
        ImageView navigationIndicatorImageView = (ImageView) AppUtils.findViewByIdRecursive(view,
                R.id.navigation_indicator_image_view);
        if (navigationIndicatorImageView != null) {
            missingId = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) AppUtils
                    .findViewByIdRecursive(view, R.id.progress_indicator);
            if (progressIndicator != null) {
                missingId = R.id.rate_per_hour_barrier;
                if ((Barrier) AppUtils.findViewByIdRecursive(view, R.id.rate_per_hour_barrier) != null) {
                    missingId = R.id.rate_per_hour_text_view;
                    MaterialTextView ratePerHourTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view,
                            R.id.rate_per_hour_text_view);
                    if (ratePerHourTextView != null) {
                        missingId = R.id.rate_per_hour_value_text_view;
                        MaterialTextView ratePerHourValueTextView = (MaterialTextView) AppUtils
                                .findViewByIdRecursive(view, R.id.rate_per_hour_value_text_view);
                        if (ratePerHourValueTextView != null) {
                            missingId = R.id.rate_per_kilometer_text_view;
                            MaterialTextView ratePerKilometerTextView = (MaterialTextView) AppUtils
                                    .findViewByIdRecursive(view, R.id.rate_per_kilometer_text_view);
                            if (ratePerKilometerTextView != null) {
                                missingId = R.id.rate_per_kilometer_value_text_view;
                                MaterialTextView ratePerKilometerValueTextView = (MaterialTextView) AppUtils
                                        .findViewByIdRecursive(view, R.id.rate_per_kilometer_value_text_view);
                                if (ratePerKilometerValueTextView != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    missingId = R.id.rates_icon;
                                    if ((ImageView) AppUtils.findViewByIdRecursive(view, R.id.rates_icon) != null) {
                                        missingId = R.id.rates_unavailable_message_text_view;
                                        MaterialTextView ratesUnavailableMessageTextView = (MaterialTextView) AppUtils
                                                .findViewByIdRecursive(view, R.id.rates_unavailable_message_text_view);
                                        if (ratesUnavailableMessageTextView != null) {
                                            this.binding = new CarPriceRatesBinding(navigationIndicatorImageView,
                                                    progressIndicator, ratePerHourTextView, ratePerHourValueTextView,
                                                    ratePerKilometerTextView, ratePerKilometerValueTextView,
                                                    ratesUnavailableMessageTextView);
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
        // missingId names the first lookup that failed. Its resource name goes into the exception,
        // so construction fails instead of leaving binding unset.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets only the three label texts and does not call refresh, so it can run before or after
     * prices arrive without changing visibility.
     */
    public final void setRateTexts(String perHourText, String perKilometerText, String ratesUnavailableText) {
        u_2.f(perHourText, "perHourText", perKilometerText, "perKilometerText", ratesUnavailableText, "ratesUnavailableText");
        this.binding.ratePerHourTextView.setText(perHourText);
        this.binding.ratePerKilometerTextView.setText(perKilometerText);
        this.binding.ratesUnavailableMessageTextView.setText(ratesUnavailableText);
    }

    /**
     * Derives everything from carPrices, loading and isEnabled, so repeated calls with the same
     * state give the same result. For example, loading=true with carPrices=null shows the spinner
     * and hides both rate pairs and the message. Once loading becomes false with prices still
     * null, the spinner goes and the message appears.
     */
    public final void refresh() {
        View view = this.binding.ratePerHourTextView;
        // Rate visibility depends only on whether prices exist, not on loading, so earlier prices
        // stay visible while a reload is in progress.
        view.setVisibility(this.carPrices == null ? View.GONE : View.VISIBLE);
        view = this.binding.ratePerHourValueTextView;
        view.setVisibility(this.carPrices == null ? View.GONE : View.VISIBLE);
        TextView textView = this.binding.ratePerHourValueTextView;
        CarPrices prices = this.carPrices;
        String text = null;
        Double price;
        // The HOUR lookup can yield null even when prices exist; the value text is then cleared to
        // null while the row stays visible.
        if (prices == null) {
            price = null;
        } else {
            price = prices.priceOf(PriceItem.OfferType.HOUR);
        }

        if (price != null) {
            text = ca_2.n(price, null);
        }

        textView.setText((CharSequence) text);
        view = this.binding.ratePerKilometerTextView;
        view.setVisibility(this.carPrices == null ? View.GONE : View.VISIBLE);
        view = this.binding.ratePerKilometerValueTextView;
        view.setVisibility(this.carPrices == null ? View.GONE : View.VISIBLE);
        textView = this.binding.ratePerKilometerValueTextView;
        prices = this.carPrices;
        // The per-kilometre value follows the same null rules as the hourly value, using the KM
        // offer type.
        price = prices == null ? null : prices.priceOf(PriceItem.OfferType.KM);
        text = price == null ? null : ca_2.n(price, null);
        textView.setText((CharSequence) text);
        view = this.binding.progressIndicator;
        // 0 and 8 are View.VISIBLE and View.GONE.
        view.setVisibility(this.loading ? 0 : 8);
        // The unavailable message is shown only when loading has finished without prices.
        view = this.binding.ratesUnavailableMessageTextView;
        view.setVisibility(this.loading || this.carPrices != null ? View.GONE : View.VISIBLE);

        ImageView navigationIndicator = this.binding.navigationIndicatorImageView;
        // The navigation arrow tracks the enabled state, which is why setEnabled below triggers a
        // refresh.
        navigationIndicator.setVisibility(!this.isEnabled() ? View.GONE : View.VISIBLE);
    }

    public final CarPrices getCarPrices() {
        return this.carPrices;
    }

    /**
     * Storing the value first matters because refresh reads the field, not the argument.
     */
    public final void setCarPrices(CarPrices value) {
        this.carPrices = value;
        this.refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The super call comes first so that isEnabled already reports the new value when refresh
        // reads it.
        super.setEnabled(enabled);
        this.refresh();
    }

    public final void setLoading(boolean value) {
        this.loading = value;
        this.refresh();
    }
}
