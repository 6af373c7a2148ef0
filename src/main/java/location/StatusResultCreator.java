/*
 * Rebuilds a zzad from a safe-parcel stream that holds at most one Status, in field 1; reading
 * stops at the end position from SafeParcelReader.y.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzad;

public final class StatusResultCreator implements Parcelable.Creator<zzad>  {
    @Override
    public final zzad createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Other field ids go to SafeParcelReader.x; if field 1 never appears, the zzad gets a
            // null status.
            if ((char) header != 1) {
                SafeParcelReader.x(parcel, header);
            } else {
                status = SafeParcelReader.g(parcel, header, Status.CREATOR);
            }
        }

        SafeParcelReader.m(parcel, end);
        return new zzad(status);
    }

    @Override
    public final zzad[] newArray(int i) {
        return new zzad[i];
    }
}
