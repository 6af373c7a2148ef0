/*
 * Shows a floating price readout that switches between a loading state and a price state. The
 * constructor inflates the layout, binds four required children and starts the unit label as an
 * empty string. setLabels stores the lower-cased unit label and writes the lower-cased calculate
 * and loading texts. setPrice and setLoading each store their value and call refresh, which
 * toggles the two states and writes a price text combining the unit label and the price. Because
 * setLabels does not re-run refresh, it needs to come before setPrice for the new label to show.
 */
package com.cyrelio.ui.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.binding.LoadingTextBinding;
import com.google.android.gms.internal.mlkit_vision_face.ca_2;
import com.cyrelio.R;
import util.AppUtils;

import java.util.Locale;

public final class FloatingCostCalculator extends FrameLayout {
    /**
     * Null leaves the price text as it was, because refresh writes that text only when a value is
     * present.
     */
    public Double price;
    /**
     * Assigning this directly bypasses refresh; setLoading keeps the views in step.
     */
    public boolean loading;
    public final LoadingTextBinding binding;
    /**
     * Holds the lower-cased from label. It starts as an empty string so refresh always has a
     * non-null value to format before setLabels runs.
     */
    public String unitLabel;

    public FloatingCostCalculator(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        View view = AppUtils.getLayoutInflater(this).inflate(R.layout.layout_floating_cost_calculator, this, false);
        this.addView(view);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.calculateTextView;
        TextView calculateTextView = (TextView) AppUtils.findViewByIdRecursive(view, R.id.calculateTextView);
        if (calculateTextView != null) {
            missingId = R.id.loadingTextView;
            TextView loadingTextView = (TextView) AppUtils.findViewByIdRecursive(view, R.id.loadingTextView);
            if (loadingTextView != null) {
                missingId = R.id.priceTextView;
                TextView priceTextView = (TextView) AppUtils.findViewByIdRecursive(view, R.id.priceTextView);
                if (priceTextView != null) {
                    missingId = R.id.progressBar;
                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils
                            .findViewByIdRecursive(view, R.id.progressBar);
                    if (progressBar != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new LoadingTextBinding(calculateTextView, loadingTextView, priceTextView,
                                progressBar);
                        this.unitLabel = "";
                        return;
                    }
                }
            }
        }
        // missingId names the first child whose lookup returned null, so the exception points at
        // that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final Double getPrice() {
        return this.price;
    }

    public final void setPrice(Double value) {
        this.price = value;
        this.refresh();
    }

    public final void setLoading(boolean value) {
        this.loading = value;
        this.refresh();
    }

    /**
     * All three strings are lower-cased with the device's default locale, so locale-specific
     * casing rules apply. Only the from label is stored; the other two go straight to their views.
     * No refresh happens here, so a price already shown keeps the old unit label until the next
     * setPrice or setLoading.
     */
    public final void setLabels(String from, String calculate, String loading) {
        AppUtils.checkParameterIsNotNull(from, "from");
        AppUtils.checkParameterIsNotNull(calculate, "calculate");
        AppUtils.checkParameterIsNotNull(loading, "loading");
        Locale locale = Locale.getDefault();
        AppUtils.requireNotNullWithSuffix(locale, "locale");
        String lowerCase = from.toLowerCase(locale);
        AppUtils.requireNotNullWithSuffix(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        this.unitLabel = lowerCase;
        TextView textView = this.binding.calculateTextView;
        lowerCase = calculate.toLowerCase(locale);
        AppUtils.requireNotNullWithSuffix(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        textView.setText((CharSequence) lowerCase);
        textView = this.binding.loadingTextView;
        lowerCase = loading.toLowerCase(locale);
        AppUtils.requireNotNullWithSuffix(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        textView.setText((CharSequence) lowerCase);
    }

    /**
     * The two states are exclusive: the progress bar and loading text show exactly when loading is
     * true, and the price and calculate texts exactly when it is false. For example,
     * setPrice(12.5) with loading=false shows the price view, with its text built from unitLabel
     * and 12.5 through the text_space_text resource.
     */
    public final void refresh() {
        View view = this.binding.progressBar;
        view.setVisibility(this.loading ? View.VISIBLE : View.GONE);
        view = this.binding.loadingTextView;
        view.setVisibility(this.loading ? View.VISIBLE : View.GONE);
        view = this.binding.priceTextView;
        view.setVisibility(!this.loading ? View.VISIBLE : View.GONE);
        view = this.binding.calculateTextView;
        view.setVisibility(!this.loading ? View.VISIBLE : View.GONE);
        Double currentPrice = this.price;
        // With a null price the text is not touched, so clearing the price leaves the last written
        // value in the price view.
        if (currentPrice != null) {
            double value = currentPrice.doubleValue();
            String text = this.getContext().getString(R.string.text_space_text, this.unitLabel, ca_2.n(value, null));
            this.binding.priceTextView.setText((CharSequence) text);
        }

    }
}
