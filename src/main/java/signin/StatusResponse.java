/*
 * Parcelable pairing an int code with a zat value, written as safe-parcel fields 1 and 2;
 * SignInServiceProxy.requestSignIn sends one, and StatusResponseCreator reads it back.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new StatusResponseCreator();

    final int code;

    final zat payload;

    StatusResponse(int code,
                   zat payload) {
        super();

        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // With writeNull false a null payload is omitted, leaving it null after
        // StatusResponseCreator reads the parcel.
        SafeParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
