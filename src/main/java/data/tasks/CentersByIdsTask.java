/*
 * Fetches several centers by location code, one DAO lookup per code, on a background thread and
 * posts the collected list to the callback on the main thread. execute starts a single-use
 * executor, and queryCentersByIds builds the list. fetchAndDeliver hands that list to
 * deliverResult through a main-looper Handler.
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

public class CentersByIdsTask {

    public interface Callback {
        void onResult(List<NrcDataRDB> centers);
    }

    private Context context;
    private Callback callback;

    public CentersByIdsTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    private List<NrcDataRDB> queryCentersByIds(Object[] params) {
        List<NrcDataRDB> results = new ArrayList<>();
        // params[0] must be a String[]. The cast sits outside the try, so any other type throws on
        // the worker thread and no result is posted.
        String[] ids = (String[]) params[0];
        try {
            if (ids.length > 0) {
                // Results follow the order of ids and repeat for duplicate codes. An exception
                // midway returns the centers found so far, and an empty array gives an empty list.
                for (int i = 0; i < ids.length; i++) {
                    results.add(AppDatabase.getInstance(context).getDao().getByLocationCode(ids[i]));
                }
            }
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
        List<NrcDataRDB> results = queryCentersByIds(params);
        mainThreadHandler.post(() -> deliverResult(results));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
