/*
 * Binder interface whose getters hand out further remote delegates, such as the camera update
 * factory, fragment, map and map view delegates. It also reports an API version as an int and
 * receives lifecycle calls whose arguments are wrapped in IObjectWrapper.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;
import mapsbase.MapDelegate;

public interface MapFragmentDelegate extends IInterface {
    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    int getApiVersion() throws RemoteException;

    FragmentDelegate getFragmentDelegate(IObjectWrapper appCompatActivity) throws RemoteException;

    MapDelegate getMapDelegate() throws RemoteException;

    MapViewDelegate getMapViewDelegate(IObjectWrapper iObjectWrapper) throws RemoteException;

    void onCreate(IObjectWrapper bundle) throws RemoteException;

    void onInflate(IObjectWrapper iObjectWrapper, int i) throws RemoteException;
}
