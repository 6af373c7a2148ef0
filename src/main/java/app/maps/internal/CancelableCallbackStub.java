/*
 * Receiving side of the callback: it dispatches incoming transaction codes to onCancel or
 * onFinish, and subclasses supply both.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbase.RemoteStub;

public abstract class CancelableCallbackStub extends RemoteStub implements CancelableCallback {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Code 1 maps to onCancel and code 2 to onFinish; any other code, such as 3, returns false
        // and is left unhandled.
        if (i == 1) {
            onCancel();
            parcel2.writeNoException();
            return true;
        } else if (i != 2) {
            return false;
        } else {
            onFinish();
            parcel2.writeNoException();
            return true;
        }
    }

    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }
}
