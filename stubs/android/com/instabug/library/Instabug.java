// Stand-in for Instabug (com.instabug.library:instabug), which is not available here: the served SDK needs
// androidx.multidex:multidex:2.0.0, which the Maven registry does not serve. Only what the app's own code calls:
// LoginFragment and PaymentDetailsFragment mark views as private, which would keep them out of Instabug's screenshots.
// Here the views are only remembered (weakly, so they are not kept alive).
package com.instabug.library;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class Instabug {

    private static final Set<View> privateViews = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<View, Boolean>()));

    private Instabug() {
    }

    public static void addPrivateViews(View... views) {
        Collections.addAll(privateViews, views);
    }
}
