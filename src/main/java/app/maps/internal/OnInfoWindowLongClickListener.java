/*
 * Binder interface with one callback that receives the long-clicked info window's marker as a
 * MarkerHandle.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.support.MarkerHandle;

public interface OnInfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(MarkerHandle marker) throws RemoteException;
}
