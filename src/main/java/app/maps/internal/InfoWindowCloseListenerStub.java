/*
 * Receiving side of the info window close listener: only code 1 is handled, by reading the marker
 * binder and passing it to onInfoWindowClose.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbase.MarkerDelegateFactory;
import mapsbase.RemoteStub;

public abstract class InfoWindowCloseListenerStub extends RemoteStub implements InfoWindowCloseListener {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // The success marker below is written only if this callback returns normally.
        onInfoWindowClose(MarkerDelegateFactory.asInterface(parcel.readStrongBinder()));
        parcel2.writeNoException();
        return true;
    }

    public InfoWindowCloseListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
    }
}
