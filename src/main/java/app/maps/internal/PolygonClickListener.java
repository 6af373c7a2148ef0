/*
 * Binder callback interface that receives the clicked polygon as a delegate.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbase.PolygonDelegate;

public interface PolygonClickListener extends IInterface {
    void onPolygonClick(PolygonDelegate polygonDelegate) throws RemoteException;
}
