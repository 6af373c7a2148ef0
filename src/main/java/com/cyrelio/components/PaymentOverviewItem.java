/*
 * A four-line payment summary row holding title, name, description and price as strings. Each
 * setter stores its value and calls refresh, which writes all four to the text views and hides the
 * description when it has no visible text. The constructor inflates the layout, requires the four
 * text views, reads initial values from the PaymentOverviewItem styleable attributes and pushes
 * them through the setters. bind sets all four in one call.
 */
package com.cyrelio.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

import kotlin.text.StringsKt;

import app.binding.FourTextBinding2;

import util.AppUtils;

public final class PaymentOverviewItem extends FrameLayout {

    public final FourTextBinding2 binding;
    public String description;
    public String name;
    public String price;
    public String title;

    /**
     * Title goes to fourthText, name to secondText, description to firstText and price to
     * thirdText. This matches the order in which the constructor hands the views to the binding:
     * description, name, price, title.
     */
    public final void refresh() {
        FourTextBinding2 fourTextBinding2 = this.binding;
        fourTextBinding2.fourthText.setText(this.title);
        fourTextBinding2.secondText.setText(this.name);
        fourTextBinding2.firstText.setText(this.description);
        View view = fourTextBinding2.firstText;
        AppUtils.requireNotNullWithSuffix(view, "descriptionTextView");
        String str = this.description;
        // A null or blank description gives 8 (View.GONE), otherwise 0 (View.VISIBLE). For
        // example, "  " is hidden and "Incl. VAT" is shown.
        view.setVisibility((str == null || StringsKt.isBlank(str) ? 0 : 1) == 0 ? 8 : 0);
        fourTextBinding2.thirdText.setText(this.price);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Unlike the other setters, this one accepts null, which refresh treats as a hidden
     * description.
     */
    public final void setDescription(String str) {
        this.description = str;
        refresh();
    }

    public final void setName(String str) {
        AppUtils.checkParameterIsNotNull(str, "value");
        this.name = str;
        refresh();
    }

    public final void setPrice(String str) {
        AppUtils.checkParameterIsNotNull(str, "value");
        this.price = str;
        refresh();
    }

    /**
     * Sets all four texts at once, rendering once per setter as they do.
     */
    public final void bind(String title, String name, String description, String price) {
        // Description may be null here while the other three must not be.
        setTitle(title);
        setName(name);
        setDescription(description);
        setPrice(price);
    }

    public final void setTitle(String str) {
        AppUtils.checkParameterIsNotNull(str, "value");
        this.title = str;
        refresh();
    }

    public PaymentOverviewItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");
        // A null attribute set fails here, before anything is inflated.
        AppUtils.checkParameterIsNotNull(attributeSet, "attrs");
        LayoutInflater from = AppUtils.getLayoutInflater(this);
        View findViewById = from.inflate(R.layout.layout_payment_info_item, this, false);
        addView(findViewById);
        // The four text views are looked up in turn; the first one missing throws
        // NullPointerException naming its resource.
        View findViewById2 = AppUtils.findViewByIdRecursive(findViewById, R.id.descriptionTextView);
        if (findViewById2 != null) {
            View findViewById3 = AppUtils.findViewByIdRecursive(findViewById, R.id.nameTextView);
            if (findViewById3 != null) {
                View findViewById4 = AppUtils.findViewByIdRecursive(findViewById, R.id.priceTextView);
                if (findViewById4 != null) {
                    View findViewById5 = AppUtils.findViewByIdRecursive(findViewById, R.id.titleTextView);
                    if (findViewById5 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
                        FourTextBinding2 binding = new FourTextBinding2((MaterialTextView) findViewById2, (MaterialTextView) findViewById3, (MaterialTextView) findViewById4, (MaterialTextView) findViewById5);
                        this.binding = binding;
                        // Set before the first setter so refresh, which reads every field, shows
                        // empty strings for values not yet read. Description stays null and so
                        // hidden.
                        this.title = "";
                        this.name = "";
                        this.price = "";
                        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PaymentOverviewItem, 0, 0);
                        AppUtils.requireNotNullWithSuffix(typedArray, "context.theme.obtainStyl\u2026aymentOverviewItem, 0, 0)");
                        // Styleable index 3 feeds the title, 1 the name, 0 the description and 2
                        // the price. An absent attribute gives null, which is replaced by "".
                        String string = typedArray.getString(3);
                        if (string == null) {
                            string = "";
                        }
                        setTitle(string);
                        String string2 = typedArray.getString(1);
                        if (string2 == null) {
                            string2 = "";
                        }
                        setName(string2);
                        String string3 = typedArray.getString(0);
                        if (string3 == null) {
                            string3 = "";
                        }
                        setDescription(string3);
                        String string4 = typedArray.getString(2);
                        if (string4 == null) {
                            string4 = "";
                        }
                        setPrice(string4);
                        // Recycled after all four reads. By now each setter has refreshed, so the
                        // view has rendered four times.
                        typedArray.recycle();
                        return;
                    }
                    String resourceName = findViewById.getResources().getResourceName(R.id.titleTextView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName2 = findViewById.getResources().getResourceName(R.id.priceTextView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            String resourceName3 = findViewById.getResources().getResourceName(R.id.nameTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        String resourceName4 = findViewById.getResources().getResourceName(R.id.descriptionTextView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
    }
}
