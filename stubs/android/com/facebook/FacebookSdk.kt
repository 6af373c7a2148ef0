// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), which can't run here: it needs the app's Facebook
// app id and Facebook's servers. It keeps the two collection switches that the app's tracking consent sets.
package com.facebook

object FacebookSdk {
    @JvmStatic
    var autoLogAppEventsEnabled = false
        private set

    @JvmStatic
    var advertiserIDCollectionEnabled = false
        private set

    @JvmStatic
    fun setAutoLogAppEventsEnabled(enabled: Boolean) {
        autoLogAppEventsEnabled = enabled
    }

    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(enabled: Boolean) {
        advertiserIDCollectionEnabled = enabled
    }
}
