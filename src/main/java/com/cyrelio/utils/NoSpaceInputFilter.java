/*
 * Input filter that strips spaces from inserted text; it keeps no state, so one shared INSTANCE
 * serves every field.
 */
package com.cyrelio.utils;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class NoSpaceInputFilter implements InputFilter {
   public static final NoSpaceInputFilter INSTANCE = new NoSpaceInputFilter();

   public NoSpaceInputFilter() {
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // Only the space character is removed; tabs and line breaks remain.
      return StringsKt.replace(source.toString(), " ", "", false);
   }
}
