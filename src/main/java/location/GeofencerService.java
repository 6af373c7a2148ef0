package location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.zzal;

/**
 * Remote location service.
 *
 * @see {@link GeofencerCallback}
 * <br/>
 * {@link GeofencerCallbackStub}
 */
public interface GeofencerService extends IInterface
{
    /**
     * AddGeofencesOp calls this only after the connection check and the checks on request and
     * pendingIntent.
     */
    void addGeofences(final GeofencingRequest request, final PendingIntent pendingIntent, final GeofencerCallback callback) throws RemoteException;

    /**
     * RemoveGeofenceOp calls this with a RemoveGeofencesCallback that wraps the operation, so the
     * reply completes that call.
     */
    void removeGeofencingRequest(final zzal request, final GeofencerCallback callback) throws RemoteException;

    /**
     * @param request Location update request.
     * @throws RemoteException May happen on Android's IPC.
     */
    void requestLocationUpdates(final zzbf request) throws RemoteException;

    /**
     * @param request Location request data.
     * @throws RemoteException May happen on Android's IPC.
     */
    void applyRequest(zzo request) throws RemoteException;

    /**
     * @throws RemoteException May happen on Android's IPC.
     */
    Location getLastLocation(String input) throws RemoteException;

    /**
     * @throws RemoteException May happen on Android's IPC.
     */
    void flushLocations() throws RemoteException;

}
