/*
 * Binder stub that turns incoming transaction code 1 into an onCameraChange call on a subclass,
 * then writes a no-exception reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import app.maps.support.BinderStub;
import app.maps.support.ParcelHelper;

public abstract class OnCameraChangeListenerStub extends BinderStub implements OnCameraChangeListener {
    public OnCameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                CameraPosition position = ParcelHelper.readParcelable(data, CameraPosition.CREATOR);
                onCameraChange();
                reply.writeNoException();
                return true;
            // Any other code returns false, reporting the transaction as not handled by this stub.
            default:
                return false;
        }
    }
}
