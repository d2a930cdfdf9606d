/*
 * Rebuilds a ScopesResult by reading safe-parcel fields up to the end position from
 * validateObjectHeader, taking field 1 as a string list and field 2 as a string.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A missing field leaves its value null, so a parcel without field 2 yields Status.RESULT_CANCELED.
        String accountName = null;
        int header = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> scopes = null;
        while (parcel.dataPosition() < header) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    scopes = SafeParcelReader.createStringList(parcel, field);
                    break;
                case 2:
                    accountName = SafeParcelReader.createString(parcel, field);
                    break;
                // Unknown field ids are skipped, and a repeated id overwrites the earlier value,
                // so field order does not matter.
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new ScopesResult(scopes, accountName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScopesResult[size];
    }
}
