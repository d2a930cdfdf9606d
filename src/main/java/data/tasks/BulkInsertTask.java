/*
 * Converts a downloaded list of centers to database rows and inserts them in one DAO call on a
 * background thread, then reports the insert count on the main thread. execute spawns a single-use
 * worker, and insertRecords does the work. fetchAndDeliver posts the result to deliverResult,
 * which calls the callback.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.centers.AppConfig;
import app.centers.CenterUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class BulkInsertTask {

    public interface Callback {
        void onResult(int insertedCount);
    }

    private Context context;
    private Callback callback;

    public BulkInsertTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns the length of the array insertAll returns, and -1 for any failure, so callers can
     * tell a failure apart from a zero-length result.
     */
    private int insertRecords(Object[] params) {
        int insertedCount;
        try {
            ArrayList allCentersRemote = (ArrayList) params[0];
            // The before and after active counts are read only for the debug log and do not affect
            // the returned value.
            int countBeforeInsert = AppDatabase.getInstance(context).getDao().getActiveCount();
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Total Records Before Insertion: " + countBeforeInsert);
            }

            ArrayList<NrcDataRDB> allCentersRdb = CenterUtils.toDataRdbList(allCentersRemote);
            insertedCount = AppDatabase.getInstance(context).getDao().insertAll(allCentersRdb).length;

            int countAfterInsert = AppDatabase.getInstance(context).getDao().getActiveCount();
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Total Records After Insertion: " + countAfterInsert);
            }
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Total Insert/Update Count: " + insertedCount);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            insertedCount = -1;
        }
        return insertedCount;
    }

    private void deliverResult(int insertedCount) {
        callback.onResult(insertedCount);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        int insertedCount = insertRecords(params);
        // Posting means the callback always runs on the main thread, never on the worker.
        mainThreadHandler.post(() -> deliverResult(insertedCount));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
