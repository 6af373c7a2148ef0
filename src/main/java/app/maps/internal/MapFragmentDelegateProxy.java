/*
 * Client-side proxy that forwards map fragment lifecycle and setup calls across a binder to a
 * remote delegate. Each method takes a fresh parcel from obtainParcel, writes its arguments in a
 * fixed order, and sends it with a numeric transaction code that must match what the remote side
 * expects. Calls that need no result use transact, while onSaveInstanceState and onCreateView use
 * transactWithReply, read the reply and recycle it themselves.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.maps.support.BinderProxy;
import app.maps.support.ParcelHelper;
import app.maps.wrapper.ObjectWrapper;

public final class MapFragmentDelegateProxy extends BinderProxy implements FragmentDelegate {
    public MapFragmentDelegateProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void onInflate(ObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException {
        Parcel data = obtainParcel();
        // The order here, wrapper then options then bundle, is part of the wire format for code 2,
        // and reordering breaks decoding on the remote side.
        ParcelHelper.writeInterface(data, activity);
        ParcelHelper.writeParcelable(data, options);
        ParcelHelper.writeParcelable(data, savedInstanceState);
        transact(2, data);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, callback);
        transact(12, data);
    }

    @Override
    public final void onStart() throws RemoteException {
        transact(15, obtainParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, outState);
        Parcel reply = transactWithReply(10, data);
        // A nonzero int flags that a bundle follows, and its contents are read into the caller's
        // outState in place, so a zero flag leaves outState as it was.
        if (reply.readInt() != 0) {
            outState.readFromParcel(reply);
        }
        // Recycled only after every read, since the reply's data is gone once it returns to the
        // pool.
        reply.recycle();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, savedInstanceState);
        transact(3, data);
    }

    @Override
    public final void onRestart() throws RemoteException {
        transact(7, obtainParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transact(8, obtainParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transact(9, obtainParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transact(6, obtainParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transact(5, obtainParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transact(16, obtainParcel());
    }

    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper layoutInflaterObjectWrapper, ObjectWrapper viewGroup, Bundle savedInstanceState) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, layoutInflaterObjectWrapper);
        ParcelHelper.writeInterface(data, viewGroup);
        ParcelHelper.writeParcelable(data, savedInstanceState);
        Parcel reply = transactWithReply(4, data);
        // The created view comes back as a strong binder and is turned into an ObjectWrapper
        // before the reply is recycled.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }
}
