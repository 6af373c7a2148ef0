package location;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback interface for Geofencer.
 *
 * @see {@link GeofencerCallbackStub}
 */
public interface GeofencerCallback extends IInterface {
    /**
     * Receive new geofences callback status
     *
     * @param statusCode Result status code.
     * @throws RemoteException May happen on Android's IPC.
     */
    void onAddGeofencesResult(int statusCode) throws RemoteException;

    /**
     * Remove geofences by intent callback status
     *
     * @param statusCode Result status code.
     * @throws RemoteException May happen on Android's IPC.
     */
    void onRemoveByIntentResult(int statusCode) throws RemoteException;

    /**
     * Remove geofences by ids callback status
     *
     * @param statusCode Result status code.
     * @throws RemoteException May happen on Android's IPC.
     */
    void onRemoveByIdsResult(int statusCode) throws RemoteException;
}
