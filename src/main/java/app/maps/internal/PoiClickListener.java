/*
 * Binder callback interface with one no-argument point-of-interest click notification.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface PoiClickListener extends IInterface {
    void onPoiClick() throws RemoteException;
}
