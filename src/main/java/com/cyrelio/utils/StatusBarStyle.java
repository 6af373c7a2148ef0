/*
 * Each status bar style pairs a color resource for the bar with a foreground style, and
 * applyStatusBarStyle reads both.
 */
package com.cyrelio.utils;

import com.cyrelio.R;

public enum StatusBarStyle {
   WHITE(R.color.backgroundGrey, StatusBarForegroundStyle.LIGHT),
   GREEN(R.color.secondaryGreen, StatusBarForegroundStyle.DARK),
   /**
    * Both transparent entries use the same color and differ only in foreground.
    * applyStatusBarStyle lists exactly these two when it decides on the layout-fullscreen flag.
    */
   TRANSPARENT_LIGHT(R.color.transparent, StatusBarForegroundStyle.LIGHT),
   TRANSPARENT_DARK(R.color.transparent, StatusBarForegroundStyle.DARK);

   private final int colorRes;
   private final StatusBarForegroundStyle foregroundStyle;

   private StatusBarStyle(int colorRes, StatusBarForegroundStyle foregroundStyle) {
      this.colorRes = colorRes;
      this.foregroundStyle = foregroundStyle;
   }

   public final int getColorRes() {
      return this.colorRes;
   }

   public final StatusBarForegroundStyle getForegroundStyle() {
      return this.foregroundStyle;
   }
}
