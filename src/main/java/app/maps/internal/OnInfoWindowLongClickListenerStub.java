/*
 * Binder stub that handles transaction code 1 by reading a marker binder, converting it with
 * MarkerHandleStub.asInterface and passing the result to onInfoWindowLongClick before writing a
 * no-exception reply. Other codes return false.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.support.BinderStub;
import app.maps.support.MarkerHandleStub;

public abstract class OnInfoWindowLongClickListenerStub extends BinderStub implements OnInfoWindowLongClickListener {
    public OnInfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                onInfoWindowLongClick(MarkerHandleStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
