// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// Builds the face capture step.
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder

import com.ixsafen.android.sdk.capture.ui.options.FlowStep

class FaceCaptureStepBuilder private constructor(private val variant: String) {
    private var showIntro = false

    fun withIntro(showIntro: Boolean) = apply { this.showIntro = showIntro }

    fun build(): FlowStep = FlowStep("CAPTURE_FACE:$variant" + if (showIntro) ":INTRO" else "")

    companion object {
        @JvmStatic
        fun forVideo() = FaceCaptureStepBuilder("VIDEO")
    }
}
