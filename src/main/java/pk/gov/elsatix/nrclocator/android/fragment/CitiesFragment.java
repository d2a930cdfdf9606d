package pk.gov.elsatix.nrclocator.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

import data.tasks.CityListTask;
import pk.gov.elsatix.nrclocator.android.activity.CenterListActivity;

/**
 * List of city names. Unless a search fills it, it lists every city; a tap goes to the city
 * listener, or else opens that city's center list.
 */
public class CitiesFragment extends Fragment implements AdapterView.OnItemClickListener {

    public interface OnCitySelectedListener {
        void onCitySelected(String cityName);
    }

    /**
     * Set while a search is filling the list, so the full list is not loaded over it.
     */
    public boolean searchMode;
    /**
     * Created in onCreateView, so onStart and setCities must not run before the view exists.
     */
    private ArrayAdapter<String> adapter;
    private OnCitySelectedListener cityListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips loading while a search fills the list, or when it already holds cities, so
        // returning to the tab keeps what is shown.
        if (!searchMode && adapter.isEmpty()) {
            new CityListTask(getContext(), this::setCities).execute();
        }
    }

    /**
     * A null list, which the tasks deliver on failure, empties the list.
     */
    public void setCities(List<String> cities) {
        // Clearing first makes each reply replace the previous list instead of appending to it.
        adapter.clear();
        if (cities != null) {
            adapter.addAll(cities);
        }
    }

    public void setCityListener(OnCitySelectedListener cityListener) {
        this.cityListener = cityListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String cityName = adapter.getItem(position);
        // A set listener takes every tap, and the center list is then not opened.
        if (cityListener != null) {
            cityListener.onCitySelected(cityName);
            return;
        }
        Intent intent = new Intent(getContext(), CenterListActivity.class);
        // CenterListActivity is started with the city under this exact key.
        intent.putExtra("CITY_NAME_KEY", cityName);
        startActivity(intent);
    }
}
