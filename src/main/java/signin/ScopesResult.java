package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import b2.j_2;
import e2.a_2;
import e2.c_2;

public final class ScopesResult extends a_2 implements j_2 {
    public static final Parcelable.Creator<ScopesResult> CREATOR = new ScopesResultCreator();

    private final List<String> scopes;

    private final String accountName;

    public ScopesResult(List<String> scopes,
                        String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    @Override
    public final Status j() {
        // Success depends only on accountName being non-null; an empty scopes list still succeeds.
        if (accountName != null) {
            return Status.o;
        }
        return Status.s;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = c_2.a(out);
        // Field 1 holds the scope list and field 2 the account name, matching ScopesResultCreator.
        c_2.s(out, 1, this.scopes, false);
        c_2.r(out, 2, this.accountName, false);
        c_2.b(out, start);
    }
}
