/*
 * Binder stub that receives the map-ready notification as transaction code 1. It rebuilds the map
 * delegate from the binder in the parcel and hands it to onMapReady on a subclass, then writes a
 * no-exception reply. Other codes return false as unhandled.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.support.BinderStub;

public abstract class OnMapReadyCallbackStub extends BinderStub implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                GoogleMapDelegate delegate;
                // A null binder is passed through as a null delegate rather than wrapped in a
                // proxy.
                if (binder == null) {
                    delegate = null;
                } else {
                    // Use the local implementation when in-process, otherwise wrap the remote binder.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    delegate = local instanceof GoogleMapDelegate ? (GoogleMapDelegate) local : new GoogleMapDelegateProxy(binder);
                }
                onMapReady(delegate);
                reply.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
