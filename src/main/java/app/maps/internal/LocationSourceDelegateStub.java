/*
 * Receives incoming binder calls for a location source and turns them into activate and deactivate
 * calls on a subclass. Code 1 reads a listener binder and calls activate. Code 2 calls deactivate.
 * Both then write a no-exception reply, and any other code returns false as unhandled.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.support.BinderStub;

public abstract class LocationSourceDelegateStub extends BinderStub implements LocationSourceDelegate {
    public LocationSourceDelegateStub() {
        super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                // A null binder is accepted; the lookup is skipped and activate gets no listener.
                IBinder binder = data.readStrongBinder();
                OnLocationChangeListener listener = null;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                    // Only an in-process object implementing OnLocationChangeListener is passed
                    // on; a binder with no local interface, or one of another type, also leaves
                    // listener null.
                    if (local instanceof OnLocationChangeListener) {
                        listener = (OnLocationChangeListener) local;
                    }
                }
                activate(listener);
                reply.writeNoException();
                return true;
            }
            case 2:
                deactivate();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
