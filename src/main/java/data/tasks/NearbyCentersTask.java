/*
 * Filters the active centers down to those within a given radius of a point on a background thread
 * and delivers them to the callback on the main thread. queryNearbyCenters loads every active
 * center and measures each one's distance from the caller's coordinates with
 * Location.distanceBetween. It drops the centers beyond the radius, and fetchAndDeliver posts the
 * rest through a main-looper Handler.
 */
package data.tasks;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.centers.AppConfig;
import app.centers.CenterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class NearbyCentersTask {

    public interface Callback {
        void onResult(List<NrcDataRDB> centers);
    }

    private Context context;
    private Callback callback;
    /**
     * This field appears only in the debug log text. The filter compares against the local of the
     * same name derived from params[2].
     */
    private final float maxDistanceMeters = 20000f;

    public NearbyCentersTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Expects params[0] and params[1] as boxed Double latitude and longitude, and params[2] as a
     * boxed Integer radius in kilometres. A cast failure is caught after the query has run, so the
     * full unfiltered list is returned. A failed query returns an empty list.
     */
    private List<NrcDataRDB> queryNearbyCenters(Object[] params) {
        List<NrcDataRDB> allRemoteCenters = new ArrayList<>();
        try {
            allRemoteCenters = AppDatabase.getInstance(context).getDao().getAllActive();
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Retrieved Centers Count: " + allRemoteCenters.size());
            }
            if (allRemoteCenters.size() > 0) {
                double latitude = (double) params[0];
                double longitude = (double) params[1];
                int distance = (int) params[2];
                // Converts kilometres to meters: a radius of 20 gives 20000.
                int maxDistanceMeters = distance * 1000;

                // Centers to drop are collected first and removed after the loop, which keeps the
                // indexed loop from skipping entries as the list shrinks.
                ArrayList<NrcDataRDB> redundantCenters = new ArrayList<>();
                for (int i = 0; i < allRemoteCenters.size(); ++i) {
                    NrcDataRDB center = allRemoteCenters.get(i);

                    Location startLocation = new Location("StartLocation");
                    startLocation.setLatitude(latitude);
                    startLocation.setLongitude(longitude);

                    Location endLocation = new Location("EndLocation");
                    endLocation.setLatitude(CenterUtils.parseDoubleOrZero(center.getLatitude()));
                    endLocation.setLongitude(CenterUtils.parseDoubleOrZero(center.getLongitude()));

                    float[] results = new float[1];
                    // distanceBetween writes the distance in meters into results[0]. A center
                    // exactly at the radius is kept because the test is strictly greater than.
                    Location.distanceBetween(latitude, longitude,
                            CenterUtils.parseDoubleOrZero(center.getLatitude()), CenterUtils.parseDoubleOrZero(center.getLongitude()), results);
                    if (results[0] > maxDistanceMeters) {
                        redundantCenters.add(center);
                    }
                }
                allRemoteCenters.removeAll(redundantCenters);
                if (AppConfig.debugLogging) {
                    Log.d("NRC_LOCATOR_LOG_TAG", "GetAllCentersTask() centers count with-in " + this.maxDistanceMeters + "(meters): " + allRemoteCenters.size());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return allRemoteCenters;
    }

    private void deliverResult(List<NrcDataRDB> results) {
        callback.onResult(results);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        List<NrcDataRDB> results = queryNearbyCenters(params);
        mainThreadHandler.post(() -> deliverResult(results));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
