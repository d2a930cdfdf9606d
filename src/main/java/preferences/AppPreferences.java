package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's settings in SharedPreferences. init must run, from the Application, before any other
 * call.
 */
public class AppPreferences {
    private static final AppPreferences instance = new AppPreferences();
    private SharedPreferences preferences;

    private AppPreferences() {
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Until this runs, preferences is null and every other method fails.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences("nrc_locator_preferences", Context.MODE_PRIVATE);
    }

    /**
     * 0 is English, any other value Urdu.
     */
    public int getLanguage() {
        return preferences.getInt("language", 0);
    }

    /**
     * The search radius in kilometres.
     */
    public int getSearchRadius() {
        // Defaults to 20 when never set.
        return preferences.getInt("waiting_time", 20);
    }

    public void setSearchRadius(int searchRadius) {
        // apply writes in the background; getters see the new value at once.
        preferences.edit().putInt("waiting_time", searchRadius).apply();
    }

    /**
     * 1 all centers, 2 single shift, 3 double shift, 4 24/7, 5 female only, 6 executive.
     */
    public int getCenterFilter() {
        // Defaults to 1, all centers.
        return preferences.getInt("center_filter", 1);
    }

    public void setCenterFilter(int centerFilter) {
        preferences.edit().putInt("center_filter", centerFilter).apply();
    }

    /**
     * 1 shows closed centers on the map, 0 hides them.
     */
    public int getShowClosed() {
        // Defaults to 0, so closed centers stay hidden until turned on.
        return preferences.getInt("show_closed", 0);
    }

    public void setShowClosed(int showClosed) {
        preferences.edit().putInt("show_closed", showClosed).apply();
    }

    public boolean hasCompletedOnboarding() {
        return preferences.getBoolean("onboarding_done", false);
    }

    public void setOnboardingDone(boolean done) {
        preferences.edit().putBoolean("onboarding_done", done).apply();
    }

    public void setLastSync(String dateTime) {
        preferences.edit().putString("last_sync", dateTime).apply();
    }

    public void setLaunchCount(int launchCount) {
        preferences.edit().putInt("launch_count", launchCount).apply();
    }

    public void setLaunchState(int launchState) {
        preferences.edit().putInt("launch_state", launchState).apply();
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    /**
     * The center ids last shown on the saved map, or null when none were saved.
     */
    public String[] getCenterIds() {
        String ids = preferences.getString("center_ids", null);
        // Ids are stored comma-joined; a saved empty array comes back empty, and null only when
        // nothing was saved.
        return ids == null ? null : TextUtils.split(ids, ",");
    }

    public void saveCenterIds(String[] centerIds) {
        // A null array stores null, which clears the key, so getCenterIds returns null again.
        String ids = centerIds == null ? null : TextUtils.join(",", centerIds);
        preferences.edit().putString("center_ids", ids).apply();
    }
}
