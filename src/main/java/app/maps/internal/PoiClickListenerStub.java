/*
 * Receiving side of the point-of-interest click listener: it handles only code 1, and other codes
 * return false.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

import mapsbase.ParcelUtils;
import mapsbase.RemoteStub;

public abstract class PoiClickListenerStub extends RemoteStub implements PoiClickListener {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // The PointOfInterest is read from the request through its CREATOR but not passed on,
        // because onPoiClick takes no argument.
        ParcelUtils.readParcelable(parcel, PointOfInterest.CREATOR);
        onPoiClick();
        parcel2.writeNoException();
        return true;
    }

    public PoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }
}
