/*
 * Binder callback interface that takes a marker and returns a wrapped object, either for the whole
 * info window or for only its contents.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;
import mapsbase.MarkerDelegate;

public interface InfoWindowAdapter extends IInterface {
    IObjectWrapper getInfoContents(MarkerDelegate markerDelegate) throws RemoteException;

    IObjectWrapper getInfoWindow(MarkerDelegate markerDelegate) throws RemoteException;
}
