/*
 * Rebuilds an AccountResult from a safe parcel by reading fields until the end position returned
 * by validateObjectHeader, dispatching on each field id.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult account = null;
        // Missing fields keep these defaults; a parcel holding only field 1 with value 1 becomes
        // AccountResult(1, null, null).
        int version = 0;
        zav resolution = null;
        while (parcel.dataPosition() < header) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, field, ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolution = SafeParcelReader.createParcelable(parcel, field, zav.CREATOR);
                    break;
                // Unknown ids are skipped rather than failing, so a writer that adds fields still
                // parses; a repeated id simply overwrites the earlier value.
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Fails if reading stopped anywhere but the end position.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new AccountResult(version, account, resolution);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountResult[size];
    }
}
