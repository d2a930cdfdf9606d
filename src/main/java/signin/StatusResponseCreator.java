package signin;

import android.os.Parcel;
import android.os.Parcelable;

import d2.m0_2;

import e2.b_2;

public final class StatusResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int code = 0;

        m0_2 payload = null;

        // End offset of this object's fields; the loop stops there, not at the end of the parcel.
        int end = b_2.y(parcel);

        while (parcel.dataPosition() < end) {
            int field = b_2.q(parcel);
            switch (b_2.i(field)) {
                case 1:
                    code = b_2.s(parcel, field);
                    break;
                case 2:
                    payload = b_2.c(parcel, field, m0_2.CREATOR);
                    break;
                default:
                    // Skipping unknown fields keeps later readers compatible with extra fields.
                    b_2.x(parcel, field);
                    break;
            }
        }
        b_2.h(parcel, end);
        return new StatusResponse(code, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResponse[size];
    }
}
