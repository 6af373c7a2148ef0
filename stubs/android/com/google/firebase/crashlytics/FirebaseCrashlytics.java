// Stand-in for Firebase Crashlytics, which is not available here: it needs the app's Firebase project and Google's
// servers. Reports are written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal exception for user '" + userId + "'", throwable);
    }

    public synchronized void setUserId(String identifier) {
        this.userId = identifier;
    }
}
