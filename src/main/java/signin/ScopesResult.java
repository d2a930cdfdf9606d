package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe-parcel result holding a list of scope strings and an account name, written as fields 1 and
 * 2 and read back by ScopesResultCreator.
 */
public final class ScopesResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<ScopesResult> CREATOR = new ScopesResultCreator();

    private final List<String> scopes;

    private final String accountName;

    public ScopesResult(List<String> scopes,
                        String accountName) {
        // The list is stored as passed, not copied, so later changes by the caller show through.
        this.scopes = scopes;
        this.accountName = accountName;
    }

    @Override
    public final Status getStatus() {
        // Status depends only on accountName; scopes play no part, so an empty list with a name
        // still reports success.
        if (accountName != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, this.scopes, false);
        SafeParcelWriter.writeString(out, 2, this.accountName, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
