/*
 * A numeric password field drawn as a row of underlined boxes, with a star over each entered
 * digit. The constructor sizes and colors everything: it caps input at the box count, converts dp
 * values to pixels and fills the state color table from the theme. onDraw lays the boxes across
 * the padded width and picks each underline's color through colorForStates. Taps and the selection
 * menu are intercepted, so the cursor cannot be placed in the middle of the text.
 */
package ui.pin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.cyrelio.R;

import java.util.Arrays;

public final class PinEditText extends TextInputEditText {
    public float boxWidth;
    public Paint errorPaint;
    public int[][] stateSets;
    public View.OnClickListener clickListener;
    public ColorStateList colorStates;
    public int[] stateColors;
    public float dotOffset;
    public int maxLength;
    public Paint linePaint;
    public float spacing;
    public float strokeWidth;
    /**
     * Given in dp like the other sizes; the constructor scales it by display density, so 2.0
     * becomes 6 px at density 3.
     */
    public float focusedStrokeWidth = 2.0f;
    /**
     * When true, onDraw draws every underline with errorPaint instead of the state colors; setting
     * it does not request a redraw.
     */
    public boolean hasError = false;
    public static final int ZERO = 0;

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = 24.0f;
        // The length filter added below uses this value, read from the layout (default 4), so it
        // matches the number of boxes drawn.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        dotOffset = 8.0f;
        strokeWidth = 1.0f;
        // ColorStateList returns the color of the first set that matches, so the order decides the
        // result: selected, then focused, then not focused.
        stateSets = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{android.R.attr.state_focused}, new int[]{-android.R.attr.state_focused}};
        stateColors = new int[]{Color.GREEN, Color.BLACK, Color.GRAY};
        colorStates = new ColorStateList(stateSets, stateColors);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        InputFilter[] filters = getFilters();
        // Appends the length filter after any filters already present, so filters set from the
        // layout keep working.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = new InputFilter.LengthFilter(maxLength);
        setFilters(newFilters);
        setCursorVisible(false);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth *= density;
        focusedStrokeWidth *= density;
        // Both paints copy the text paint's settings, then get their own stroke width, and
        // errorPaint also gets the fixed error color.
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(strokeWidth);
        errorPaint = new Paint(getPaint());
        errorPaint.setStrokeWidth(strokeWidth);
        errorPaint.setColor(context.getColor(R.color.errorRed));

        // The theme is read only outside the layout editor; the editor preview keeps the green,
        // black and gray defaults.
        if (!isInEditMode()) {
            TypedValue typedValue = new TypedValue();

            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(android.R.attr.colorControlActivated, typedValue, true);
            stateColors[0] = typedValue.data;
            theme.resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
            stateColors[1] = typedValue.data;
            theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
            stateColors[2] = typedValue.data;
        }

        // Removes the default background so only the drawn box underlines show.
        setBackgroundResource(0);
        spacing *= density;
        dotOffset *= density;
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        // Calls super because this class's own override throws, which keeps outside code from
        // replacing the no-op callback.
        super.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        // Registered through super, because this class's setOnClickListener only stores a
        // listener; this wrapper stays the view's real click listener.
        super.setOnClickListener(view -> {
            // Every tap moves the cursor to the end of the text, then goes on to the listener set
            // from outside, if any.
            CharSequence text = getText();
            if (text != null) {
                setSelection(text.length());
            }
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
    }

    public final ColorStateList getMColorStates() {
        return colorStates;
    }

    // Suppresses the text selection action mode (copy/paste menu).
    public static final class NoOpActionModeCallback implements ActionMode.Callback {
        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    // Draws an underline per box and a masked '*' above each entered character.
    @Override
    public final void onDraw(Canvas canvas) {
        // With negative spacing, gaps are as wide as boxes, so n boxes take 2n-1 widths; for
        // example, 280 px and 4 boxes give 40 px each. Otherwise the gaps are taken out first:
        // with spacing 24 px, (280-72)/4 = 52 px.
        int availableWidth = this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
        if (this.spacing < (float) 0) {
            this.boxWidth = (float) availableWidth / ((float) 2 * (float) this.maxLength - (float) 1);
        } else {
            this.boxWidth = ((float) availableWidth - this.spacing * (float) (this.maxLength - 1)) / (float) this.maxLength;
        }

        int startX = this.getPaddingLeft();
        final int bottom = this.getHeight() - this.getPaddingBottom();
        CharSequence textStr = this.getText();
        if (textStr == null) {
            textStr = "";
        }
        // Holds the measured widths of the real characters, not of the stars; it has one entry per
        // entered character.
        float[] lengths = new float[this.getText() != null ? this.getText().length() : 0];
        this.getPaint().getTextWidths(textStr, 0, lengths.length, lengths);

        final int charAt = this.maxLength;
        for (int i = 0; i < charAt; ++i) {
            // The box whose index equals the text length is the next one to be filled; when all
            // boxes are full, no box matches.
            boolean currentPos = i == lengths.length;
            if (this.isFocused()) {
                this.linePaint.setStrokeWidth(this.focusedStrokeWidth);
                // colorForStates(state_focused) matches the second state set; inside this branch,
                // the next box to fill switches to the selected color instead.
                this.linePaint.setColor(colorForStates(android.R.attr.state_focused));
                if (currentPos) {
                    this.linePaint.setColor(colorForStates(android.R.attr.state_selected));
                }
            } else {
                this.linePaint.setStrokeWidth(this.strokeWidth);
                this.linePaint.setColor(colorForStates(-android.R.attr.state_focused));
            }
            canvas.drawLine((float) startX, (float) bottom, (float) startX + this.boxWidth, (float) bottom,
                    !hasError ? this.linePaint : this.errorPaint);
            // Builds a string of one star per character; drawText below draws only its i-th star,
            // and only for boxes that already hold a digit.
            StringBuilder charValue = new StringBuilder("");
            int charLength = textStr.length();
            for (int charIndex = 0; charIndex < charLength; ++charIndex) {
                charValue.append("*");
            }
            if (charValue.toString().length() > i) {
                // The star is centred using half the width of the first entered character, which
                // lengths always holds here because the text is non-empty. Its baseline sits
                // dotOffset above the underline.
                canvas.drawText(charValue.toString(), i, i + 1,
                        (float) startX + this.boxWidth / (float) 2 - lengths[0] / 2,
                        (float) bottom - this.dotOffset, this.getPaint());
            }
            // Advances by box plus gap, cast to int; with a 52 px box and a 24 px gap, the next
            // box starts 76 px further on.
            startX += this.spacing < (float) 0 ?
                    (int) (this.boxWidth * (float) 2) : (int) (this.boxWidth + (int) this.spacing);
        }
    }

    public final int colorForStates(int... states) {
        // If none of the state sets match, this falls back to gray.
        return colorStates.getColorForState(states, Color.GRAY);
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        // Any outside attempt to change the selection callback throws, so the copy/paste menu
        // stays suppressed.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    public final void setMColorStates(ColorStateList colorStates) {
        // The new list is used from the next draw on; this setter does not invalidate the view.
        this.colorStates = colorStates;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only stores the listener; the wrapper registered in the constructor calls it after
        // moving the cursor, and null simply disables the forwarding.
        clickListener = l;
    }
}
