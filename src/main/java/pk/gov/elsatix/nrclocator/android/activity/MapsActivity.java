/*
 * Shows a set of saved centers on the map fragment declared in its layout. On each resume it sets
 * the fragment's savedMode, takes center ids from the "CENTER_IDS_KEY" extra or else from
 * AppPreferences, loads them with CentersByIdsTask and passes the result to showSavedRecords. On
 * pause the ids are written back to preferences, so a later launch without the extra shows the
 * same set.
 */
package pk.gov.elsatix.nrclocator.android.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import preferences.AppPreferences;
import data.tasks.CentersByIdsTask;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import pk.gov.elsatix.rahbar.android.R;

/**
 * Map activity.
 */
public class MapsActivity extends AppCompatActivity {

    /**
     * Filled in onResume and saved in onPause; stays null if neither the intent nor preferences
     * supply ids.
     */
    private String[] centerIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps this screen without an options menu.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveCenterIds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MapFragment) getSupportFragmentManager().findFragmentById(R.id.mapActivityMapFragment)).savedMode = true;
        Bundle data = getIntent().getExtras();
        // Reset on every resume so the intent extra takes precedence and preferences serve only as
        // the fallback.
        centerIds = null;
        if (data != null) {
            centerIds = data.getStringArray("CENTER_IDS_KEY");
        }
        if (centerIds == null) {
            AppPreferences preferences = AppPreferences.getInstance();
            centerIds = preferences.getCenterIds();
        }
        fetchCenters(centerIds);
    }

    private void fetchCenters(String[] centerIds) {
        Object[] params = new Object[]{centerIds};
        // Runs asynchronously; the loaded list arrives through centersListener.
        new CentersByIdsTask(this, centersListener).execute(params);
    }

    CentersByIdsTask.Callback centersListener = list -> showCenters(list);

    private void showCenters(List centers) {
        ((MapFragment) getSupportFragmentManager().findFragmentById(R.id.mapActivityMapFragment)).showSavedRecords(centers);
    }

    private void saveCenterIds() {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.saveCenterIds(centerIds);
    }
}
