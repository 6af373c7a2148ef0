/*
 * Draws a one-time-code input as a row of underlined boxes, one per allowed character, with the
 * characters painted above the lines. The constructor builds the state colours, scales the dp
 * sizes by screen density, takes the box count from the layout's maxLength and removes the
 * background. onDraw then divides the padded width into boxes and colours each underline by focus,
 * highlighting the box where the next character goes.
 */
package com.cyrelio.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.cyrelio.R;

public final class VerificationCodeEditText
  extends TextInputEditText
{
  public static final int initialTag = 0;
  public float boxSpacing = 10.0F;
  public ColorStateList colorStates;
  public float codeLength = 6.0F;
  public Paint linePaint;
  public float textOffset = 8.0F;
  public float focusedStrokeWidth = 2.0F;
  public float unfocusedStrokeWidth = 1.0F;
  /**
   * ColorStateList uses the first entry that matches, so selected wins over focused, and the last
   * entry covers any state without focus.
   */
  public int[][] states = { { android.R.attr.state_selected }, { android.R.attr.state_focused }, { -android.R.attr.state_focused } };
  public int[] colors;
  
  public VerificationCodeEditText(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // The colours line up with the states by index: primaryGreen for selected, black for focused
    // and darkGrey for unfocused.
    int[] arrayOfInt = new int[3];
    arrayOfInt[0] = ContextCompat.getColor(paramContext, R.color.primaryGreen);
    arrayOfInt[1] = ContextCompat.getColor(paramContext, R.color.black);
    arrayOfInt[2] = ContextCompat.getColor(paramContext, R.color.darkGrey);
    this.colors = arrayOfInt;
    this.colorStates = new ColorStateList(this.states, this.colors);
    setCursorVisible(false);
    // The sizes above are in dp; multiplying by density gives pixels, e.g. a spacing of 10 becomes
    // 30 at density 3.
    float f = paramContext.getResources().getDisplayMetrics().density;
    this.unfocusedStrokeWidth *= f;
    this.focusedStrokeWidth *= f;
    // The underlines use a copy of the text paint, so their stroke and colour changes leave the
    // text paint alone.
    Paint localPaint = new Paint(getPaint());
    localPaint.setStrokeWidth(this.unfocusedStrokeWidth);
    this.linePaint = localPaint;
    setBackgroundResource(0);
    this.boxSpacing *= f;
    this.textOffset *= f;
    // The box count comes from android:maxLength and defaults to 6; this call needs a non-null
    // attribute set.
    this.codeLength = paramAttributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
    // A tap puts the cursor after the last character, so typing always fills the next box.
    setOnClickListener(view -> setSelection(getText().length()));
  }
  
  public final int colorForStates(int... paramVarArgs)
  {
    ColorStateList localColorStateList = this.colorStates;
    Context localContext = getContext();
    // Falls back to darkGrey when no entry in the state list matches.
    return localColorStateList.getColorForState(paramVarArgs, ContextCompat.getColor(localContext, R.color.darkGrey));
  }
  
  @Override
  public final void onDraw(Canvas paramCanvas)
  {
    int i = getWidth() - getPaddingRight() - getPaddingLeft();
    float f1 = i;
    float f2;
    // A negative spacing makes every gap as wide as a box
    if (this.boxSpacing < 0.0F) {
      // With 6 boxes the width is split into 11 equal slots, e.g. 330 px gives 30 px boxes and 30
      // px gaps.
      f2 = f1 / (this.codeLength * 2 - 1);
    } else {
      // Example: a 330 px width, 30 px spacing and 6 boxes give (330 - 5 * 30) / 6 = 30 px per
      // box.
      f2 = (f1 - (this.codeLength - 1) * this.boxSpacing) / this.codeLength;
    }
    float f3 = getPaddingLeft();
    float f4 = getHeight() - getPaddingBottom();
    CharSequence localCharSequence = getText();
    int j = localCharSequence.length();
    float[] arrayOfFloat = new float[j];
    getPaint().getTextWidths(getText(), 0, j, arrayOfFloat);
    for (int k = 0; k < this.codeLength; k++)
    {
      // True for the box at the current text length, which gets the selected colour while focused;
      // when every box is filled, no box matches.
      boolean bool = k == j;
      if (isFocused())
      {
        this.linePaint.setStrokeWidth(this.focusedStrokeWidth);
        this.linePaint.setColor(colorForStates(android.R.attr.state_focused));
        if (bool) {
          this.linePaint.setColor(colorForStates(android.R.attr.state_selected));
        }
      }
      else
      {
        this.linePaint.setStrokeWidth(this.unfocusedStrokeWidth);
        this.linePaint.setColor(colorForStates(-android.R.attr.state_focused));
      }
      paramCanvas.drawLine(f3, f4, f3 + f2, f4, this.linePaint);
      CharSequence localCharSequence2 = getText();
      if (localCharSequence2.length() > k)
      {
        Editable localEditable = getText();
        float f5 = 2;
        // The character is centred using half the first character's width for every box, and its
        // baseline sits textOffset above the line.
        paramCanvas.drawText(localEditable, k, k + 1, f2 / f5 + f3 - arrayOfFloat[0] / f5, f4 - this.textOffset, getPaint());
      }
      // Moves to the next box's left edge: one box plus the spacing, or two box widths when the
      // spacing is negative.
      f3 += this.boxSpacing < 0.0F ? 2 * f2 : this.boxSpacing + f2;
    }
  }
  
  public final ColorStateList getColorStates()
  {
    return this.colorStates;
  }
  
  /**
   * A new list is used from the next draw onwards; the states and colors fields are not updated to
   * match it.
   */
  public final void setColorStates(ColorStateList paramColorStateList)
  {
    this.colorStates = paramColorStateList;
  }
}
