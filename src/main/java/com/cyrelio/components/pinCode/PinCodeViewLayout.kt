package com.cyrelio.components.pinCode

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import ui.pin.PinEditText

/**
 * The PIN field of the PIN screens (fragment_pin_code): a text input layout around the PinEditText
 * that takes the digits, showing the screen's error under it; the boxes take the error colour
 * while it shows.
 */
class PinCodeViewLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        (editText as? PinEditText)?.apply {
            hasError = errorText != null
            invalidate()
        }
    }
}
