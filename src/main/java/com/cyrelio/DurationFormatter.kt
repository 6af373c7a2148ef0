package com.cyrelio

import android.content.Context

/** Formats the durations of a row with the row's resources (its context). */
class DurationFormatter(val context: Context)
