/*
 * Abstract call whose subclasses implement execute against a client and a Void completion; this
 * constructor stores the listener holder and leaves features null and autoResolve false.
 */
package app.measurement.registration;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public abstract class RemoteCall<A extends com.google.android.gms.common.api.a_2.b_2, L> {
    public final i_2<L> listenerHolder;
    public final Feature[] features;
    public final boolean autoResolve;

    public RemoteCall(i_2<L> listenerHolder) {
        this.listenerHolder = listenerHolder;
        this.features = null;
        this.autoResolve = false;
    }

    public abstract void execute(A client, g5.j_2<Void> completion) throws RemoteException;
}
