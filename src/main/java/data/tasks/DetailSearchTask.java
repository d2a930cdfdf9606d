/*
 * Runs the DAO search for a query string on a background thread and delivers the matching centers
 * to the callback on the main thread. execute creates a single-use executor, and fetchAndDeliver
 * runs queryDetailSearch. A main-looper Handler posts the list to deliverResult.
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

public class DetailSearchTask {

    public interface Callback {
        void onResult(List<NrcDataRDB> centers);
    }

    private Context context;
    private Callback callback;

    public DetailSearchTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * params[0] is searched as its toString form. The list starts empty and is replaced only when
     * the search returns, so a failure such as a null params[0] delivers an empty list.
     */
    private List<NrcDataRDB> queryDetailSearch(Object[] params) {
        List<NrcDataRDB> results = new ArrayList<>();
        try {
            results = AppDatabase.getInstance(context).getDao().search(params[0].toString());
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Detail Search Retrieved Centers Count: " + results.size());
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
        List<NrcDataRDB> results = queryDetailSearch(params);
        mainThreadHandler.post(() -> deliverResult(results));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        // Each call gets its own thread, so overlapping searches can finish and deliver in any
        // order.
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
