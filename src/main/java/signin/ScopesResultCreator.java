package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import e2.b_2;

public final class ScopesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A missing field leaves its value null, so a parcel without field 2 yields Status.s.
        String str = null;
        int header = b_2.y(parcel);
        ArrayList<String> arrayList = null;
        while (parcel.dataPosition() < header) {
            int field = b_2.q(parcel);
            switch (b_2.i(field)) {
                case 1:
                    arrayList = b_2.e(parcel, field);
                    break;
                case 2:
                    str = b_2.d(parcel, field);
                    break;
                default:
                    // Unknown fields are skipped to stay readable when new fields are added.
                    b_2.x(parcel, field);
                    break;
            }
        }
        b_2.h(parcel, header);
        return new ScopesResult(arrayList, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScopesResult[size];
    }
}
