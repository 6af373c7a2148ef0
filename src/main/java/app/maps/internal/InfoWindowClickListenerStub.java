/*
 * Receiving side of the info window click listener: only code 1 is handled, by reading the marker
 * binder and passing it to onInfoWindowClick.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbase.MarkerDelegateFactory;
import mapsbase.RemoteStub;

public abstract class InfoWindowClickListenerStub extends RemoteStub implements InfoWindowClickListener {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Any code other than 1 is left unhandled by returning false.
        if (i != 1) {
            return false;
        }
        onInfoWindowClick(MarkerDelegateFactory.asInterface(parcel.readStrongBinder()));
        parcel2.writeNoException();
        return true;
    }

    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }
}
