/*
 * Binder stub for panorama clicks: transaction code 1 reads a StreetViewPanoramaOrientation
 * through ParcelHelper, calls onStreetViewPanoramaClick on a subclass and writes a no-exception
 * reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import app.maps.support.BinderStub;
import app.maps.support.ParcelHelper;

public abstract class OnStreetViewPanoramaClickListenerStub extends BinderStub implements OnStreetViewPanoramaClickListener {
    public OnStreetViewPanoramaClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                StreetViewPanoramaOrientation orientation = ParcelHelper.readParcelable(data, StreetViewPanoramaOrientation.CREATOR);
                onStreetViewPanoramaClick();
                reply.writeNoException();
                return true;
            // Any code other than 1 returns false, reporting the transaction as unhandled.
            default:
                return false;
        }
    }
}
