/*
 * A SurfaceView that reshapes itself to a camera preview's width-to-height ratio. setup must be
 * called first; it registers a surface callback, and when the surface is created the preview size
 * is stored as a ratio, the surface buffer is fixed to that size, and a new layout pass is
 * requested. onMeasure then enlarges one side of the offered size so the view matches the ratio,
 * and the caller's callback runs. Before that, the view measures as a plain SurfaceView.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import kotlin.math.roundToInt

internal class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /**
     * A value of 0 means no preview size has been applied yet, so onMeasure leaves the measured
     * size unchanged.
     */
    private var aspectRatio = 0f

    /**
     * Only surfaceCreated acts, so if the surface is created again the ratio is reapplied and the
     * callback runs again.
     */
    fun setup(previewSize: Size, onSurfaceViewConfigured: () -> Unit) {
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) =
                configurePreviewSurfaceView(previewSize, onSurfaceViewConfigured)

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    private fun configurePreviewSurfaceView(previewSize: Size, onSurfaceViewConfigured: () -> Unit) {
        Timber.d("previewSurfaceView size: $width x $height")
        Timber.d("Selected preview size: $previewSize")
        setAspectRatio(previewSize.width, previewSize.height)
        onSurfaceViewConfigured()
    }

    /**
     * Handles auto-fit for the set aspect ratio
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        Timber.d("Measured dimensions set: $width x $height")
        if (aspectRatio != 0f) {
            // The stored ratio is flipped for portrait or square space; for example, 640x480 gives
            // 1.333 in landscape and 0.75 in portrait.
            val previewAspectRatio = if (width > height) {
                aspectRatio
            } else {
                1f / aspectRatio
            }
            // The view grows one side rather than shrinking the other, filling the space. For
            // example, 1080x1920 at 0.75 gives width 1440, and 1920x1080 at 1.333 gives height
            // 1440.
            if (width < height * previewAspectRatio) {
                width = (height * previewAspectRatio).roundToInt()
            } else {
                height = (width / previewAspectRatio).roundToInt()
            }
            Timber.d("New dimensions set: $width x $height")
        }
        setMeasuredDimension(width, height)
    }

    private fun setAspectRatio(width: Int, height: Int) {
        // Zero sizes are rejected too, which keeps the division below from producing an invalid
        // ratio.
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width.toFloat() / height.toFloat()
        holder.setFixedSize(width, height)
        requestLayout()
    }
}
