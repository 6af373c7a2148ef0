/*
 * Client-side Binder proxy for a remote map. Each method writes its arguments into a request
 * parcel and sends it under a fixed transaction code; where a result is expected, it reads that
 * result from the reply before recycling the reply. Listener and adapter setters pass the local
 * callback as a strong binder, so the remote side can call back into this process. Remote results
 * such as the projection and UI settings come back as binders and are turned into typed delegates.
 * Camera updates arrive as IObjectWrapper values and are passed on by moveCamera or animateCamera.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import dynamic.IObjectWrapper;
import mapsbase.MarkerDelegate;
import mapsbase.MarkerDelegateFactory;
import mapsbase.ParcelUtils;
import mapsbase.PolylineDelegate;
import mapsbase.PolylineDelegateFactory;
import mapsbase.RemoteProxy;

public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {
    @Override
    public final void clear() throws RemoteException {
        // No arguments are written, and send is used here because nothing is read back.
        send(14, obtainParcel());
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel sendForReply = sendForReply(1, obtainParcel());
        // The reply holds a CameraPosition, which is rebuilt through its CREATOR; it must be read
        // before the reply parcel is recycled.
        CameraPosition cameraPosition = ParcelUtils.readParcelable(sendForReply, CameraPosition.CREATOR);
        sendForReply.recycle();
        return cameraPosition;
    }

    @Override
    public final void setIndoorEnabled() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        int initMarker = ParcelUtils.initMarker;
        // Boolean true is written as 1.
        obtainParcel.writeInt(1);
        // Only the value true is ever sent, because the method has no argument for choosing
        // another value.
        send(22, obtainParcel);
    }

    @Override
    public final void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The same wrapper can go to moveCamera or animateCamera; only the transaction code
        // differs, 5 here and 4 there.
        ParcelUtils.writeStrongInterface(obtainParcel, cameraUpdate);
        send(5, obtainParcel);
    }

    @Override
    public final void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, cameraUpdate);
        send(4, obtainParcel);
    }

    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        ProjectionDelegate projectionDelegate;
        // Codes are looked up on the remote map interface, so 26 here and 25 below pick the
        // projection and UI settings calls there.
        Parcel sendForReply = sendForReply(26, obtainParcel());
        IBinder readStrongBinder = sendForReply.readStrongBinder();
        // A null binder in the reply produces a null delegate rather than a proxy.
        if (readStrongBinder == null) {
            projectionDelegate = null;
        } else {
            // If the binder lives in this process, queryLocalInterface returns the real object and
            // no proxy is built; otherwise calls go through a new ProjectionDelegateProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            if (queryLocalInterface instanceof ProjectionDelegate) {
                projectionDelegate = (ProjectionDelegate) queryLocalInterface;
            } else {
                projectionDelegate = new ProjectionDelegateProxy(readStrongBinder);
            }
        }
        sendForReply.recycle();
        return projectionDelegate;
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        UiSettingsDelegate uiSettingsDelegate;
        Parcel sendForReply = sendForReply(25, obtainParcel());
        IBinder readStrongBinder = sendForReply.readStrongBinder();
        if (readStrongBinder == null) {
            uiSettingsDelegate = null;
        } else {
            // This is the same lookup as for the projection, keyed by the UI settings descriptor.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            if (queryLocalInterface instanceof UiSettingsDelegate) {
                uiSettingsDelegate = (UiSettingsDelegate) queryLocalInterface;
            } else {
                uiSettingsDelegate = new UiSettingsDelegateProxy(readStrongBinder);
            }
        }
        sendForReply.recycle();
        return uiSettingsDelegate;
    }

    @Override
    public final void setOnCameraChangeListener(OnInfoWindowLongClickListener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The listener is written as a strong binder so the remote map can invoke it later.
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        send(84, obtainParcel);
    }

    @Override
    public final void setOnMapClickListener(OnCameraIdleListener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        send(99, obtainParcel);
    }

    @Override
    public final MarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Code 11 sends the MarkerOptions, and the reply holds the new marker as a binder, which
        // MarkerDelegateFactory converts into a MarkerDelegate.
        ParcelUtils.writeParcelable(obtainParcel, options);
        Parcel sendForReply = sendForReply(11, obtainParcel);
        MarkerDelegate asInterface = MarkerDelegateFactory.asInterface(sendForReply.readStrongBinder());
        sendForReply.recycle();
        return asInterface;
    }

    @Override
    public final PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, options);
        // Code 9 here belongs to the map interface and has no link to code 9 in
        // CameraUpdateFactoryProxy, which targets a different descriptor.
        Parcel sendForReply = sendForReply(9, obtainParcel);
        PolylineDelegate asInterface = PolylineDelegateFactory.asInterface(sendForReply.readStrongBinder());
        sendForReply.recycle();
        return asInterface;
    }

    @Override
    public final void setOnInfoWindowClickListener(InfoWindowClickListener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        send(32, obtainParcel);
    }

    @Override
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, adapter);
        send(33, obtainParcel);
    }

    @Override
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        send(30, obtainParcel);
    }

    @Override
    public final void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, listener);
        send(31, obtainParcel);
    }

    public GoogleMapDelegateProxy(IBinder binder) {
        // The descriptor names the remote interface that these transaction codes belong to.
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
