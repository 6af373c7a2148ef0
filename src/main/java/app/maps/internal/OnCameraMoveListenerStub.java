/*
 * Binder stub that dispatches argument-free transaction code 1 to onCameraMove, implemented by a
 * subclass, and then writes a no-exception reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.support.BinderStub;

public abstract class OnCameraMoveListenerStub extends BinderStub implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                onCameraMove();
                reply.writeNoException();
                return true;
            // Other codes fall through to false, reporting them as unhandled.
            default:
                return false;
        }
    }
}
