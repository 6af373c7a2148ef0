/*
 * Binder stub that maps transaction code 1 to onCameraIdle on a subclass and replies with no
 * exception; the call carries no arguments.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.support.BinderStub;

public abstract class OnCameraIdleListenerStub extends BinderStub implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                onCameraIdle();
                reply.writeNoException();
                return true;
            // Unknown codes return false so they are reported as unhandled.
            default:
                return false;
        }
    }
}
