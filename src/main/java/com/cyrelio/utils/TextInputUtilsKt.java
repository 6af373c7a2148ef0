/*
 * Helpers for Material text fields and TextViews. setMaxLength and the two error helpers attach
 * filters and watchers to the EditText inside a TextInputLayout. setTextWithHighlight and
 * buildPlaceholderSpan use the argument_placeholder resource string as a regex, replace its first
 * match in a template and span only the inserted characters. setTextWithHighlight$default fills in
 * defaults chosen by a bit mask before delegating.
 */
package com.cyrelio.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util5.AppUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.cyrelio.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;

public final class TextInputUtilsKt {

  /**
   * Appends a LengthFilter to the field's existing filters rather than replacing them, so earlier
   * filters keep working and each call adds one more. Example: with two filters in place, the copy
   * has length 3 and the new filter sits at index 2.
   */
  public static final void setMaxLength(TextInputLayout textInputLayout, int maxLength)
  {
    TextView editText = textInputLayout.getEditText();
    if (editText != null) {
      TextView editText2 =  textInputLayout.getEditText();
      InputFilter[] filters;
      InputFilter[] newFilters;
      if (editText2 != null && (filters = editText2.getFilters()) != null) {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        int length = filters.length;
        newFilters = Arrays.copyOf(filters, length + 1);
        newFilters[length] = lengthFilter;
      } else {
        newFilters = null;
      }
      editText.setFilters(newFilters);
    }
  }

  /**
   * Only the first placeholder match is replaced. The span end comes from highlightText's length,
   * not the match's, because after replaceRange the inserted text starts at the match start.
   * Example: a match at indices 6 to 7 with highlight "Terms" gives spans from 6 to 11.
   */
  public static final void setTextWithHighlight(
      final TextView textView, String textWithPlaceHolder, String highlightText, boolean useGreenColor,
      boolean underlined, Function0<Unit> onClick)
  {
    CharSequence text;
    AppUtils.checkParameterIsNotNull(textWithPlaceHolder, "textWithPlaceHolder");
    AppUtils.checkParameterIsNotNull(highlightText, "highlightText");
    String string = textView.getContext().getString(R.string.argument_placeholder);
    AppUtils.requireNotNullWithSuffix(string,
            "context.getString(R.string.argument_placeholder)");
    Regex regex = new Regex(string);
    MatchResult find = regex.find(textWithPlaceHolder, 0);
    IntRange range = find != null ? find.getRange() : null;
    // With no match, the template is shown unchanged, with no spans and no movement method set.
    if (range == null) {
      text = textWithPlaceHolder;
    }
    else {
      SpannableString spannableString = new SpannableString(
              StringsKt.replaceRange(textWithPlaceHolder, range, highlightText).toString());
      final int startIndex = range.getFirst();
      final int endIndex = highlightText.length() + startIndex;
      if (onClick != null) {
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; it is set
        // only when a click handler is given.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new ClickableSpan() {
          @Override
          public final void onClick(View view) {
            AppUtils.checkParameterIsNotNull(view, "widget");
            onClick.invoke();
          }
        }, startIndex, endIndex, 0);
      }
      // Without the green option, the color span uses the view's current text color, so the
      // highlight then shows only through the optional underline and click handling.
      spannableString.setSpan(
        new ForegroundColorSpan(
          useGreenColor ? textView.getContext().getColor(R.color.tTitleGreen)
                 : textView.getCurrentTextColor()),
          startIndex, endIndex, 0);
      if (underlined) {
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);
      }
      text = spannableString;
    }
    textView.setText(text);
  }

  /**
   * The value to insert is the first argument. Without a placeholder match, the value is appended
   * to the template and no style is applied. With a match, the first match is replaced and
   * styleSpan covers exactly the inserted value.
   */
  public static final SpannableString buildPlaceholderSpan(
      String text, Context context, String textWithPlaceHolder, StyleSpan styleSpan)
  {
    SpannableString spannableString;
    AppUtils.checkParameterIsNotNull(text, "<this>");
    AppUtils.checkParameterIsNotNull(textWithPlaceHolder, "textWithPlaceHolder");
    String string = context.getString(R.string.argument_placeholder);
    AppUtils.requireNotNullWithSuffix(string, "context.getString(R.string.argument_placeholder)");
    Regex regex = new Regex(string);
    MatchResult find = regex.find(textWithPlaceHolder, 0);
    IntRange range = find != null ? find.getRange() : null;
    if (range == null) {
      spannableString = new SpannableString(textWithPlaceHolder + text);
    }
    else {
      spannableString = new SpannableString(
              StringsKt.replaceRange(textWithPlaceHolder, range, text).toString());
      // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      spannableString.setSpan(
              styleSpan, range.getFirst(),
              text.length() + range.getFirst(),
              33);
    }
    return spannableString;
  }

  public static final String getText(TextInputLayout textInputLayout)
  {
    EditText editText = textInputLayout.getEditText();
    return String.valueOf(editText != null ? editText.getText() : null);
  }

  /**
   * Mask bits follow parameter positions: bit 4 resets useGreenColor to false, bit 8 resets
   * underlined to false, and bit 16 drops onClick. Example: mask 24 keeps the given color choice
   * but turns off both underline and click handling.
   */
  public static void setTextWithHighlight$default(
          TextView textView, String textWithPlaceHolder, String highlightText, boolean useGreenColor,
          boolean underlined, Function0 onClick, int mask)
  {
    if ((mask & 4) != 0) {
      useGreenColor = false;
    }
    if ((mask & 8) != 0) {
      underlined = false;
    }
    setTextWithHighlight(textView, textWithPlaceHolder, highlightText, useGreenColor, underlined,
            (mask & 16) != 0 ? null : onClick);
  }

  public static final SpannableString underline(String text) {
    AppUtils.checkParameterIsNotNull(text, "<this>");
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
    return spannableString;
  }

  /**
   * Shows errorText at once if isValid returns false, then calls isValid again after every edit to
   * clear or restore the error, so isValid must read the field's current state. Without an inner
   * EditText, only the first check happens.
   */
  public static final void setErrorUntilValid(
      final TextInputLayout textInputLayout, final String errorText, final Function0<Boolean> isValid)
  {
    AppUtils.checkParameterIsNotNull(errorText, "errorText");
    if (!((Boolean) isValid.invoke()).booleanValue()) {
      textInputLayout.setError(errorText);
    }
    TextView editText = textInputLayout.getEditText();
    if (editText != null) {
      editText.addTextChangedListener(new TextWatcher() {
        @Override public final void onTextChanged(
          CharSequence charSequence, int start, int before, int count)
        {
        }

        @Override
        public final void beforeTextChanged(
            CharSequence charSequence, int start, int count, int after)
        {
        }

        @Override public final void afterTextChanged(Editable editable)
        {
          textInputLayout.setError(((Boolean) isValid.invoke()).booleanValue() ? null : errorText);
        }
      });
    }
  }
}
