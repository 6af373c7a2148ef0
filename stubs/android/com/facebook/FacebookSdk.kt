// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), which can't run here: it needs the app's Facebook
// app id and Facebook's servers. It keeps the event-logging switch that the app's tracking consent sets and
// AppEventsLogger reads; the advertiser-id switch has nothing to switch here.
package com.facebook

object FacebookSdk {
    var autoLogAppEventsEnabled = false
        private set

    fun setAutoLogAppEventsEnabled(enabled: Boolean) {
        autoLogAppEventsEnabled = enabled
    }

    fun setAdvertiserIDCollectionEnabled(enabled: Boolean) {
    }
}
