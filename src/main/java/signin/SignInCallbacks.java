package signin;

import android.os.IInterface;

/**
 * Callbacks for service to sign-in client requests.
 */
public interface SignInCallbacks extends IInterface {
    /**
     * Receives the payload of transaction code 8 from SignInCallbacksStub.
     */
    void onResult(AccountResult accountResult);
}
