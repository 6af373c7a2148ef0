// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// The settings of one capture flow.
package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import java.util.Locale

class IxsafenConfig private constructor(
    val flowSteps: Array<FlowStep>,
    val sdkToken: String?
) {

    class Builder internal constructor(context: Context) {
        private var flowSteps: Array<FlowStep> = emptyArray()
        private var sdkToken: String? = null

        fun withCustomFlow(flowSteps: Array<FlowStep>) = apply { this.flowSteps = flowSteps }
        fun withSDKToken(token: String) = apply { this.sdkToken = token }
        /** The stand-in's capture screen shows no texts of its own, so the language changes nothing. */
        fun withLocale(locale: Locale) = this
        fun build() = IxsafenConfig(flowSteps, sdkToken)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
