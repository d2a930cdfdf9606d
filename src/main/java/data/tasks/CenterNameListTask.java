/*
 * Loads the list of names that getTehsilNames returns for params[0] on a background thread and
 * delivers it to the callback on the main thread. execute runs fetchAndDeliver on a single-use
 * executor. queryCenterNames does the DAO call, and a main-looper Handler carries the list back.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.centers.AppConfig;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class CenterNameListTask {

    public interface Callback {
        void onResult(List<String> centerNames);
    }

    private Context context;
    private Callback callback;

    public CenterNameListTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The list tasks that start from an empty list return that list on failure, but this method
     * returns null on any failure, including a null params[0]. The callback must therefore handle
     * null as well as an empty list.
     */
    private List<String> queryCenterNames(Object[] params) {
        List<String> centerNames = null;
        try {
            centerNames = AppDatabase.getInstance(context).getDao().getTehsilNames(params[0].toString());
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", centerNames.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            centerNames = null;
        }
        return centerNames;
    }

    private void deliverResult(List<String> centerNames) {
        callback.onResult(centerNames);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        List<String> centerNames = queryCenterNames(params);
        mainThreadHandler.post(() -> deliverResult(centerNames));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
