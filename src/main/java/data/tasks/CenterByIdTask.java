/*
 * Looks up one center by its location code on a background thread and hands it to the callback on
 * the main thread. execute queues fetchAndDeliver on a throwaway single-thread executor.
 * queryCenter runs the DAO lookup, and the result is posted through a main-looper Handler.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.centers.AppConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class CenterByIdTask {

    public interface Callback {
        void onResult(NrcDataRDB center);
    }

    private Context context;
    private Callback callback;

    public CenterByIdTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * params[0] is turned into the code with toString, so it must be non-null. Any exception is
     * caught and yields null, including a failing toString on a missing center when debug logging
     * is on, so the callback must accept null.
     */
    private NrcDataRDB queryCenter(Object[] params) {
        NrcDataRDB center = null;
        try {
            center = AppDatabase.getInstance(context).getDao().getByLocationCode(params[0].toString());
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", center.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            center = null;
        }
        return center;
    }

    private void deliverResult(NrcDataRDB center) {
        callback.onResult(center);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        NrcDataRDB center = queryCenter(params);
        mainThreadHandler.post(() -> deliverResult(center));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
