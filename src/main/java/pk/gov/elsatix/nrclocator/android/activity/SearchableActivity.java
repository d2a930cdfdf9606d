/*
 * Turns intents from MainActivity into a city list or a center list. For ACTION_SEARCH it marks
 * the CitiesFragment as searching, looks up matching city names through CenterNameListTask and
 * fills the fragment when results arrive. For the custom suggestion action it goes straight to
 * CenterListActivity for the tapped city and finishes itself. Choosing a city from the list also
 * opens CenterListActivity but keeps this activity on the back stack.
 */
package pk.gov.elsatix.nrclocator.android.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import data.tasks.CenterNameListTask;
import pk.gov.elsatix.nrclocator.android.fragment.CitiesFragment;
import pk.gov.elsatix.rahbar.android.R;

/**
 * City list activity driven by city search.
 */
public class SearchableActivity extends AppCompatActivity implements CitiesFragment.OnCitySelectedListener {

    /**
     * Replaced by the "VIEW_TYPE_KEY" extra whenever the intent carries extras.
     */
    private ViewType viewType = ViewType.List;

    /**
     * Choice of views this activity can use for
     * displaying the results
     */
    public enum ViewType {
        Map,
        List
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);

        Intent intent = getIntent();
        String action = intent.getAction();

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            viewType = (ViewType) bundle.getSerializable("VIEW_TYPE_KEY");
        }

        if (Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            CitiesFragment citiesFragment = (CitiesFragment) getSupportFragmentManager().findFragmentById(R.id.citiesListFragment);
            // Stays true while the lookup runs; the result callback sets it back to false.
            citiesFragment.searchMode = true;
            searchCities(query);
        } else if (Intent.ACTION_VIEW.equals(action)) {
        } else if ("ACTION_SUGGESTION_TAPPED".equals(action)) {
            String cityName = intent.getStringExtra("CITY_NAME_KEY");
            openCenterList(cityName, action);
        }
    }

    private void searchCities(String query) {
        // Appends "%" to the typed text before it goes to the task; for example, "Lah" becomes
        // "Lah%".
        String q = query + "%";
        Object[] params = new Object[]{q};
        new CenterNameListTask(this, suggestionListener).execute(params);
    }

    CenterNameListTask.Callback suggestionListener = new CenterNameListTask.Callback() {
        @Override
        public void onResult(List<String> list) {
            CitiesFragment citiesFragment = (CitiesFragment) getSupportFragmentManager().findFragmentById(R.id.citiesListFragment);
            citiesFragment.setCities(list);
            // The selection listener is registered only once results have arrived.
            citiesFragment.setCityListener(SearchableActivity.this);
            citiesFragment.searchMode = false;
        }
    };

    @Override
    public void onCitySelected(String cityName) {
        openCenterList(cityName, "");
    }

    private void openCenterList(String cityName, String action) {
        Intent intent = new Intent(this, CenterListActivity.class);
        intent.putExtra("CITY_NAME_KEY", cityName);
        startActivity(intent);
        // Only the suggestion path finishes, so Back from the center list returns to MainActivity;
        // list selections pass "" and keep this screen.
        if ("ACTION_SUGGESTION_TAPPED".equals(action)) {
            finish();
        }
    }
}
