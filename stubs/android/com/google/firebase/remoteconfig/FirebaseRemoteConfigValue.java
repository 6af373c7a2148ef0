// Stand-in for Firebase Remote Config's value (see FirebaseRemoteConfig): a string read as a boolean.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    public FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /** "true"/"1"/"yes"/"on" and "false"/"0"/"no"/"off", any case; anything else is refused. */
    public boolean asBoolean() {
        String text = value.trim().toLowerCase(java.util.Locale.ROOT);
        if (text.matches("true|1|yes|on")) {
            return true;
        }
        if (text.matches("false|0|no|off|")) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }
}
