/*
 * Rebuilds a zzm from a safe-parcel stream. SafeParcelReader.y gives the end position, the loop
 * reads one header per field until that position, and each field id fills one constructor
 * argument.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzm;
import com.google.android.gms.location.zzj;

import java.util.List;

public final class ClientRequestCreator implements Parcelable.Creator<zzm>  {
    @Override
    public final zzm createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Fields missing from the parcel keep the defaults zzm.h and zzm.g, and field 3 stays
        // null.
        zzj request = zzm.h;
        List<ClientIdentity> list = zzm.g;
        String optional = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which select the field id; ids
            // other than 1 to 3 are handed to SafeParcelReader.x.
            switch ((char) header) {
                case 1:
                    request = SafeParcelReader.g(parcel, header, zzj.CREATOR);
                    break;
                case 2:
                    list = SafeParcelReader.l(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 3:
                    optional = SafeParcelReader.h(parcel, header);
                    break;
                default:
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }

        SafeParcelReader.m(parcel, end);
        return new zzm(request, list, optional);
    }

    @Override
    public final zzm[] newArray(int i) {
        return new zzm[i];
    }
}
