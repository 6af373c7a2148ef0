package com.cyrelio.components.pinCode

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The PIN field of the PIN screens (fragment_pin_code): a text input layout around the edit text
 * that takes the digits, showing the screen's error under it.
 */
class PinCodeViewLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
