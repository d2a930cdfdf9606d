/*
 * Counts the centers of one city on a background thread and reports the number on the main thread.
 * queryCount picks one of two DAO count queries from the language preference, and fetchAndDeliver
 * posts the value through a main-looper Handler. execute runs the whole job on a single-use
 * executor.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import preferences.AppPreferences;
import app.centers.AppConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class CountTask {

    public interface Callback {
        void onResult(int count);
    }

    private Context context;
    private Callback callback;

    public CountTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * params[0] is passed as its toString form. centerCount is set only after the query succeeds,
     * so any failure, including a null params[0], reports 0. Callers cannot tell that 0 apart from
     * a city with no centers.
     */
    private int queryCount(Object[] params) {
        int centerCount = 0;
        try {
            int queriedCount;
            // Language 0 selects the English count; any other value selects Urdu.
            if (AppPreferences.getInstance().getLanguage() == 0)
                queriedCount = AppDatabase.getInstance(context).getDao().getCountByCity(params[0].toString());
            else
                queriedCount = AppDatabase.getInstance(context).getDao().getCountByCityUrdu(params[0].toString());

            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", String.valueOf(queriedCount));
            }
            centerCount = queriedCount;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return centerCount;
    }

    private void deliverResult(int centerCount) {
        callback.onResult(centerCount);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        int centerCount = queryCount(params);
        mainThreadHandler.post(() -> deliverResult(centerCount));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
