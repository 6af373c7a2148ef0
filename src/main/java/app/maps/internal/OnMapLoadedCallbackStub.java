/*
 * Binder stub that calls onMapLoaded on a subclass for argument-free transaction code 1 and writes
 * a no-exception reply; every other code returns false as unhandled.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.support.BinderStub;

public abstract class OnMapLoadedCallbackStub extends BinderStub implements OnMapLoadedCallback {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                onMapLoaded();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
