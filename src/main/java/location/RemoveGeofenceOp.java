/*
 * Sends a remove-geofences request to the remote GeofencerService as an API call whose result is
 * the raw Status. execute casts the client to LocationClient and checks the connection. It then
 * checks the zzal request with Checks.checkNotNull and calls removeGeofencingRequest with a
 * RemoveGeofencesCallback built from this op.
 */
package location;

import android.os.RemoteException;

import clients.BaseClient;
import com.google.android.gms.location.zzal;
import util.Checks;

public final class RemoveGeofenceOp extends GeofenceStatusBase {
    public final zzal request;

    public RemoveGeofenceOp(com.google.android.gms.common.api.c_2 googleApiClient, zzal removeRequest) {
        super(googleApiClient);
        this.request = removeRequest;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        BaseClient locationClient = (LocationClient) client;
        final zzal removeRequest = this.request;
        locationClient.checkConnected();
        Checks.checkNotNull(removeRequest, "removeGeofencingRequest can't be null.");
        final RemoveGeofencesCallback proxy = new RemoveGeofencesCallback(this);
        ((GeofencerService) locationClient.getService()).removeGeofencingRequest(removeRequest, proxy);
    }
}
