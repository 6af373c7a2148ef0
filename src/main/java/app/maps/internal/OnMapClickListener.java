/*
 * Binder interface with one map-click callback that takes no arguments.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapClickListener extends IInterface {
    void onMapClick() throws RemoteException;
}
