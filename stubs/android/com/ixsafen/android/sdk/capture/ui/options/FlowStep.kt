// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// One step of the capture flow.
package com.ixsafen.android.sdk.capture.ui.options

open class FlowStep(val name: String) {
    companion object {
        @JvmField
        val FINAL = FlowStep("FINAL")
    }
}
