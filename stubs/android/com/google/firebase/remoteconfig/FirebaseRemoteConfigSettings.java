// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig): fetch interval and timeout, set through
// the Builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200;
        private long fetchTimeoutInSeconds = 60;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public void setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
        }

        public long getFetchTimeoutInSeconds() {
            return fetchTimeoutInSeconds;
        }

        public void setFetchTimeoutInSeconds(long seconds) {
            this.fetchTimeoutInSeconds = seconds;
        }

        /**
         * Unlike Firebase's, the settings built here keep neither fetch interval nor timeout.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
