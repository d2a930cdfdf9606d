/*
 * Sign-in result with a version, a status code and an optional Intent. getStatus reduces the code
 * to success or canceled, and writeToParcel stores the three values as safe-parcel fields 1 to 3,
 * which SignInResponseCreator reads back.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    /**
     * Package-private and final; set only through the constructors.
     */
    final int version;

    /**
     * Result code of the sign-in attempt; zero means success.
     */
    private int statusCode;
    private Intent data;

    public SignInResponse() {
        // The no-argument form gives version 2, status 0 and no Intent, so getStatus reports
        // success.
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
    public final Status getStatus() {
        // Only a status code of exactly zero maps to Status.RESULT_SUCCESS; every other code, including
        // negatives, maps to Status.RESULT_CANCELED.
        if (statusCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        // With writeNull false a null Intent is omitted, and the creator then leaves data null.
        SafeParcelWriter.writeParcelable(out, 3, data, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
