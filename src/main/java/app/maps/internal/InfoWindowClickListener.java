/*
 * Binder callback interface that receives the marker whose info window was clicked.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbase.MarkerDelegate;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(MarkerDelegate markerDelegate) throws RemoteException;
}
