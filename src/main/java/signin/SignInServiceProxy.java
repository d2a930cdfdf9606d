package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import d2.j_2;
import n2.a_2;
import n2.c_2;

public final class SignInServiceProxy extends a_2 {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    /**
     * Argument order and transaction codes 7, 9 and 12 must match what the remote service expects.
     */
    public final void requestAccessMode(int accessMode) throws RemoteException {
        Parcel parcel = k();
        parcel.writeInt(accessMode);
        q(7, parcel);
    }

    public final void requestAuthorize(j_2 remoteInterface, int id, boolean enabled) throws RemoteException {
        Parcel parcel = k();
        // The remote interface is written before id and flag; the service reads them in this
        // order.
        c_2.d(parcel, remoteInterface);
        parcel.writeInt(id);
        c_2.b(parcel, enabled);
        q(9, parcel);
    }

    public final void requestSignIn(StatusResponse statusResponse, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel parcel = k();
        // The request is written before the callbacks binder, matching transaction 12's layout.
        c_2.c(parcel, statusResponse);
        c_2.d(parcel, signInCallbacks);
        q(12, parcel);
    }
}
