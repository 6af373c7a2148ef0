package com.google.android.gms.internal.mlkit_vision_text_common

import com.google.android.material.textfield.TextInputLayout

object InputLayoutColors {
    /** The outline colour of the field's box. */
    @JvmStatic
    fun setStrokeColor(layout: TextInputLayout, color: Int) {
        layout.boxStrokeColor = color
    }
}
