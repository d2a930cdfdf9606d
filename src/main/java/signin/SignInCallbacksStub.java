package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import n2.b_2;
import n2.c_2;

public abstract class SignInCallbacksStub extends b_2 implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean d1(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 3:
                c_2.a(data, a2.b_2.CREATOR);
                c_2.a(data, SignInResponse.CREATOR);
                break;
            case 4:
                c_2.a(data, Status.CREATOR);
                break;
            case 6:
                c_2.a(data, Status.CREATOR);
                break;
            case 7:
                c_2.a(data, Status.CREATOR);
                c_2.a(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResult(c_2.a(data, AccountResult.CREATOR));
                break;
            case 9:
                c_2.a(data, ScopesResult.CREATOR);
                break;
            default:
                // Unknown codes return false so the caller can treat the transaction as unhandled.
                return false;
        }
        // The no-exception marker is written only for handled codes, after their arguments are
        // read.
        reply.writeNoException();
        return true;
    }
}
