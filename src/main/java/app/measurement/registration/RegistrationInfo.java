/*
 * Holds three final values set once by the constructor: a call object, an int index and an API
 * reference, with no behaviour of its own.
 */
package app.measurement.registration;

public final class RegistrationInfo {
    public final z0 call;
    public final int index;
    public final com.google.android.gms.common.api.b_2<?> api;

    public RegistrationInfo(z0 call, int index, com.google.android.gms.common.api.b_2<?> api) {
        this.call = call;
        this.index = index;
        this.api = api;
    }
}
