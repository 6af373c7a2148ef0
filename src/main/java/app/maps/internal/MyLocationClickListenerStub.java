/*
 * Receiving side of the my-location click listener: it handles code 1, and any other code returns
 * false.
 */
package app.maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import mapsbase.ParcelUtils;
import mapsbase.RemoteStub;

public abstract class MyLocationClickListenerStub extends RemoteStub implements OnMyLocationClickListener {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // The Location is read from the request but not passed on, because onMyLocationClick takes
        // no argument.
        ParcelUtils.readParcelable(parcel, Location.CREATOR);
        onMyLocationClick();
        parcel2.writeNoException();
        return true;
    }

    public MyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }
}
