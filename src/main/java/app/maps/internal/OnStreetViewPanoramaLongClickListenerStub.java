/*
 * Binder stub for panorama long clicks: transaction code 1 reads a StreetViewPanoramaOrientation
 * via ParcelHelper, calls onStreetViewPanoramaLongClick on a subclass, then writes a no-exception
 * reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import app.maps.support.BinderStub;
import app.maps.support.ParcelHelper;

public abstract class OnStreetViewPanoramaLongClickListenerStub extends BinderStub implements OnStreetViewPanoramaLongClickListener {
    public OnStreetViewPanoramaLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                StreetViewPanoramaOrientation orientation = ParcelHelper.readParcelable(data, StreetViewPanoramaOrientation.CREATOR);
                onStreetViewPanoramaLongClick();
                reply.writeNoException();
                return true;
            // Any other code returns false to report the transaction as unhandled.
            default:
                return false;
        }
    }
}
