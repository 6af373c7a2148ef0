/*
 * Binder stub for panorama changes: transaction code 1 reads a StreetViewPanoramaLocation through
 * ParcelHelper, calls onStreetViewPanoramaChange on a subclass and writes a no-exception reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import app.maps.support.BinderStub;
import app.maps.support.ParcelHelper;

public abstract class OnStreetViewPanoramaChangeListenerStub extends BinderStub implements OnStreetViewPanoramaChangeListener {
    public OnStreetViewPanoramaChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                StreetViewPanoramaLocation location = ParcelHelper.readParcelable(data, StreetViewPanoramaLocation.CREATOR);
                onStreetViewPanoramaChange();
                reply.writeNoException();
                return true;
            // Other codes return false, so the transaction is reported as unhandled.
            default:
                return false;
        }
    }
}
