/*
 * Checks that the sign-in Parcelable classes read back from a Parcel what they wrote, and that the
 * Binder stub and proxy use the expected transaction codes and argument layouts. The first test
 * round-trips AccountResult, ScopesResult, SignInResponse and StatusResponse through one shared
 * helper. The second feeds a hand-built transaction to a SignInCallbacksStub. The third records
 * what SignInServiceProxy sends to an in-process Binder.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelsTest {

    /**
     * Writes the value, then rewinds to position 0 before the creator reads, because writing
     * leaves the position at the end and reading from there would find no data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelsReadBackWhatTheyWrote() {
        // A null resolution is written and must come back as null, not as an empty object.
        AccountResult account = roundTrip(new AccountResult(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null), AccountResult.CREATOR);
        assertEquals(1, account.version);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, account.getAccount().getErrorCode());
        assertNull(account.getResolution());

        ScopesResult scopes = roundTrip(new ScopesResult(Arrays.asList("email", "profile"), "user@example.com"), ScopesResult.CREATOR);
        assertTrue(scopes.getStatus().isSuccess());
        // Pins both status outcomes: two scopes with an account give success, while an empty list
        // with a null account gives RESULT_CANCELED.
        assertEquals(Status.RESULT_CANCELED, roundTrip(new ScopesResult(new ArrayList<>(), null), ScopesResult.CREATOR).getStatus());

        SignInResponse response = roundTrip(new SignInResponse(2, 7, new Intent("retry")), SignInResponse.CREATOR);
        assertEquals(2, response.version);
        // The second argument, 7, yields RESULT_CANCELED after the round trip, while the
        // no-argument constructor yields RESULT_SUCCESS.
        assertEquals(Status.RESULT_CANCELED, response.getStatus());
        assertEquals(Status.RESULT_SUCCESS, roundTrip(new SignInResponse(), SignInResponse.CREATOR).getStatus());

        StatusResponse status = roundTrip(new StatusResponse(4, new zat(new Account("user@example.com", "com.google"), 3, null)), StatusResponse.CREATOR);
        assertEquals(4, status.code);
        assertNotNull(status.payload);
    }

    @Test
    public void callbacksStubSendsTransactionEightToOnResult() throws Exception {
        List<AccountResult> results = new ArrayList<>();
        SignInCallbacksStub stub = new SignInCallbacksStub() {
            @Override
            public void onResult(AccountResult accountResult) {
                results.add(accountResult);
            }
        };
        Parcel data = Parcel.obtain();
        // The token must match the descriptor the stub checks, and the following 1 is the AIDL
        // marker for a non-null parcelable ahead of the AccountResult's own fields.
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        data.writeInt(1);
        new AccountResult(3, null, null).writeToParcel(data, 0);
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(8, data, reply, 0));
        assertEquals(3, results.get(0).version);
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception into the reply, so reaching the end
        // means it wrote none.
        reply.readException();

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        unknown.setDataPosition(0);
        // Code 99 is not one the stub handles, so transact reports false rather than calling
        // onResult.
        assertFalse(stub.transact(99, unknown, Parcel.obtain(), 0));
    }

    @Test
    public void serviceProxyWritesItsThreeTransactions() throws Exception {
        List<Integer> codes = new ArrayList<>();
        List<Parcel> sent = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Copies each request so the test can read it after transact returns, in the order
                // the calls were made.
                Parcel copy = Parcel.obtain();
                copy.appendFrom(data, 0, data.dataSize());
                copy.setDataPosition(0);
                codes.add(code);
                sent.add(copy);
                // The proxy reads an exception header from the reply, so without this line each
                // call would fail.
                reply.writeNoException();
                return true;
            }
        };
        SignInServiceProxy proxy = new SignInServiceProxy(remote);
        proxy.requestAccessMode(5);
        proxy.requestAuthorize(null, 6, true);
        SignInCallbacksAdapter callbacks = new SignInCallbacksAdapter();
        proxy.requestSignIn(new StatusResponse(1, null), callbacks);
        // Each call maps to one code: requestAccessMode to 7, requestAuthorize to 9, requestSignIn
        // to 12.
        assertEquals(Arrays.asList(7, 9, 12), codes);

        String descriptor = "com.google.android.gms.signin.internal.ISignInService";
        sent.get(0).enforceInterface(descriptor);
        assertEquals(5, sent.get(0).readInt());
        sent.get(1).enforceInterface(descriptor);
        // The null first argument goes out as a null binder, followed by 6, and then true encoded
        // as the int 1.
        assertNull(sent.get(1).readStrongBinder());
        assertEquals(6, sent.get(1).readInt());
        assertEquals(1, sent.get(1).readInt());
        sent.get(2).enforceInterface(descriptor);
        // Non-null marker written before the StatusResponse fields.
        assertEquals(1, sent.get(2).readInt());
        assertEquals(1, StatusResponse.CREATOR.createFromParcel(sent.get(2)).code);
        IBinder binder = sent.get(2).readStrongBinder();
        // Within one process, the binder read back is the same adapter object that was passed in.
        assertEquals(callbacks, binder);
    }
}
