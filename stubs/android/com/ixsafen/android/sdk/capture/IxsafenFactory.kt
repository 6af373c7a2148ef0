// Stand-in for the Ixsafen identity-verification SDK (see Ixsafen): makes the client. The client
// opens CaptureActivity for the flow, where the user finishes or cancels the capture; its result
// comes back to the fragment and handleActivityResult reads it: finished is completed, cancelled or
// closed is the user leaving.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenFactory private constructor() {

    val client: Ixsafen = object : Ixsafen {

        override fun startActivityForResult(fragment: Fragment, requestCode: Int, ixsafenConfig: IxsafenConfig) {
            val intent = Intent(fragment.requireContext(), CaptureActivity::class.java)
                .putExtra(CaptureActivity.STEPS, ixsafenConfig.flowSteps.map { it.name }.toTypedArray())
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        }

        override fun handleActivityResult(resultCode: Int, intent: Intent?, callback: Ixsafen.IxsafenResultListener) {
            if (resultCode == Activity.RESULT_OK) {
                callback.userCompleted(Captures())
            } else {
                callback.userExited(ExitCode.USER_LEFT_ACTIVITY)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = IxsafenFactory()
    }
}
