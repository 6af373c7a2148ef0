/*
 * Receiving side of the polygon click listener: for code 1 it reads a binder, resolves it to a
 * PolygonDelegate and calls onPolygonClick, and other codes return false.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import mapsbase.PolygonDelegate;
import mapsbase.PolygonDelegateProxy;
import mapsbase.RemoteStub;

public abstract class PolygonClickListenerStub extends RemoteStub implements PolygonClickListener {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // The delegate starts as null and stays null when the request carries no binder, so
        // onPolygonClick may receive null.
        PolygonDelegate polygonDelegate = null;
        if (readStrongBinder != null) {
            // A local object is used as it is, while a binder from another process is wrapped in a
            // PolygonDelegateProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
            if (queryLocalInterface instanceof PolygonDelegate) {
                polygonDelegate = (PolygonDelegate) queryLocalInterface;
            } else {
                polygonDelegate = new PolygonDelegateProxy(readStrongBinder);
            }
        }
        onPolygonClick(polygonDelegate);
        parcel2.writeNoException();
        return true;
    }

    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }
}
