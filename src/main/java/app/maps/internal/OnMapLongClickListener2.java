/*
 * Binder interface with one no-argument map long-click callback.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapLongClickListener2 extends IInterface {
    void onMapLongClick() throws RemoteException;
}
