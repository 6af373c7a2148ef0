/*
 * Abstract base for a call that subclasses run through execute with a client and a typed
 * completion, recording optional required features and whether to auto-resolve; methodKey is 0
 * from either constructor. Builder holds an action and the same two settings, with autoResolve
 * starting true.
 */
package app.measurement.registration;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public abstract class TaskRemoteCall<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
    public final Feature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    @Deprecated
    public TaskRemoteCall() {
        this.features = null;
        this.autoResolve = false;
        this.methodKey = 0;
    }

    public TaskRemoteCall(Feature[] featureArr, boolean z) {
        this.features = featureArr;
        // autoResolve is true only when features are given and z is true; for example, (null,
        // true) gives false.
        this.autoResolve = featureArr != null && z;
        this.methodKey = 0;
    }

    public abstract void execute(A client, g5.j_2<ResultT> completion) throws RemoteException;

    public static final class Builder<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
        public d1.b_2 action;
        public Feature[] features;
        public boolean autoResolve = true;
    }
}
