// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// Builds the document capture step.
package com.ixsafen.android.sdk.capture.ui.options.stepbuilder

import com.ixsafen.android.sdk.capture.ui.options.FlowStep

class DocumentCaptureStepBuilder private constructor(private val documentType: String) {

    fun build(): FlowStep = FlowStep("CAPTURE_DOCUMENT:$documentType")

    companion object {
        @JvmStatic
        fun forDrivingLicence() = DocumentCaptureStepBuilder("DRIVING_LICENCE")
    }
}
