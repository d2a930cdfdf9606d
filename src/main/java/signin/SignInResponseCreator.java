package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import e2.b_2;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: version 0, status code 0 (success),
        // no intent.
        int version = 0;
        int header = b_2.y(parcel);
        Intent data = null;
        int statusCode = 0;
        while (parcel.dataPosition() < header) {
            int field = b_2.q(parcel);
            switch (b_2.i(field)) {
                case 1:
                    version = b_2.s(parcel, field);
                    break;
                case 2:
                    statusCode = b_2.s(parcel, field);
                    break;
                case 3:
                    data = (Intent) b_2.c(parcel, field, Intent.CREATOR);
                    break;
                default:
                    // Unknown field numbers are skipped, so parcels written with extra fields
                    // still read.
                    b_2.x(parcel, field);
                    break;
            }
        }
        // Called once the loop ends, after the position has reached the end offset read at the
        // start.
        b_2.h(parcel, header);
        return new SignInResponse(version, statusCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
