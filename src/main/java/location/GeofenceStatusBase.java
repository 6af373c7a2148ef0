/*
 * Base for geofence API calls whose result is the Status itself, which resultFromStatus returns
 * unchanged; AddGeofencesOp and RemoveGeofenceOp build on it.
 */
package location;

import apicall.ApiCalls;
import apiresult.ApiResult;
import com.google.android.gms.common.api.Status;

public abstract class GeofenceStatusBase extends ApiCalls.Call {
    public GeofenceStatusBase(com.google.android.gms.common.api.c_2 googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final ApiResult resultFromStatus(Status status) {
        return status;
    }
}
