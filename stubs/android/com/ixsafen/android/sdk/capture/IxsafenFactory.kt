// Stand-in for the Ixsafen identity-verification SDK (see Ixsafen): makes the client. The client
// opens CaptureActivity for the flow, where the user finishes or cancels the capture; its result
// comes back to the fragment and handleActivityResult reads it: finished is completed (with the
// steps captured), cancelled or closed is the user leaving, and a flow started without an SDK
// token ends in an error.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenFactory private constructor() {

    val client: Ixsafen = object : Ixsafen {

        override fun startActivityForResult(fragment: Fragment, requestCode: Int, ixsafenConfig: IxsafenConfig) {
            val intent = Intent(fragment.requireContext(), CaptureActivity::class.java)
                .putExtra(CaptureActivity.STEPS, ixsafenConfig.flowSteps.map { it.name }.toTypedArray())
                .putExtra(CaptureActivity.TOKEN, ixsafenConfig.sdkToken)
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        }

        override fun handleActivityResult(resultCode: Int, intent: Intent?, callback: Ixsafen.IxsafenResultListener) {
            when {
                resultCode == CaptureActivity.RESULT_ERROR ->
                    callback.onError(IxsafenException(intent?.getStringExtra(CaptureActivity.ERROR)))
                resultCode == Activity.RESULT_OK && intent != null ->
                    callback.userCompleted(Captures(intent.getStringArrayExtra(CaptureActivity.STEPS).orEmpty().toList()))
                else -> callback.userExited(ExitCode.USER_LEFT_ACTIVITY)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = IxsafenFactory()
    }
}
