// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// The client the app starts the capture flow with and hands the activity result to.
package com.ixsafen.android.sdk.capture

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

interface Ixsafen {

    fun startActivityForResult(fragment: Fragment, requestCode: Int, ixsafenConfig: IxsafenConfig)

    fun handleActivityResult(resultCode: Int, intent: Intent?, callback: IxsafenResultListener)

    interface IxsafenResultListener {
        fun userCompleted(captures: Captures)
        fun userExited(exitCode: ExitCode)
        fun onError(exception: IxsafenException)
    }
}
