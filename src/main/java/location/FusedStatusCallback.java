/*
 * Delivers a fused-location status to a ResultHolder: onStatusResult casts the holder to a_2 and
 * hands result.d to its e method, so result must not be null.
 */
package location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzad;

import resultholder.ResultHolder;

public final class FusedStatusCallback extends FusedCallbackStub {
    public final ResultHolder<Status> callback;

    public FusedStatusCallback(ResultHolder<Status> callback) {
        this.callback = callback;
    }


    @Override
    public final void onStatusResult(final zzad result) {
        ((com.google.android.gms.common.api.internal.a_2) this.callback).e(result.d);
    }
}
