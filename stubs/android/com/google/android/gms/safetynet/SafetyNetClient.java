// Stand-in for Google SafetyNet reCAPTCHA (com.google.android.gms:play-services-safetynet), which is not available
// here: it needs Google Play services on the device and has been taken out of the build. It decides nothing: every verifyWithRecaptcha call
// succeeds with a token made from the site key, so LoginFragment's login goes on.
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SafetyNetClient {

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse("recaptcha-stand-in:" + siteKey));
    }
}
