/*
 * Pairs a remote call with a listener registration; since the constructor takes no callback,
 * callback is always set to the shared y3.f_2.d instance.
 */
package app.measurement.registration;

public final class RegistrationPair {
    public final RemoteCall<com.google.android.gms.common.api.a_2.b_2, ?> remoteCall;
    public final ListenerRegistration<com.google.android.gms.common.api.a_2.b_2, ?> listenerRegistration;
    public final Runnable callback;

    public RegistrationPair(RemoteCall remoteCall, ListenerRegistration listenerRegistration) {
        y3.f_2 defaultCallback = y3.f_2.d;
        this.remoteCall = remoteCall;
        this.listenerRegistration = listenerRegistration;
        this.callback = defaultCallback;
    }
}
