/*
 * Binder callback interface for indoor map events: a general state change, and a focused building
 * delivered as a delegate.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbase.IndoorBuildingDelegate;

public interface IndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused(IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException;

    void onIndoorStateChanged() throws RemoteException;
}
