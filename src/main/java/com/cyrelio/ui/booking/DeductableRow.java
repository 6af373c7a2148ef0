/*
 * Shows the insurance deductible as a row with a title, a subtitle and a navigation indicator. The
 * constructor inflates the layout and binds three required children, throwing with the resource
 * name of the first one absent. update then fills the title from the translator and picks the
 * subtitle text from the insurance according to the display mode. Visibility is never changed
 * after construction.
 */
package com.cyrelio.ui.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageHeadingBinding;
import com.google.android.gms.internal.mlkit_vision_face.ca_2;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.Translator;
import com.cyrelio.sharedmodels.insurance.InsuranceType;
import util.AppUtils;

public final class DeductableRow extends FrameLayout {
    /**
     * Set only by the constructor, so a constructed row always has all three views.
     */
    public final ImageHeadingBinding binding;

    public DeductableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        View view = AppUtils.getLayoutInflater(this).inflate(R.layout.row_deductable, this, false);
        this.addView(view);
        // The lookups below search this inflated layout, not the FrameLayout that wraps it.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.navigationIndicatorImageView;
        ImageView navigationIndicatorImageView = (ImageView) AppUtils.findViewByIdRecursive(view,
                R.id.navigationIndicatorImageView);
        if (navigationIndicatorImageView != null) {
            missingId = R.id.subtitleTextView;
            MaterialTextView subtitleTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view,
                    R.id.subtitleTextView);
            if (subtitleTextView != null) {
                missingId = R.id.titleTextView;
                MaterialTextView titleTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view,
                        R.id.titleTextView);
                if (titleTextView != null) {
                    this.binding = new ImageHeadingBinding(navigationIndicatorImageView, subtitleTextView,
                            titleTextView);
                    return;
                }
            }
        }
        // missingId still holds the id whose lookup returned null, so the message names exactly
        // that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * insurance is read in both branches, so it must not be null. In details mode the subtitle is
     * a translated template given two values derived from the insurance's excess and fee.
     * Otherwise it is built from originalExcess alone.
     */
    public final void update(boolean detailsMode, InsuranceType insurance, Translator translationsProvider) {
        AppUtils.checkParameterIsNotNull(translationsProvider, "translationsProvider");
        Integer zero = 0;
        // The title uses the same key in both modes; only the subtitle depends on detailsMode.
        this.binding.titleTextView.setText((CharSequence) translationsProvider.translate("booking_deductable_row_title"));
        CharSequence text;
        TextView subtitleTextView;
        if (detailsMode) {
            subtitleTextView = this.binding.subtitleTextView;
            text = (CharSequence) translationsProvider.translate("booking_deductable_row_subtitle",
                    ca_2.n(insurance.excess, zero),
                    ca_2.n(insurance.fee, zero)
            );
        } else {
            subtitleTextView = this.binding.subtitleTextView;
            text = (CharSequence) ca_2.n(insurance.originalExcess, zero);
        }
        subtitleTextView.setText(text);
    }

    public final ImageHeadingBinding getBinding() {
        return this.binding;
    }
}
