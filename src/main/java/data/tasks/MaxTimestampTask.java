/*
 * Reads the latest sync date from the database on a background thread and hands it to the callback
 * on the main thread. execute takes no parameters, and fetchAndDeliver runs queryMaxTimestamp. The
 * Date is posted through a main-looper Handler to deliverResult.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.centers.AppConfig;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class MaxTimestampTask {

    public interface Callback {
        void onResult(Date maxTimestamp);
    }

    private Context context;
    private Callback callback;

    public MaxTimestampTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Any exception yields null, so the callback must treat null as no usable date. The log line
     * uses string concatenation, which prints a null Date as the text null instead of throwing.
     */
    private Date queryMaxTimestamp() {
        Date latestTimestamp = null;
        try {
            latestTimestamp = AppDatabase.getInstance(context).getDao().getLastSyncDate();
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Max TimeStamp: " + latestTimestamp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            latestTimestamp = null;
        }
        return latestTimestamp;
    }

    private void deliverResult(Date maxTimestamp) {
        callback.onResult(maxTimestamp);
    }

    private void fetchAndDeliver(Handler mainThreadHandler) {
        Date maxTimestamp = queryMaxTimestamp();
        mainThreadHandler.post(() -> deliverResult(maxTimestamp));
    }

    public void execute() {
        // A new single-thread executor per call, shut down once its one job is queued.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(mainThreadHandler));
        executorService.shutdown();
    }
}
