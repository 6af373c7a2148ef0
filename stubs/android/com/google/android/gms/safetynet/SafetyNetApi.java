// Stand-in for Google SafetyNet reCAPTCHA (com.google.android.gms:play-services-safetynet), which is not available
// here: it needs Google Play services on the device and has been taken out of the build. Holds the answer type of verifyWithRecaptcha, whose
// token LoginFragment reads.
package com.google.android.gms.safetynet;

public final class SafetyNetApi {

    private SafetyNetApi() {
    }

    public static final class RecaptchaTokenResponse {
        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
