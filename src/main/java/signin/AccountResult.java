/*
 * Parcelable result carrying a version, a ConnectionResult and a zav value. writeToParcel stores
 * them as safe-parcel fields 1, 2 and 3, and AccountResultCreator reads the same ids back, so the
 * ids on both sides must stay in step; SignInCallbacksStub passes the AccountResult obtained for
 * call code 8 to onResult.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountResult> CREATOR = new AccountResultCreator();

    /**
     * Version of the account result data.
     */
    final int version;

    private final ConnectionResult account;

    private final zav resolution;

    AccountResult(int version,
                  ConnectionResult account,
                  zav resolution) {
        this.version = version;
        this.account = account;
        this.resolution = resolution;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.version);
        // With writeNull false, a null value is left out, and the creator then keeps its null
        // default for that field.
        SafeParcelWriter.writeParcelable(out, 2, this.account, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public final ConnectionResult getAccount() {
        return account;
    }

    public final zav getResolution() {
        return resolution;
    }
}
