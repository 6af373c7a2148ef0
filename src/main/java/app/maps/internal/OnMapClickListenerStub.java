/*
 * Binder stub that handles transaction code 1 for map clicks by calling onMapClick on a subclass
 * and writing a no-exception reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.maps.support.BinderStub;
import app.maps.support.ParcelHelper;

public abstract class OnMapClickListenerStub extends BinderStub implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                LatLng point = ParcelHelper.readParcelable(data, LatLng.CREATOR);
                onMapClick();
                reply.writeNoException();
                return true;
            default:
                // Codes other than 1 return false to report them as unhandled.
                return false;
        }
    }
}
