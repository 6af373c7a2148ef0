/*
 * Immutable face result holding a bounding rectangle and an angle, defaulting to an empty Rect and
 * zero.
 */
package com.ixsafen.android.sdk.capture.face

import android.graphics.Rect

data class FaceDetectionData(
    val boundingBox: Rect = Rect(),
    val faceAngle: Float = 0f
)
