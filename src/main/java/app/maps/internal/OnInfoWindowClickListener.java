/*
 * Binder interface with one callback that receives the marker whose info window was clicked, as a
 * MarkerDelegate.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.support.MarkerDelegate;

public interface OnInfoWindowClickListener extends IInterface {
    void onInfoWindowClick(MarkerDelegate marker) throws RemoteException;
}
