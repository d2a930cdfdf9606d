/*
 * Singleton that wraps the platform LocationManager and forwards its GPS callbacks to one
 * Listener. LocatorApplication calls init with the application context. startUpdates registers
 * this object for updates delivered on the main looper, and stopUpdates unregisters it. Fixes pass
 * straight through to the listener. When the provider is disabled, the listener gets a
 * RESOLUTION_REQUIRED ConnectionResult carrying a PendingIntent for the system location settings.
 * setListener replaces any earlier listener.
 */
package location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;

/**
 * Tracks the device's GPS position for one listener. init must run, from the Application, before
 * any other call.
 */
public class LocationTracker implements LocationListener {

    public interface Listener {
        void onLocationChanged(Location location);

        /**
         * Location was switched off while tracking; the result opens the location settings.
         */
        void onLocationResolutionRequired(ConnectionResult result);
    }

    private static final LocationTracker instance = new LocationTracker();
    private Context context;
    private LocationManager locationManager;
    private Listener listener;

    private LocationTracker() {
    }

    public static LocationTracker getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isLocationEnabled() {
        // LocationManager.isLocationEnabled is available from API level 28.
        return locationManager.isLocationEnabled();
    }

    public boolean hasLocation(Location location) {
        // Only a null check; any non-null Location counts, whatever its age or accuracy.
        return location != null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Without the location permission no updates come; the home screen asks for it.
     */
    public void startUpdates() {
        try {
            // Asks for a minimum of 5000 ms and 10 m between updates. The main looper delivers the
            // callbacks on the UI thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without the permission the call throws SecurityException; it is printed and no
            // updates are registered.
            e.printStackTrace();
        }
    }

    public void stopUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive while no listener is set are dropped, not kept.
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (listener != null) {
            // Request code 0 with FLAG_IMMUTABLE, which Android 12 and later require when a
            // PendingIntent is created.
            PendingIntent settings = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            listener.onLocationResolutionRequired(new ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, settings));
        }
    }
}
