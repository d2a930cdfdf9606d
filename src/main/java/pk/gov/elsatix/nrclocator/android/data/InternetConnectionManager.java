/*
 * Reports whether the device has a network: the eagerly built singleton needs init with a Context
 * before isConnected, which otherwise throws NullPointerException on the unset
 * ConnectivityManager. A network that is still connecting counts as connected.
 */
package pk.gov.elsatix.nrclocator.android.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionManager {
    private static InternetConnectionManager ourInstance;
    private ConnectivityManager connectivityManager;

    static {
        ourInstance = new InternetConnectionManager();
    }

    private InternetConnectionManager() {
    }

    public static InternetConnectionManager getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnectedOrConnecting();
    }
}
