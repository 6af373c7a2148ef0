/*
 * Binder stub that handles transaction code 1 by reading a StreetViewPanoramaCamera from the
 * parcel, then calling onStreetViewPanoramaCameraChange on a subclass and writing a no-exception
 * reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import app.maps.support.BinderStub;
import app.maps.support.ParcelHelper;

public abstract class OnStreetViewPanoramaCameraChangeListenerStub extends BinderStub implements OnStreetViewPanoramaCameraChangeListener {
    public OnStreetViewPanoramaCameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                StreetViewPanoramaCamera camera = ParcelHelper.readParcelable(data, StreetViewPanoramaCamera.CREATOR);
                onStreetViewPanoramaCameraChange();
                reply.writeNoException();
                return true;
            // Any other code returns false, reporting the call as unhandled by this stub.
            default:
                return false;
        }
    }
}
