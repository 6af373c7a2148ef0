/*
 * Custom row view for a road trip that inflates its own layout, keeps a title, a description, a
 * lower-cased "from" label and two optional prices, and pushes them into its child views. Most
 * setters store a value and then call updateViews, which rebuilds the title, subtitle, price text
 * and indicator visibility from the stored fields, so those calls can come in any order.
 * setPricePerHours differs: it writes only the separate current-price view, with strike-through,
 * and leaves the rest untouched.
 */
package com.cyrelio.ui.roadTrips;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_face.ca_2;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

import java.util.Locale;

import app.binding.RoadTripRowBinding;

import util.AppUtils;

public final class RoadTripRow extends FrameLayout {
    public final RoadTripRowBinding binding;

    /**
     * Null means no price: the price view is hidden and the subtitle shows the description alone.
     */
    public Double priceInEuros;

    public Double pricePerHours;

    public String description = "";

    public String fromText = "";

    public String title = "";

    public RoadTripRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated without attaching, then added as the single child of this frame.
        View inflate = AppUtils.getLayoutInflater(this).inflate(R.layout.row_road_trip, this, false);
        addView(inflate);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // error below names exactly that view; a missing price_text_view, for example, puts its
        // resource name in the message.
        int i = R.id.current_price_text_view;
        MaterialTextView materialTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(inflate, i);
        if (materialTextView != null) {
            i = R.id.navigation_indicator;
            ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(inflate, i);
            if (imageView != null) {
                i = R.id.price_text_view;
                MaterialTextView materialTextView2 = (MaterialTextView) AppUtils.findViewByIdRecursive(inflate, i);
                if (materialTextView2 != null) {
                    i = R.id.subtitle_text_view;
                    MaterialTextView materialTextView3 = (MaterialTextView) AppUtils.findViewByIdRecursive(inflate, i);
                    if (materialTextView3 != null) {
                        i = R.id.title_text_view;
                        MaterialTextView materialTextView4 = (MaterialTextView) AppUtils.findViewByIdRecursive(inflate, i);
                        if (materialTextView4 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new RoadTripRowBinding(materialTextView, imageView, materialTextView2, materialTextView3, materialTextView4);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required child views was not found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDetails(String title, String description, String fromText) {
        this.title = title;
        this.description = description;
        Locale locale = Locale.getDefault();
        // fromText must be non-null; it is lower-cased with the device's default locale before
        // being stored.
        this.fromText = fromText.toLowerCase(locale);
        updateViews();
    }

    public final void updateViews() {
        String str;
        RoadTripRowBinding roadTripRowBinding = this.binding;
        roadTripRowBinding.titleTextView.setText(this.title);
        TextView subtitleTextView = roadTripRowBinding.subtitleTextView;
        // With a price, the subtitle is the description, a space, the stored fromText, a space,
        // then the price text from the same helper used for the price view; description "Trip" and
        // fromText "from" start it as "Trip from ".
        if (this.priceInEuros == null) {
            str = this.description;
        } else {
            String str2 = this.description;
            String str3 = this.fromText;
            Double d = this.priceInEuros;
            str = str2 + " " + str3 + " " + ca_2.n(d.doubleValue(), 0);
        }
        subtitleTextView.setText(str);
        TextView priceTextView = roadTripRowBinding.priceTextView;
        Double d2 = this.priceInEuros;
        priceTextView.setText(d2 != null ? ca_2.n(d2.doubleValue(), 0) : "");
        TextView priceTextView2 = roadTripRowBinding.priceTextView;
        // GONE removes the price view from the layout when there is no price, while the indicator
        // below uses INVISIBLE and keeps its space.
        priceTextView2.setVisibility(this.priceInEuros != null ? View.VISIBLE : View.GONE);
        ImageView imageView = roadTripRowBinding.navigationIndicator;
        imageView.setVisibility(isEnabled() ? View.VISIBLE : View.INVISIBLE);
    }

    public final Double getPriceInEuros() {
        return this.priceInEuros;
    }

    public final Double getPricePerHours() {
        return this.pricePerHours;
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        updateViews();
    }

    public final void setPriceInEuros(Double d) {
        this.priceInEuros = d;
        updateViews();
    }

    public final void setPricePerHours(Double d) {
        this.pricePerHours = d;
        RoadTripRowBinding roadTripRowBinding = this.binding;
        View currentPriceTextView = roadTripRowBinding.currentPriceTextView;
        // Shown on every call, including when d is null, in which case its text is empty.
        currentPriceTextView.setVisibility(View.VISIBLE);
        roadTripRowBinding.currentPriceTextView.setText(d != null ? ca_2.n(d.doubleValue(), 0) : "");
        // OR-ing the flag keeps any existing paint flags and leaves the strike-through on across
        // repeated calls.
        roadTripRowBinding.currentPriceTextView.setPaintFlags(roadTripRowBinding.currentPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
