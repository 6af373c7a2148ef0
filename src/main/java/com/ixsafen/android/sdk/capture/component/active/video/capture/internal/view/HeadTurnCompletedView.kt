/*
 * A FrameLayout that inflates its layout binding into itself, switches the watermark to its dark
 * theme whichever constructor is used, and positions the instruction text from the view's size
 * each time that size changes.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsafen.android.sdk.capture.databinding.IxsafenAvcViewHeadTurnCompletedBinding

internal class HeadTurnCompletedView : FrameLayout {

    /**
     * The property initializer runs before every constructor body, so the binding is ready when
     * the constructors use it.
     */
    private val binding = IxsafenAvcViewHeadTurnCompletedBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        binding.watermark.setDarkTheme()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.watermark.setDarkTheme()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding.watermark.setDarkTheme()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The width and height properties already hold the new size here.
        binding.instructionTextView.setOvalMargin(width, height)
    }
}
