// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// No capture screen is shown: startActivityForResult records the request and hands the fragment
// RESULT_OK on the main thread, as a finished capture would; handleActivityResult reports
// RESULT_OK as completed with no captures and any other result as the user leaving the flow.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenFactory private constructor(context: Context) {

    val client: Ixsafen = StandInClient()

    companion object {
        @JvmStatic
        fun create(context: Context): IxsafenFactory = IxsafenFactory(context.applicationContext ?: context)
    }

    /** A capture flow the app asked for. */
    class Request(val requestCode: Int, val config: IxsafenConfig)

    private class StandInClient : Ixsafen {

        val requests = mutableListOf<Request>()

        override fun startActivityForResult(fragment: Fragment, requestCode: Int, ixsafenConfig: IxsafenConfig) {
            requests += Request(requestCode, ixsafenConfig)
            @Suppress("DEPRECATION")
            Handler(Looper.getMainLooper()).post { fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent()) }
        }

        override fun handleActivityResult(resultCode: Int, intent: Intent?, callback: Ixsafen.IxsafenResultListener) {
            if (resultCode == Activity.RESULT_OK) {
                callback.userCompleted(Captures())
            } else {
                callback.userExited(ExitCode.USER_LEFT_ACTIVITY)
            }
        }
    }
}
