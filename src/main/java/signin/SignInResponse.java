package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import b2.j_2;
import e2.a_2;
import e2.c_2;

public final class SignInResponse extends a_2 implements j_2 {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    final int version;

    /**
     * Result code of the sign-in attempt; zero means success.
     */
    private int statusCode;
    private Intent data;

    public SignInResponse() {
        // Defaults to version 2 with status code 0, so a bare instance reports success.
        this(2, 0, null);
    }

    SignInResponse(int version,
                   int statusCode,
                   Intent data) {
        this.version = version;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status j() {
        // Only a status code of exactly zero maps to Status.o; every other code, including
        // negatives, maps to Status.s.
        if (statusCode == 0) {
            return Status.o;
        }
        return Status.s;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 to 3 must match the cases in SignInResponseCreator, or values land in
        // the wrong fields.
        int start = c_2.a(out);
        c_2.l(out, 1, version);
        c_2.l(out, 2, statusCode);
        c_2.q(out, 3, data, flags, false);
        c_2.b(out, start);
    }
}
