/*
 * A ConstraintLayout that inflates widget_circular_image_button into itself, keeps the inflated
 * button_text TextView in a SingleTextBinding2, and draws its image as a top compound drawable
 * above the text. The constructor reads the image and text from the ImageButton styleable
 * attributes and applies them through setImage and setText, the same setters callers use
 * afterwards.
 */
package com.cyrelio.components.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SingleTextBinding2;

import util.AppUtils;

import com.cyrelio.R;

import java.util.Objects;

public final class ImageButton extends ConstraintLayout {
    public SingleTextBinding2 buttonBinding;

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        AppUtils.checkParameterIsNotNull(attrs, "attrs");
        LayoutInflater inflater = LayoutInflater.from(context);
        ConstraintLayout binding = this;
        Objects.requireNonNull(binding, "parent");
        // Passing this layout as the parent attaches the inflated views to it, which is why the
        // lookup below searches this view for button_text.
        inflater.inflate(R.layout.widget_circular_image_button, binding);
        TextView findViewById = (TextView) AppUtils.findViewByIdRecursive(binding, R.id.button_text);
        // A layout without button_text fails at once, with the resource name in the message,
        // rather than leaving buttonBinding to fail later.
        if (findViewById == null) {
            String resourceName = binding.getResources().getResourceName(R.id.button_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.buttonBinding = new SingleTextBinding2(findViewById);
        // Styleable attributes: the image resource and the button text.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageButton, 0, 0);
        try {
            // A missing image attribute yields 0, and setImage with 0 shows no drawable.
            setImage(obtainStyledAttributes.getResourceId(R.styleable.ImageButton_image, 0));
            String string = obtainStyledAttributes.getString(R.styleable.ImageButton_text);
            if (string == null) {
                string = "";
            }
            setText(string);
        } finally {
            // Recycling in finally returns the TypedArray even when setImage or setText throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * i is a drawable resource ID placed in the top slot of the start, top, end, bottom order;
     * every other slot is always cleared.
     */
    public final void setImage(int i) {
        this.buttonBinding.text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, i, 0, 0);
    }

    /** The text as set; with setText it makes the Kotlin property text. */
    public final String getText() {
        return this.buttonBinding.text.getText().toString();
    }

    public final void setText(String buttonText) {
        AppUtils.checkParameterIsNotNull(buttonText, "buttonText");
        this.buttonBinding.text.setText(buttonText);
    }
}
