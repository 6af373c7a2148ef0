// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// The settings of one capture flow.
package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import java.util.Locale

class IxsafenConfig private constructor(
    val flowSteps: Array<FlowStep>,
    val sdkToken: String?,
    val locale: Locale?
) {

    class Builder internal constructor(private val context: Context) {
        private var flowSteps: Array<FlowStep> = emptyArray()
        private var sdkToken: String? = null
        private var locale: Locale? = null

        fun withCustomFlow(flowSteps: Array<FlowStep>) = apply { this.flowSteps = flowSteps }
        fun withSDKToken(token: String) = apply { this.sdkToken = token }
        fun withLocale(locale: Locale) = apply { this.locale = locale }
        fun build() = IxsafenConfig(flowSteps, sdkToken, locale)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
