/*
 * Asks the remote service for location updates delivered to a PendingIntent, as an API call whose
 * result is the Status. execute reaches the service through the client's LocationServiceState
 * holder rather than through the client itself. It wraps the LocationRequest in a zzbd and a zzbf
 * and passes a FusedStatusCallback built from this op, whose onStatusResult hands the status to
 * this op as its ResultHolder.
 */
package location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOp extends LocationStatusBase {
    public final LocationRequest request;
    public final PendingIntent pendingIntent;

    public RequestLocationUpdatesOp(com.google.android.gms.common.api.c_2 googleApiClient, LocationRequest request, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        LocationClient locationClient = (LocationClient) client;
        FusedStatusCallback statusCallback = new FusedStatusCallback(this);
        LocationRequest locationRequest = this.request;
        PendingIntent pendingIntent = this.pendingIntent;
        LocationServiceState state = locationClient.serviceState;
        state.holder.checkConnected();
        ((GeofencerService) state.holder.getService()).requestLocationUpdates(new zzbf(1, new zzbd(locationRequest, zzbd.k, null, false, false, false, null), null, pendingIntent, null, statusCallback));
    }
}
