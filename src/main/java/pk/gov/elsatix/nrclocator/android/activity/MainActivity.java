/*
 * Hosts the main tabbed screen: a pager with tabs, a navigation drawer with two switches that
 * filter centers on the current map fragment, and a toolbar search view. Typing in the search view
 * asks CenterManager for suggestions and installs a new SuggestionsAdapter each time. Submitting a
 * query or tapping a suggestion starts SearchableActivity with a view type that is Map when tab
 * index 0 is showing and List otherwise. On creation it asks for fine location permission, first
 * showing a rationale dialog when the system calls for one. searchView is assigned only in
 * onCreateOptionsMenu, so the query callbacks rely on the menu having been built.
 */
package pk.gov.elsatix.nrclocator.android.activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import adapter.MainPagerAdapter;
import adapter.SuggestionsAdapter;
import app.dialog.ConfirmDialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.Configuration;
import com.kyleduo.switchbutton.SwitchButton;

import pk.gov.elsatix.nrclocator.android.data.CenterManager;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import pk.gov.elsatix.rahbar.android.R;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, MenuItem.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Its current item index decides the view type sent to SearchableActivity.
     */
    private ViewPager viewPager;
    /**
     * Supplies the MapFragment that both drawer switches update.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Assigned in onCreateOptionsMenu and null before the options menu exists.
     */
    private SearchView searchView;
    /**
     * Shared singleton that supplies the suggestion cursor for each keystroke.
     */
    private CenterManager centerManager = CenterManager.getInstance();

    /**
     * True only when ACCESS_FINE_LOCATION is already granted; onCreate uses it to decide whether
     * to ask.
     */
    private boolean isLocationGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 1 must match the check in onRequestPermissionsResult, or the result is never
     * logged.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    /**
     * When the system reports that a rationale should be shown, a confirm dialog explains location
     * use and the request is made only after OK is pressed; otherwise the request is made at once.
     */
    private void requestLocationWithRationale() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            dialog.setTitle(getString(R.string.location_access_title));
            dialog.setMessage(getString(R.string.location_access_description));
            dialog.setPositiveText(getString(android.R.string.ok));
            dialog.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestLocationPermission();
                }
            });
            dialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
        } else {
            requestLocationPermission();
        }
    }

    private void showAboutDialog() {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setTitle(getString(R.string.about));

        // Stays null if the package lookup throws, so the format call then receives null as the
        // version argument.
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        dialog.setMessage(String.format(getString(R.string.about_message), getString(R.string.app_name), version, getString(R.string.copyright_notice)));
        dialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The single typed text becomes the one-element filter array that querySuggestions takes.
        String[] filterStrings = {newText};
        // suggestions
        Cursor cursor = centerManager.querySuggestions(filterStrings);
        if (searchView.getSuggestionsAdapter() != null) {
            // The replaced adapter's cursor is closed, so only the newest one stays open.
            searchView.getSuggestionsAdapter().changeCursor(null);
        }
        // A fresh adapter is built per text change, with this activity as its click listener so
        // that taps on a suggestion row reach onClick.
        SuggestionsAdapter suggestionsAdapter = new SuggestionsAdapter(this, cursor, false, this);
        searchView.setSuggestionsAdapter(suggestionsAdapter);
        // Returning true tells the search view the change was handled here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open start drawer first; the default back behaviour runs only when the
        // drawer is already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles taps on suggestion rows; a tapped view with no titleTextView child is ignored, and
     * otherwise its text becomes the city name.
     */
    @Override
    public void onClick(View view) {
        TextView textView = view.findViewById(R.id.titleTextView);
        if (textView != null) {
            String cityName = textView.getText().toString();
            Intent intent = new Intent(this, SearchableActivity.class);
            // Custom action string that SearchableActivity matches to open the center list
            // directly.
            intent.setAction("ACTION_SUGGESTION_TAPPED");
            intent.putExtra("CITY_NAME_KEY", cityName);
            SearchableActivity.ViewType viewType = SearchableActivity.ViewType.List;
            // Tab index 0 maps to Map and any other tab to List; for example, tapping while on tab
            // 1 sends List.
            if (viewPager.getCurrentItem() == 0) {
                viewType = SearchableActivity.ViewType.Map;
            }
            intent.putExtra("VIEW_TYPE_KEY", viewType);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), true);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tab strip takes its tabs from the pager's pages and follows page changes.
        tabLayout.setupWithViewPager(viewPager);

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon; syncState makes the icon
        // match the drawer's current open or closed state.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Executive switch: sets the flag on the fragment the pager adapter reports as current,
        // reloads its centers, then closes the drawer so the refreshed map is visible.
        SwitchButton switchButtonExecutive = findViewById(R.id.mapFragmentExecutiveSwitch);
        switchButtonExecutive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                MapFragment mapFragment = pagerAdapter.getCurrentFragment();
                mapFragment.setExecutiveFlag(isChecked);
                mapFragment.loadCenters();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        // Custom track drawables for off and on, and the shared thumb applied only if it loaded.
        Configuration configExecutive = switchButtonExecutive.getConfiguration();
        configExecutive.setBackDrawable(ContextCompat.getDrawable(this, R.drawable.off_switch), ContextCompat.getDrawable(this, R.drawable.light_green_switch));
        Drawable thumbDrawable = ContextCompat.getDrawable(this, R.drawable.switch_thumb);
        if (thumbDrawable != null)
            configExecutive.setThumbDrawable(thumbDrawable);

        // Double-shift switch follows the same sequence as the executive switch, but sets the
        // double-shift flag.
        SwitchButton switchButtonDoubleShift = findViewById(R.id.mapFragmentDoubleShiftSwitch);
        switchButtonDoubleShift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                MapFragment mapFragment = pagerAdapter.getCurrentFragment();
                mapFragment.setDoubleShiftFlag(isChecked);
                mapFragment.loadCenters();
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        Configuration configDoubleShift = switchButtonDoubleShift.getConfiguration();
        configDoubleShift.setBackDrawable(ContextCompat.getDrawable(this, R.drawable.off_switch), ContextCompat.getDrawable(this, R.drawable.light_blue_switch));
        if (thumbDrawable != null)
            configDoubleShift.setThumbDrawable(thumbDrawable);
        // Asked on every creation while the permission is missing; the answer is only logged.
        if (!isLocationGranted())
            requestLocationWithRationale();
    }

    /**
     * Captures the search view that the query callbacks use; with null searchable info, submits
     * reach onQueryTextSubmit here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tab, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setSearchableInfo(null);
        searchView.setOnQueryTextListener(this);

        MenuItem aboutMenuItem = menu.findItem(R.id.about);
        aboutMenuItem.setOnMenuItemClickListener(this);
        return true;
    }

    /**
     * Only the about item is handled; any other id returns false so normal menu handling
     * continues.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.about:
                showAboutDialog();
                return true;
            default:
                return false;
        }
    }

    /**
     * Only request code 1 is examined; grant or denial is logged and no other state changes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(this.getClass().getName(), "Permission granted.");
            } else {
                Log.d(this.getClass().getName(), "Permission denied.");
            }
        }
    }

    /**
     * Starts SearchableActivity with ACTION_SEARCH and the query under SearchManager.QUERY, using
     * the same tab-based view type rule as suggestion taps.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // start centers search activity
        Intent intent = new Intent(this, SearchableActivity.class);
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        SearchableActivity.ViewType viewType = SearchableActivity.ViewType.List;
        if (viewPager.getCurrentItem() == 0) {
            viewType = SearchableActivity.ViewType.Map;
        }
        intent.putExtra("VIEW_TYPE_KEY", viewType);
        startActivity(intent);
        return true;
    }
}
