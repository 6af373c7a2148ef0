// Stand-in for Firebase Remote Config's value (see FirebaseRemoteConfig), read as a boolean.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    boolean asBoolean();
}
