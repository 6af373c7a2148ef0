/*
 * Receiving side of the polyline click listener: code 1 reads the polyline binder, converts it
 * through PolylineDelegateFactory and calls onPolylineClick.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbase.PolylineDelegateFactory;
import mapsbase.RemoteStub;

public abstract class PolylineClickListenerStub extends RemoteStub implements PolylineClickListener {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Codes other than 1 return false and leave the transaction unhandled.
        if (i != 1) {
            return false;
        }
        onPolylineClick(PolylineDelegateFactory.asInterface(parcel.readStrongBinder()));
        parcel2.writeNoException();
        return true;
    }

    public PolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }
}
