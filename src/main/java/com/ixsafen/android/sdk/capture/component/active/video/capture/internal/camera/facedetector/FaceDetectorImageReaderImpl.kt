/*
 * Wraps an ImageReader whose surface a camera session can write YUV_420_888 frames into, and hands
 * the newest frame to the face detector only while that detector reports it is not busy. The
 * reader is built lazily from the provider's size, and reading surface is what creates it and
 * attaches the listener. Frames arriving while the detector is busy stay queued, and a later
 * acquireLatestImage drops the older ones; close releases the reader.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.ImageFormat
import android.media.ImageReader
import android.view.Surface
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.SurfaceSizeProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal class FaceDetectorImageReaderImpl(
    surfaceSizeProvider: SurfaceSizeProvider,
    faceDetector: FaceDetector,
) : FaceDetectorImageReader {

    override val surface: Surface by lazy { imageReader.surface }

    private val imageReader: ImageReader by lazy {
        val imageReaderSize = surfaceSizeProvider.faceDetectorImageReaderSize

        ImageReader.newInstance(
            imageReaderSize.width,
            imageReaderSize.height,
            ImageFormat.YUV_420_888,
            IMAGE_READER_MAX_IMAGES
        ).apply {
            // A null handler means the callback is delivered on the Looper of the thread that
            // creates the reader.
            setOnImageAvailableListener(onImageAvailableListener, null)
        }
    }

    private val onImageAvailableListener: ImageReader.OnImageAvailableListener by lazy {
        ImageReader.OnImageAvailableListener {
            if (faceDetector.isBusy.not()) {
                try {
                    // acquireLatestImage returns null when no new frame is queued; a non-null
                    // image passes to the detector, which closes it after detection.
                    it.acquireLatestImage()?.let { image -> faceDetector.process(image) }
                } catch (e: IllegalStateException) {
                    // acquireLatestImage throws IllegalStateException when maxImages images are
                    // already acquired, so the frame is logged and skipped instead of crashing the
                    // callback.
                    Timber.e(e)
                }
            }
        }
    }

    override fun close() {
        imageReader.close()
    }

    private companion object {
        /**
         * Two slots let one frame be held by the detector while the camera still has a buffer to
         * write the next one into.
         */
        const val IMAGE_READER_MAX_IMAGES = 2
    }
}
