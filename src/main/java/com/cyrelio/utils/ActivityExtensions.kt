package com.cyrelio.utils

import android.app.Activity

// The activity helpers of ActivityExtensionsKt under the top-level names that Kotlin callers import.

fun applyStatusBarStyle(activity: Activity, style: StatusBarStyle) = ActivityExtensionsKt.applyStatusBarStyle(activity, style)

fun openNotificationSettings(activity: Activity) = ActivityExtensionsKt.openNotificationSettings(activity)

fun Activity.hideKeyboard() = ActivityExtensionsKt.hideKeyboard(this)
