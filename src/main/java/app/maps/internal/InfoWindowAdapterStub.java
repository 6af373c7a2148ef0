/*
 * Receiving side of the info window adapter: it reads the marker binder, asks the subclass for a
 * wrapper and writes that wrapper back in the reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;
import mapsbase.MarkerDelegateFactory;
import mapsbase.ParcelUtils;
import mapsbase.RemoteStub;

public abstract class InfoWindowAdapterStub extends RemoteStub implements InfoWindowAdapter {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        IObjectWrapper infoContents;
        // Code 1 calls getInfoWindow and code 2 calls getInfoContents; both share the reply path
        // below, and other codes return false.
        if (i == 1) {
            infoContents = getInfoWindow(MarkerDelegateFactory.asInterface(parcel.readStrongBinder()));
        } else if (i != 2) {
            return false;
        } else {
            infoContents = getInfoContents(MarkerDelegateFactory.asInterface(parcel.readStrongBinder()));
        }
        parcel2.writeNoException();
        // The wrapper follows the success marker, which matches the order a reader of the reply
        // expects.
        ParcelUtils.writeStrongInterface(parcel2, infoContents);
        return true;
    }

    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }
}
