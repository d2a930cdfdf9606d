/*
 * Runs once per process before any activity starts, giving four singletons the application
 * context.
 */
package pk.gov.elsatix.nrclocator.android;

import android.app.Application;

import location.LocationTracker;
import pk.gov.elsatix.nrclocator.android.data.CenterManager;
import pk.gov.elsatix.nrclocator.android.data.InternetConnectionManager;
import preferences.AppPreferences;

/**
 * Initialises the process-wide managers before any activity uses them.
 */
public class LocatorApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        InternetConnectionManager.getInstance().init(this);
        AppPreferences.getInstance().init(this);
        // Required before any other LocationTracker call, since those use the LocationManager that
        // init stores.
        LocationTracker.getInstance().init(this);
        CenterManager.getInstance().init(this);
    }
}
