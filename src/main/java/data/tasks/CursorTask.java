/*
 * Runs the getTehsilSuggestions query for params[0] on a background thread and hands the resulting
 * Cursor to the callback on the main thread. execute queues fetchAndDeliver on a single-use
 * executor. A main-looper Handler then carries the cursor to deliverResult.
 */
package data.tasks;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.centers.AppConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

public class CursorTask {

    public interface Callback {
        void onResult(Cursor cursor);
    }

    private Context context;
    private Callback callback;

    public CursorTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Nothing here closes the cursor, so whoever receives it through the callback owns it and must
     * close it. Any exception yields null, including a null params[0] or a null cursor logged
     * while debug logging is on.
     */
    private Cursor queryCursor(Object[] params) {
        Cursor cursor = null;
        try {
            cursor = AppDatabase.getInstance(context).getDao().getTehsilSuggestions(params[0].toString());
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", cursor.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            cursor = null;
        }
        return cursor;
    }

    private void deliverResult(Cursor cursor) {
        callback.onResult(cursor);
    }

    private void fetchAndDeliver(Object[] params, Handler mainThreadHandler) {
        Cursor cursor = queryCursor(params);
        mainThreadHandler.post(() -> deliverResult(cursor));
    }

    public void execute(Object[] params) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(params, mainThreadHandler));
        executorService.shutdown();
    }
}
