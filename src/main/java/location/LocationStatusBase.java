package location;

import apicall.ApiCalls;
import apiresult.ApiResult;
import com.google.android.gms.common.api.Status;

/**
 * Base class for location calls whose result is a {@link Status}.
 */
public abstract class LocationStatusBase extends ApiCalls.Call {
    public LocationStatusBase(com.google.android.gms.common.api.c_2 googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The given Status is returned as the call's result; no separate result object is built.
     */
    @Override
    public final ApiResult resultFromStatus(Status status) {
        return status;
    }
}
