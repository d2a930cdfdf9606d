/*
 * Runs MainActivity under Robolectric against a fresh database. It checks the home tabs, the
 * location permission flow, the about dialog, both search paths through SearchableActivity, the
 * drawer's executive switch on the map, and the cities tab. launch builds the activity and idles
 * once, so tests that need data store centers or sites before calling it.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ConfirmDialogFragment;
import pk.gov.elsatix.nrclocator.android.activity.CenterListActivity;
import pk.gov.elsatix.nrclocator.android.activity.MainActivity;
import pk.gov.elsatix.nrclocator.android.activity.SearchableActivity;
import pk.gov.elsatix.nrclocator.android.fragment.CitiesFragment;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import pk.gov.elsatix.rahbar.android.R;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> true);
    }

    private SearchView searchView() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search view is the action view of the toolbar's search item, so it can only be read
        // after the toolbar menu exists.
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    private ConfirmDialogFragment shownDialog() {
        // Dialogs are looked up by the tag equal to ConfirmDialogFragment's class name; null means
        // no dialog is showing.
        return (ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());
    }

    private String dialogMessage(DialogFragment dialog) {
        return ((android.widget.TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void homeShowsMapTabFirstAndAsksForLocation() throws Exception {
        launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.container);
        // Four tabs with Map first and selected, the map page first among the fragments, and fine
        // location requested right at launch when no rationale is needed.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Map", tabs.getTabAt(0).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MapFragment);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void locationRationaleIsShownBeforeTheRequest() throws Exception {
        // When a rationale is required, launch shows the confirm dialog and makes no request until
        // its positive button is clicked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        launch();
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        ConfirmDialogFragment rationale = shownDialog();
        ((AlertDialog) rationale.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
    }

    @Test
    public void aboutShowsNameVersionAndCopyright() throws Exception {
        launch();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.about, 0);
        TestSupport.idleUntil(() -> shownDialog() != null);
        assertEquals("Center Locator\\nVersion 2.0\\nCopyright © 2026. All rights reserved.".replace("\\n", "\n"), dialogMessage(shownDialog()));
    }

    @Test
    public void tappingASuggestionOpensThatCitysCenters() throws Exception {
        // Only sites are stored here, and the suggestions come from them.
        TestSupport.site(1, "Gulberg", "Lahore", "Open", 31.52, 74.35);
        TestSupport.site(2, "Model Town", "Lahore", "Open", 31.48, 74.32);
        TestSupport.site(3, "Larkana Office", "Larkana", "Closed", 27.56, 68.21);
        launch();
        searchView().setQuery("L", false);
        Cursor first = searchView().getSuggestionsAdapter().getCursor();
        searchView().setQuery("La", false);
        // Typing another character replaces the suggestion cursor and must close the previous one.
        assertTrue(first.isClosed());
        CursorAdapter suggestions = searchView().getSuggestionsAdapter();
        // Only one suggestion remains for La, and tapping it leads to Lahore. So the two Lahore
        // sites share one row and the closed Larkana site adds none.
        assertEquals(1, suggestions.getCount());
        suggestions.getView(0, null, new FrameLayout(activity)).performClick();
        Intent tapped = shadowOf(activity).getNextStartedActivity();
        // A tapped suggestion reaches SearchableActivity with action ACTION_SUGGESTION_TAPPED;
        // that activity forwards to the city's center list and finishes itself.
        assertEquals("ACTION_SUGGESTION_TAPPED", tapped.getAction());
        SearchableActivity searchable = Robolectric.buildActivity(SearchableActivity.class, tapped).setup().get();
        Intent list = shadowOf(searchable).getNextStartedActivity();
        assertEquals(CenterListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Lahore", list.getStringExtra("CITY_NAME_KEY"));
        assertTrue(searchable.isFinishing());
    }

    @Test
    public void submittingAQueryListsMatchingNamesAndAPickOpensTheCenters() throws Exception {
        TestSupport.store(TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.52", "74.35"),
                TestSupport.center("LRK-001", "Larkana Center", "Larkana", "27.56", "68.21"),
                TestSupport.center("ISB-001", "Blue Area Center", "Islamabad", "33.71", "73.06"));
        launch();
        // Passing true submits the query, which starts an ACTION_SEARCH intent carrying the text.
        searchView().setQuery("La", true);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("La", search.getStringExtra(SearchManager.QUERY));
        SearchableActivity searchable = Robolectric.buildActivity(SearchableActivity.class, search).setup().get();
        CitiesFragment cities = (CitiesFragment) searchable.getSupportFragmentManager().findFragmentById(R.id.citiesListFragment);
        ListView list = (ListView) cities.getView();
        // searchMode clears once the search has filled the list, so waiting on it avoids reading
        // the adapter too early.
        TestSupport.idleUntil(() -> !cities.searchMode);
        // La matches Lahore and Larkana but not Islamabad; Lahore is listed first, so row 1 is
        // Larkana.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Lahore", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        Intent centers = shadowOf(searchable).getNextStartedActivity();
        assertEquals(CenterListActivity.class.getName(), centers.getComponent().getClassName());
        assertEquals("Larkana", centers.getStringExtra("CITY_NAME_KEY"));
        // Unlike a tapped suggestion, picking a city from the search results leaves
        // SearchableActivity open.
        assertFalse(searchable.isFinishing());
    }

    @Test
    public void drawerSwitchDrawsTheLegacyCentersAndClosesTheDrawer() throws Exception {
        TestSupport.site(1, "Gulberg", "Lahore", "Open", 31.52, 74.35);
        TestSupport.site(2, "Model Town", "Lahore", "Open", 31.48, 74.32);
        launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is open at once. The switch's close does
        // animate, so the wait calls computeScroll to advance it.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((SwitchButton) activity.findViewById(R.id.mapFragmentExecutiveSwitch)).performClick();
        TestSupport.idleUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        MapFragment map = null;
        // Keeps the last MapFragment found among the activity's fragments.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MapFragment) {
                map = (MapFragment) page;
            }
        }
        GoogleMap googleMap = MapProbe.map((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.mapFragmentMap));
        int legacy = 0;
        for (Marker marker : MapProbe.markers(googleMap)) {
            // Counts the markers drawn with the light green pin; both stored sites must get it.
            legacy += marker.getIcon().getResourceId() == R.drawable.light_green_pin ? 1 : 0;
        }
        assertEquals(2, legacy);
        // Tapping one of these markers must leave the marker detail panel hidden.
        MapProbe.tap(googleMap, MapProbe.markers(googleMap).get(0));
        assertEquals(View.GONE, map.getView().findViewById(R.id.constraintLayoutMarkerDetail).getVisibility());
    }

    @Test
    public void citiesTabListsEveryCityAndATapOpensItsCenters() throws Exception {
        TestSupport.store(TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.52", "74.35"),
                TestSupport.center("ISB-001", "Blue Area Center", "Islamabad", "33.71", "73.06"));
        launch();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1, false);
        TestSupport.idleUntil(() -> true);
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":1").getView();
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        // Lahore comes before Islamabad, the order in which the city list puts the first English
        // city last.
        assertEquals("Lahore", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        Intent centers = shadowOf(activity).getNextStartedActivity();
        assertEquals(CenterListActivity.class.getName(), centers.getComponent().getClassName());
        assertEquals("Islamabad", centers.getStringExtra("CITY_NAME_KEY"));
    }

    @Test
    public void searchWithoutMatchesListsNoCity() throws Exception {
        TestSupport.store(TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.52", "74.35"));
        launch();
        // Zz matches no stored city, so once searchMode clears the list has no rows.
        searchView().setQuery("Zz", true);
        SearchableActivity searchable = Robolectric.buildActivity(SearchableActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        CitiesFragment cities = (CitiesFragment) searchable.getSupportFragmentManager().findFragmentById(R.id.citiesListFragment);
        TestSupport.idleUntil(() -> !cities.searchMode);
        assertEquals(0, ((ListView) cities.getView()).getAdapter().getCount());
    }
}
