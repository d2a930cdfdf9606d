package signin;

import android.os.Parcel;
import android.os.Parcelable;

import a2.b_2;
import d2.o0_2;

import e2.a_2;
import e2.c_2;

/**
 * Holds a version, an account and a resolution, each nullable except the version.
 */
public final class AccountResult extends a_2 {
    public static final Parcelable.Creator<AccountResult> CREATOR = new AccountResultCreator();

    /**
     * Version of the account result data.
     */
    final int version;

    private final b_2 account;

    private final o0_2 resolution;

    AccountResult(int version,
                  b_2 account,
                  o0_2 resolution) {
        this.version = version;
        this.account = account;
        this.resolution = resolution;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 to 3 must stay aligned with the cases in AccountResultCreator.
        int start = c_2.a(out);
        c_2.l(out, 1, this.version);
        c_2.q(out, 2, this.account, flags, false);
        c_2.q(out, 3, this.resolution, flags, false);
        c_2.b(out, start);
    }

    /**
     * May return null when the parcel carried no field 2.
     */
    public final b_2 getAccount() {
        return account;
    }

    public final o0_2 getResolution() {
        return resolution;
    }
}
