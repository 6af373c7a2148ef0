package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.util.TypedValue

object ViewUtils {
    /** Density-independent pixels to whole pixels, rounded down. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
