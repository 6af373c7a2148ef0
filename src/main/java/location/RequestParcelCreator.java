/*
 * Rebuilds a zzbh from a safe-parcel stream of up to nine fields. It reads headers until the end
 * position from SafeParcelReader.y and keeps defaults for any field that never appears.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbh;

public final class RequestParcelCreator implements Parcelable.Creator<zzbh>  {
    @Override
    public final zzbh createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String text = null;
        long longValue = 0L;
        short shortValue = 0;
        double firstDouble = 0.0d;
        double secondDouble = 0.0d;
        float floatValue = 0.0f;
        int firstInt = 0;
        int secondInt = 0;
        // Field 9 defaults to -1 when absent; every other number defaults to 0 and the text to
        // null.
        int thirdInt = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    text = SafeParcelReader.h(parcel, header);
                    break;
                case 2:
                    longValue = SafeParcelReader.v(parcel, header);
                    break;
                case 3:
                    // Field 3 is read as a 4-byte int after SafeParcelReader.A and cast to short,
                    // which keeps only its low 16 bits: for example, 65537 becomes 1 and 40000
                    // becomes -25536.
                    SafeParcelReader.A(parcel, header, 4);
                    shortValue = (short) parcel.readInt();
                    break;
                case 4:
                    firstDouble = SafeParcelReader.p(parcel, header);
                    break;
                case 5:
                    secondDouble = SafeParcelReader.p(parcel, header);
                    break;
                case 6:
                    floatValue = SafeParcelReader.q(parcel, header);
                    break;
                case 7:
                    firstInt = SafeParcelReader.t(parcel, header);
                    break;
                // '\b' and '\t' are the char values 8 and 9, so these cases handle fields 8 and 9.
                case '\b':
                    secondInt = SafeParcelReader.t(parcel, header);
                    break;
                case '\t':
                    thirdInt = SafeParcelReader.t(parcel, header);
                    break;
                default:
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }

        SafeParcelReader.m(parcel, end);
        // Constructor order differs from field order: text, field 7, field 3, fields 4 to 6, field
        // 2, field 8, then field 9.
        return new zzbh(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
    }

    @Override
    public final zzbh[] newArray(int i) {
        return new zzbh[i];
    }
}
