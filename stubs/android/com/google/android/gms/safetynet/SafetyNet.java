// Stand-in for Google SafetyNet reCAPTCHA (com.google.android.gms:play-services-safetynet), which is not available
// here: it needs Google Play services on the device and has been taken out of the build. LoginFragment gets its client here.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
