/*
 * Fetches the centers of one city on a worker thread and returns them to the callback on the main
 * thread. execute creates a single-use executor and a main-looper Handler. fetchAndDeliver runs
 * queryCenters and posts its list to deliverResult.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.centers.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class CenterListTask {

    public interface Callback {
        void onResult(List<NrcDataRDB> centers);
    }

    private Context context;
    private Callback callback;

    public CenterListTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Always queries getByCity with params[0].toString() and does not consult the language
     * preference that SearchCentersTask and CountTask use. The list starts empty, so a failure
     * before the query returns, such as a null params[0], delivers an empty list.
     */
    private List<NrcDataRDB> queryCenters(Object[] params) {
        List<NrcDataRDB> results = new ArrayList<>();
        try {
            results = AppDatabase.getInstance(context).getDao().getByCity(params[0].toString());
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
        // The list is handed over only after the worker's query has finished, and the callback
        // sees it on the main thread.
        mainThreadHandler.post(() -> deliverResult(results));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
