// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// The settings of one capture flow.
package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import java.util.Locale

class IxsafenConfig private constructor(val flowSteps: Array<FlowStep>) {

    class Builder internal constructor(context: Context) {
        private var flowSteps: Array<FlowStep> = emptyArray()

        fun withCustomFlow(flowSteps: Array<FlowStep>) = apply { this.flowSteps = flowSteps }
        /** The stand-in uploads nothing to the vendor's server, so it needs no token. */
        fun withSDKToken(token: String) = this
        /** The stand-in's capture screen shows no texts of its own, so the language changes nothing. */
        fun withLocale(locale: Locale) = this
        fun build() = IxsafenConfig(flowSteps)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
