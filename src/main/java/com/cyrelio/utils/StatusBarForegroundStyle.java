/*
 * Two foreground choices that applyStatusBarStyle maps to status bar icon appearance flags.
 */
package com.cyrelio.utils;

public enum StatusBarForegroundStyle {
   LIGHT,
   DARK
}
