package signin;

import android.os.Parcel;
import android.os.Parcelable;

import d2.o0_2;

import e2.b_2;

public final class AccountResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // All fields are optional; missing ones stay at version 0 or null.
        int header = b_2.y(parcel);
        a2.b_2 account = null;
        int version = 0;
        o0_2 resolution = null;
        while (parcel.dataPosition() < header) {
            int field = b_2.q(parcel);
            switch (b_2.i(field)) {
                case 1:
                    version = b_2.s(parcel, field);
                    break;
                case 2:
                    account = b_2.c(parcel, field, a2.b_2.CREATOR);
                    break;
                case 3:
                    resolution = b_2.c(parcel, field, o0_2.CREATOR);
                    break;
                default:
                    // Unknown field numbers are skipped rather than failing the whole read.
                    b_2.x(parcel, field);
                    break;
            }
        }
        b_2.h(parcel, header);
        return new AccountResult(version, account, resolution);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountResult[size];
    }
}
