package com.cyrelio.utils

import android.text.SpannableString
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

// The text helpers of TextInputUtilsKt in the extension form that Kotlin callers use.

fun String.underline(): SpannableString = TextInputUtilsKt.underline(this)

fun TextInputLayout.setMaxLength(maxLength: Int) = TextInputUtilsKt.setMaxLength(this, maxLength)

/**
 * Shows textWithPlaceHolder with its placeholder (R.string.argument_placeholder) replaced by
 * highlightText, which is clickable when onClick is given.
 */
fun TextView.setTextWithHighlight(
    textWithPlaceHolder: String,
    highlightText: String,
    useGreenColor: Boolean = false,
    underlined: Boolean = false,
    onClick: (() -> Unit)? = null,
) = TextInputUtilsKt.setTextWithHighlight(this, textWithPlaceHolder, highlightText, useGreenColor, underlined, onClick)
