// Stand-in for play-services-location (see FusedLocationProviderClient): how often locations are wanted, and how
// precise (a Priority value; the device's providers here give what they have).
package com.google.android.gms.location;

public final class LocationRequest {

    private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3_600_000L;

    public LocationRequest() {
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public static final class Builder {

        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long interval) {
            request.setPriority(priority).setInterval(interval);
        }

        public LocationRequest build() {
            return request;
        }
    }
}
