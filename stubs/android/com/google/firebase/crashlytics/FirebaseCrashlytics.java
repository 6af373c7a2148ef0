// Stand-in for Firebase Crashlytics, which is not available here: it needs the app's Firebase project and Google's
// servers. Reports are written to the log and kept in memory for this process.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<Throwable> recorded = new ArrayList<>();
    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("Crashlytics", "non-fatal exception for user '" + userId + "'", throwable);
    }

    public synchronized void setUserId(String identifier) {
        this.userId = identifier;
    }
}
