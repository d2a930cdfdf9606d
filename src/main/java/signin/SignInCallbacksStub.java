/*
 * Turns a numbered call with its data parcel into callbacks: zaa switches on the code, and only
 * code 8 reaches a callback, passing the AccountResult from zac.zaa to onResult.
 * SignInCallbacksAdapter gives onResult an empty body.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        // Codes 3, 4, 6, 7 and 9 call zac.zaa once per listed type and drop the results without
        // any callback.
        switch (code) {
            case 3:
                zac.zaa(data, ConnectionResult.CREATOR);
                zac.zaa(data, SignInResponse.CREATOR);
                break;
            case 4:
                zac.zaa(data, Status.CREATOR);
                break;
            case 6:
                zac.zaa(data, Status.CREATOR);
                break;
            case 7:
                zac.zaa(data, Status.CREATOR);
                zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResult(zac.zaa(data, AccountResult.CREATOR));
                break;
            case 9:
                zac.zaa(data, ScopesResult.CREATOR);
                break;
            default:
                // Unrecognised codes return false and leave reply untouched; every handled code
                // writes a no-exception marker and returns true.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
