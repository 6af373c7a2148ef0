/*
 * Covers the three outcomes per processed frame: a mirrored face box with the input bounds and
 * in-plane head angle, no face, or an error message.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF

internal sealed class FaceDetectorResult {
    data class FaceDetected(
        val inputRect: IxsafenRectF,
        val faceRect: IxsafenRectF,
        val faceAngle: Float,
    ) : FaceDetectorResult()

    object NoFaceDetected : FaceDetectorResult()

    data class Error(
        val message: String,
    ) : FaceDetectorResult()
}
