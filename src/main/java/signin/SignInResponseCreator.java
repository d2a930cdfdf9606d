/*
 * Rebuilds a SignInResponse by reading safe-parcel fields until the end position from
 * validateObjectHeader, mapping ids 1, 2 and 3 to version, status code and Intent.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults differ from the no-argument SignInResponse: a parcel without field 1 yields
        // version 0, not 2, while a missing field 2 still yields status 0 and so success.
        int version = 0;
        int header = SafeParcelReader.validateObjectHeader(parcel);
        Intent data = null;
        int statusCode = 0;
        while (parcel.dataPosition() < header) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    data = SafeParcelReader.createParcelable(parcel, field, Intent.CREATOR);
                    break;
                // Unknown ids are skipped; a repeated id overwrites the earlier value.
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new SignInResponse(version, statusCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
