/*
 * Builds its ListView in code, loads a city's centers through CenterListTask and fills the list
 * when the task calls back. centers and the adapter receive the same items in the same order, so a
 * list position indexes both. Item taps and the map action both read centers by position.
 */
package pk.gov.elsatix.nrclocator.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.centers.CenterUtils;
import data.tasks.CenterListTask;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.rahbar.android.R;

/**
 * The centers of the city named by CITY_NAME_KEY. A tap opens a center's detail; the map action
 * shows the listed centers on the map.
 */
public class CenterListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Entry i is the record behind list row i.
     */
    private final List<NrcDataRDB> centers = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which is passed on as the title and as the task argument.
        String cityName = getIntent().getStringExtra("CITY_NAME_KEY");
        CenterUtils.setActivityTitle(this, cityName);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        new CenterListTask(this, this::showCenters).execute(new Object[]{cityName});
    }

    private void showCenters(List<NrcDataRDB> result) {
        // Appends without clearing; each call adds its rows after any already shown.
        centers.addAll(result);
        for (NrcDataRDB center : result) {
            adapter.add(center.getLocationName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CenterDetailActivity.class);
        // The location code is the center id that CenterDetailActivity reads back from
        // CENTER_ID_KEY2.
        intent.putExtra("CENTER_ID_KEY2", centers.get(position).getLocationCode());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_center_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_map) {
            return super.onOptionsItemSelected(item);
        }
        // Sized from the records loaded so far. Before the task returns it is empty and the map
        // gets no ids; with three centers it holds the codes of rows 0 to 2.
        String[] centerIds = new String[centers.size()];
        for (int i = 0; i < centerIds.length; i++) {
            centerIds[i] = centers.get(i).getLocationCode();
        }
        Intent intent = new Intent(this, MapsActivity.class);
        intent.putExtra("CENTER_IDS_KEY", centerIds);
        startActivity(intent);
        return true;
    }
}
