/*
 * Sends an add-geofences request to the remote GeofencerService as an API call whose result is the
 * raw Status, through GeofenceStatusBase. execute casts the client to LocationClient and checks
 * that it is connected. It then runs Checks.checkNotNull on the request and the PendingIntent, and
 * calls addGeofences with an AddGeofencesCallback built from this op.
 */
package location;

import android.app.PendingIntent;
import android.os.RemoteException;

import clients.BaseClient;
import com.google.android.gms.location.GeofencingRequest;
import util.Checks;

public final class AddGeofencesOp extends GeofenceStatusBase {
    public final GeofencingRequest geofencingRequest;
    public final PendingIntent pendingIntent;

    public AddGeofencesOp(com.google.android.gms.common.api.c_2 googleApiClient, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.geofencingRequest = geofencingRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        BaseClient locationClient = (LocationClient) client;
        final GeofencingRequest request = this.geofencingRequest;
        final PendingIntent intent = this.pendingIntent;
        // The connection is checked before either argument.
        locationClient.checkConnected();
        Checks.checkNotNull(request, "geofencingRequest can't be null.");
        Checks.checkNotNull(intent, "PendingIntent must be specified.");
        final AddGeofencesCallback proxy = new AddGeofencesCallback(this);
        ((GeofencerService) locationClient.getService()).addGeofences(request, intent, proxy);
    }
}
