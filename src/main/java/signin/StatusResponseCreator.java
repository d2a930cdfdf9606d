/*
 * Rebuilds a StatusResponse by looping over safe-parcel fields until the end position from
 * validateObjectHeader, reading id 1 as the code and id 2 as the zat payload.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Missing fields keep these defaults, so an empty object gives StatusResponse(0, null).
        int code = 0;

        zat payload = null;

        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, field, zat.CREATOR);
                    break;
                // Unknown ids are skipped and repeated ids overwrite, so field order is free.
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Throws unless reading ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResponse(code, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResponse[size];
    }
}
