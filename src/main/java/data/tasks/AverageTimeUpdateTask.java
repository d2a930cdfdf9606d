/*
 * Applies a batch of per-center updates to the local database on a background thread and reports
 * how many records changed. execute starts a one-off worker, and updateAverageTimes converts
 * params[0] through CenterUtils and issues one DAO update per record. fetchAndDeliver then posts
 * the count back to the main looper, where deliverResult hands it to the callback. The context and
 * callback are fixed at construction and must be non-null by the time the result arrives.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.centers.CenterUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRDB;
import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class AverageTimeUpdateTask {

    public interface Callback {
        void onResult(int rowsUpdated);
    }

    private Context context;
    private Callback callback;

    public AverageTimeUpdateTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Counts records whose update touched at least one row, not rows in total: three records whose
     * updates return 1, 0 and 2 give 2. params[0] must be a list CenterUtils can convert, and a
     * conversion failure yields 0.
     */
    private int updateAverageTimes(Object[] params) {
        int rowsUpdated = 0;
        try {
            ArrayList<NrcAverageTimeRDB> nrcAverageTimeList = CenterUtils.toAverageTimeRdbList((ArrayList) params[0]);
            // An update that throws midway reports the records updated before it.
            for (int i = 0; i < nrcAverageTimeList.size(); i++) {
                NrcAverageTimeRDB nrcAverageTimeRDB = nrcAverageTimeList.get(i);
                int updatedCount = AppDatabase.getInstance(context).getDao().updateLocation(nrcAverageTimeRDB.getLocationName(),
                        nrcAverageTimeRDB.getLocationCode(), nrcAverageTimeRDB.getAvgTime(), nrcAverageTimeRDB.getCurTokenNo(),
                        nrcAverageTimeRDB.getFirstToken(), nrcAverageTimeRDB.getLastToken(), nrcAverageTimeRDB.getQlen(),
                        nrcAverageTimeRDB.getLatitude(), nrcAverageTimeRDB.getLongitude(), nrcAverageTimeRDB.getCity(),
                        nrcAverageTimeRDB.getCityUrdu(), nrcAverageTimeRDB.getAdditionalAddressLocal(), nrcAverageTimeRDB.getLocationNameUrdu(),
                        nrcAverageTimeRDB.getGmt(), nrcAverageTimeRDB.getRhocode(), nrcAverageTimeRDB.getStatus());
                if (updatedCount > 0) {
                    rowsUpdated++;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rowsUpdated;
    }

    private void deliverResult(int rowsUpdated) {
        callback.onResult(rowsUpdated);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        int rowsUpdated = updateAverageTimes(params);
        // The count is captured before posting, so the callback receives a fixed value on the main
        // thread.
        mainThreadHandler.post(() -> deliverResult(rowsUpdated));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        // shutdown only stops new submissions; the queued update still runs to completion before
        // the thread ends.
        executorService.shutdown();
    }
}
