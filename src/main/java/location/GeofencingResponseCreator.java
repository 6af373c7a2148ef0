/*
 * Rebuilds a zzo from a safe-parcel stream. It reads headers until the end position from
 * SafeParcelReader.y and maps field ids 1 to 4 onto the constructor's four arguments in id order.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzm;
import com.google.android.gms.internal.location.zzo;

public final class GeofencingResponseCreator implements Parcelable.Creator<zzo>  {
    @Override
    public final zzo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Field 1 defaults to 1 when absent; the other fields default to null.
        int i = 1;
        zzm request = null;
        IBinder secondBinder = null;
        IBinder firstBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field id.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.t(parcel, header);
                    break;
                case 2:
                    request = SafeParcelReader.g(parcel, header, zzm.CREATOR);
                    break;
                case 3:
                    firstBinder = SafeParcelReader.s(parcel, header);
                    break;
                case 4:
                    secondBinder = SafeParcelReader.s(parcel, header);
                    break;
                default:
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }

        SafeParcelReader.m(parcel, end);
        // Argument order follows the field ids: field 3 becomes the third argument and field 4 the
        // fourth, whatever the local names suggest.
        return new zzo(i, request, firstBinder, secondBinder);
    }

    @Override
    public final zzo[] newArray(int i) {
        return new zzo[i];
    }
}
