/*
 * Binder callback interface that receives the marker whose info window was closed.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbase.MarkerDelegate;

public interface InfoWindowCloseListener extends IInterface {
    void onInfoWindowClose(MarkerDelegate markerDelegate) throws RemoteException;
}
