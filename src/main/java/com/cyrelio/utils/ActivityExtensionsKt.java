/*
 * Static Activity helpers for hiding the soft keyboard, opening the app's notification settings
 * and applying a StatusBarStyle. applyStatusBarStyle reads the color and foreground style from the
 * enum, then writes the bar color, the layout flags and the icon appearance in that order. For the
 * icon appearance it uses the insets controller from API 30 and the older system UI visibility
 * bits below that.
 */
package com.cyrelio.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class ActivityExtensionsKt {
   public static final void hideKeyboard(Activity activity) {
      Object service = activity.getSystemService(InputMethodManager.class);
      // A missing InputMethodManager raises NullPointerException here, before any hide request is
      // made.
      if (service == null) {
         throw new NullPointerException();
      }
      InputMethodManager manager = (InputMethodManager)service;
      View currentFocus = activity.getCurrentFocus();
      IBinder windowToken;
      // With no focused view the token stays null and is still passed to hideSoftInputFromWindow.
      if (currentFocus != null) {
         windowToken = currentFocus.getWindowToken();
      } else {
         windowToken = null;
      }

      // 2: InputMethodManager.HIDE_NOT_ALWAYS
      manager.hideSoftInputFromWindow(windowToken, 2);
   }

   public static final void openNotificationSettings(Activity activity) {
      Intent intent = new Intent();
      int sdkInt = Build.VERSION.SDK_INT;
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      // From API 26 the package goes in the standard extra. Older versions get the package name
      // and uid under separate keys. The action string is the same on both.
      if (sdkInt >= 26) {
         intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
      } else {
         intent.putExtra("app_package", activity.getPackageName());
         intent.putExtra("app_uid", activity.getApplicationInfo().uid);
      }

      activity.startActivity(intent);
   }

   public static final Unit applyStatusBarStyle(Activity activity, StatusBarStyle style) {
      int value = activity.getColor(style.getColorRes());
      StatusBarForegroundStyle foregroundStyle = style.getForegroundStyle();
      boolean transparent = com.instabug.library.logging.d_2.t(new StatusBarStyle[]{StatusBarStyle.TRANSPARENT_LIGHT, StatusBarStyle.TRANSPARENT_DARK}).contains(style);
      Window window = activity.getWindow();
      window.setStatusBarColor(value);
      View decorView = window.getDecorView();
      // 1024: SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      if (transparent) {
         // In the transparent case the layout-fullscreen bit is added. -1025 equals ~1024, so the
         // other branch clears just that bit and keeps the rest.
         value = window.getDecorView().getSystemUiVisibility() | 1024;
      } else {
         if (transparent) {
            throw new NoWhenBranchMatchedException();
         }

         value = window.getDecorView().getSystemUiVisibility() & -1025;
      }

      decorView.setSystemUiVisibility(value);
      // 256: SYSTEM_UI_FLAG_LAYOUT_STABLE
      window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 256);
      Window currentWindow = activity.getWindow();
      if (Build.VERSION.SDK_INT >= 30) {
         // 8: APPEARANCE_LIGHT_STATUS_BARS
         switch(foregroundStyle) {
         case LIGHT:
            value = 8;
            break;
         case DARK:
            value = 0;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         WindowInsetsController insetsController = currentWindow.getInsetsController();
         // Without an insets controller, no appearance is applied and the method returns null
         // instead of Unit.INSTANCE.
         if (insetsController == null) {
            return null;
         }

         // The mask 8 limits the change to the light-status-bar bit: value 8 sets it for LIGHT,
         // and 0 clears it for DARK.
         insetsController.setSystemBarsAppearance(value, 8);
      } else {
         View currentDecorView = currentWindow.getDecorView();
         // 8192: SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
         switch(foregroundStyle) {
         case LIGHT:
            value = currentWindow.getDecorView().getSystemUiVisibility() | 8192;
            break;
         case DARK:
            // -8193 equals ~8192, so DARK clears only the light-status-bar flag.
            value = currentWindow.getDecorView().getSystemUiVisibility() & -8193;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         currentDecorView.setSystemUiVisibility(value);
      }

      return Unit.INSTANCE;
   }
}
