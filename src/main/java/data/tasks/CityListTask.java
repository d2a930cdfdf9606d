/*
 * Reads the city name list from the database on a background thread and returns it to the callback
 * on the main thread. The stored language preference picks between getCities and getUrduCities.
 * execute takes no parameters and uses a single-use executor plus a main-looper Handler to move
 * the result between threads.
 */
package data.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import preferences.AppPreferences;
import app.centers.AppConfig;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pk.gov.elsatix.nrclocator.android.db.AppDatabase;

/**
 * Loads city names in English or Urdu according to the stored language.
 */
public class CityListTask {

    public interface Callback {
        void onResult(List<String> cityNames);
    }

    private Context context;
    private Callback callback;

    public CityListTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Only the language-0 list is reordered; for example, [A, B, C] becomes [B, C, A]. The other
     * list is returned in DAO order. The list must be mutable for remove and add to work, and any
     * exception, including an unsupported operation, yields null.
     */
    private List<String> queryCityList() {
        List<String> cityNameList = null;
        try {
            if (AppPreferences.getInstance().getLanguage() == 0) {
                cityNameList = AppDatabase.getInstance(context).getDao().getCities();
                // The null and size checks keep an empty or missing list from throwing on get(0).
                if (cityNameList != null && cityNameList.size() > 0) {
                    // Move the first city to the end of the list
                    String remove = cityNameList.get(0);
                    cityNameList.remove(0);
                    cityNameList.add(remove);
                }
            } else {
                cityNameList = AppDatabase.getInstance(context).getDao().getUrduCities();
            }

            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", cityNameList.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            cityNameList = null;
        }
        return cityNameList;
    }

    private void deliverResult(List<String> cityNameList) {
        callback.onResult(cityNameList);
    }

    private void fetchAndDeliver(Handler mainThreadHandler) {
        List<String> cityNameList = queryCityList();
        mainThreadHandler.post(() -> deliverResult(cityNameList));
    }

    public void execute() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> fetchAndDeliver(mainThreadHandler));
        executorService.shutdown();
    }
}
