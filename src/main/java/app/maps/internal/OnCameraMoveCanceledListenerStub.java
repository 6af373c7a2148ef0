/*
 * Binder stub that maps transaction code 1, which carries no arguments, to onCameraMoveCanceled on
 * a subclass, then writes a no-exception reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.support.BinderStub;

public abstract class OnCameraMoveCanceledListenerStub extends BinderStub implements OnCameraMoveCanceledListener {
    public OnCameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                onCameraMoveCanceled();
                reply.writeNoException();
                return true;
            // Any other code returns false, marking the call as unhandled.
            default:
                return false;
        }
    }
}
