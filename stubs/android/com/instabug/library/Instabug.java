// Stand-in for Instabug (com.instabug.library:instabug), which is not available here: the served SDK needs
// androidx.multidex:multidex:2.0.0, which the Maven registry does not serve. Only what the app's own code calls:
// LoginFragment marks views as private, which keeps them out of Instabug's screenshots; here nothing takes any.
package com.instabug.library;

import android.view.View;

public final class Instabug {

    private Instabug() {
    }

    public static void addPrivateViews(View... views) {
    }
}
