/*
 * Binder callback interface with a single no-argument click notification.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMyLocationClickListener extends IInterface {
    void onMyLocationClick() throws RemoteException;
}
