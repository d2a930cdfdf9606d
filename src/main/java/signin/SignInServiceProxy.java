/*
 * Caller-side wrapper around an IBinder: each method takes a parcel from zaa(), writes its
 * arguments in a fixed order and hands the parcel to zac with call code 7, 9 or 12.
 */
package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestAccessMode(int accessMode) throws RemoteException {
        Parcel parcel = zaa();
        parcel.writeInt(accessMode);
        zac(7, parcel);
    }

    public final void requestAuthorize(IAccountAccessor remoteInterface, int id, boolean enabled) throws RemoteException {
        // The id is written between the accessor and the flag; Parcel values are read back in
        // write order, so reordering these writes breaks the receiver.
        Parcel parcel = zaa();
        zac.zad(parcel, remoteInterface);
        parcel.writeInt(id);
        zac.zab(parcel, enabled);
        zac(9, parcel);
    }

    public final void requestSignIn(StatusResponse statusResponse, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel parcel = zaa();
        zac.zac(parcel, statusResponse);
        zac.zad(parcel, signInCallbacks);
        zac(12, parcel);
    }
}
