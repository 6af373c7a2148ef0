// Stand-in for Facebook App Events (see com.facebook.FacebookSdk): events are written to the log while automatic
// event logging is on; nothing is sent.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.util.Log
import com.facebook.FacebookSdk

class AppEventsLogger private constructor(private val context: Context) {
    fun logEvent(eventName: String) {
        if (FacebookSdk.autoLogAppEventsEnabled) {
            Log.i("AppEvents", "$eventName (${context.packageName})")
        }
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger(context)

        /** Starts logging the app's sessions; here only the log line of the activation. */
        @JvmStatic
        fun activateApp(application: Application) {
            Log.i("AppEvents", "activated ${application.packageName}")
        }
    }
}
