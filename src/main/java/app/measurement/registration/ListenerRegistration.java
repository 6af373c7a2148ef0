/*
 * Abstract base whose constructor stores one final listener key for its subclasses.
 */
package app.measurement.registration;

public abstract class ListenerRegistration<A extends com.google.android.gms.common.api.a_2.b_2, L> {
    public final i_2.a_2<L> listenerKey;

    public ListenerRegistration(i_2.a_2<L> listenerKey) {
        this.listenerKey = listenerKey;
    }
}
