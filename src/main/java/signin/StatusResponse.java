package signin;

import android.os.Parcel;
import android.os.Parcelable;

import d2.m0_2;

import e2.a_2;
import e2.c_2;

/**
 * Carries an integer code and an optional payload across a parcel.
 */
public final class StatusResponse extends a_2 {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new StatusResponseCreator();

    final int code;

    final m0_2 payload;

    StatusResponse(int code,
                   m0_2 payload) {
        super();

        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = c_2.a(parcel);
        // Field 1 is the code and field 2 the payload; StatusResponseCreator reads the same
        // numbers.
        c_2.l(parcel, 1, this.code);
        c_2.q(parcel, 2, this.payload, flags, false);
        c_2.b(parcel, start);
    }
}
