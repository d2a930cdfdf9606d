/*
 * Looks up the centers of a city on a background thread, choosing the DAO query by the stored
 * language, and posts the list to the callback on the main thread. execute creates a single-use
 * executor and a main-looper Handler. fetchAndDeliver runs queryCenters and hands its result to
 * deliverResult.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import preferences.AppPreferences;
import app.centers.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class SearchCentersTask {

    public interface Callback {
        void onResult(List<NrcDataRDB> centers);
    }

    private Context context;
    private Callback callback;

    public SearchCentersTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * params[0] is matched as its toString form. results starts as an empty list and is replaced
     * only when a query returns, so any failure, such as a null params[0], delivers an empty list.
     */
    private List<NrcDataRDB> queryCenters(Object[] params) {
        List<NrcDataRDB> results = new ArrayList<>();
        try {
            // Language 0 selects the English search; any other value selects the Urdu search.
            if (AppPreferences.getInstance().getLanguage() == 0)
                results = AppDatabase.getInstance(context).getDao().getByCity(params[0].toString());
            else
                results = AppDatabase.getInstance(context).getDao().getByCityUrdu(params[0].toString());

            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Retrieved Centers Count: " + results.size());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return results;
    }

    private void deliverResult(List<NrcDataRDB> results) {
        callback.onResult(results);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        List<NrcDataRDB> results = queryCenters(params);
        // The callback therefore runs on the main thread even though the query ran on the worker.
        mainThreadHandler.post(() -> deliverResult(results));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
