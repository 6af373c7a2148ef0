/*
 * Client-side Binder proxy that asks a remote factory to build camera updates from a LatLng with a
 * float zoom, or from bounds with an int padding. Each call writes its arguments into a request
 * parcel, sends it under its own transaction code, and turns the binder in the reply into an
 * IObjectWrapper.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.IObjectWrapper;
import mapsbase.ParcelUtils;
import mapsbase.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, latLng);
        obtainParcel.writeFloat(zoom);
        // Arguments must be written in the order the remote side reads them: the LatLng first,
        // then the float zoom.
        Parcel sendForReply = sendForReply(9, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(sendForReply.readStrongBinder());
        sendForReply.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bounds);
        obtainParcel.writeInt(padding);
        Parcel sendForReply = sendForReply(10, obtainParcel);
        // The reply is recycled only after the binder has been read, because a recycled parcel
        // must not be read again.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(sendForReply.readStrongBinder());
        sendForReply.recycle();
        return asInterface;
    }

    public CameraUpdateFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }
}
