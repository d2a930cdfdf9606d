/*
 * Robolectric tests of the map tab inside MainActivity. They cover the location prompts, the
 * center pins drawn around a simulated GPS fix, the search options panel, the detail panel opened
 * by tapping a pin, the Near me dialogs and the refresh sync. setUp stores three centers and
 * grants fine location. Each test then calls launch, which sets whether location is enabled,
 * builds the activity and finds the MapFragment and its GoogleMap through MapProbe. Fixes go
 * through the shadow LocationManager, and the helpers wait on the pins the map holds, told apart
 * by icon resource, instead of fixed delays.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import pk.gov.elsatix.nrclocator.android.activity.CenterDetailActivity;
import pk.gov.elsatix.nrclocator.android.activity.MainActivity;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import pk.gov.elsatix.rahbar.android.R;
import preferences.AppPreferences;
import server.CenterServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * activity, fragment and map are set by launch and replaced on each call, so a second launch
     * in one test works on the new activity.
     */
    private MainActivity activity;
    private MapFragment fragment;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        // Gulberg and Model Town lie a few km apart in Lahore and Blue Area far off in Islamabad.
        // Model Town's wait of 10 makes it the shortest for Near me.
        NrcDataRDB gulberg = TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.5204", "74.3587");
        NrcDataRDB modelTown = TestSupport.center("LHR-002", "Model Town Center", "Lahore", "31.4834", "74.3256");
        modelTown.setAvgTime("10");
        NrcDataRDB blueArea = TestSupport.center("ISB-001", "Blue Area Center", "Islamabad", "33.7104", "73.0597");
        TestSupport.store(gulberg, modelTown, blueArea);
        // Granting the permission up front keeps the fragment from asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void launch(boolean locationOn) throws Exception {
        // Set before the activity is built, so the fragment sees the location state from its
        // start.
        shadowOf(locationManager).setLocationEnabled(locationOn);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a condition that is already true, idleUntil serves as a plain idle step that runs
        // posted work before the fragments are read.
        TestSupport.idleUntil(() -> true);
        // If more than one MapFragment is attached, the last one found is used.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MapFragment) {
                fragment = (MapFragment) page;
            }
        }
        map = MapProbe.map((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.mapFragmentMap));
    }

    private void fix(double latitude, double longitude) throws Exception {
        fixAt(latitude, longitude);
        // fix also waits for centers to load around the fix. fixAt waits only for the own-location
        // pin, for tests where no single-shift pin may appear.
        TestSupport.idleUntil(() -> pins(R.drawable.marker_single_shift).size() > 0);
    }

    private void fixAt(double latitude, double longitude) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        // Exactly one own-location pin must be drawn, so a stale pin from an earlier fix would
        // keep this waiting.
        TestSupport.idleUntil(() -> pins(R.drawable.current_location_pin).size() == 1);
    }

    private List<Marker> pins(int icon) {
        List<Marker> pins = new ArrayList<>();
        for (Marker marker : MapProbe.markers(map)) {
            // Pins are told apart only by icon resource id.
            if (marker.getIcon().getResourceId() == icon) {
                pins.add(marker);
            }
        }
        return pins;
    }

    /**
     * A tap just above the camera target, where the pin of a center standing there is drawn.
     */
    private void tapMapCentre() {
        View mapView = fragment.getChildFragmentManager().findFragmentById(R.id.mapFragmentMap).getView();
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f - 5;
        // A down and an up at the same point form a tap on the map view.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private void clickDialog(String tag, int button) throws Exception {
        // The dialog is found by its fragment tag once shown; its AlertDialog button is pressed,
        // then pending work is run.
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        TestSupport.idleUntil(() -> true);
    }

    /**
     * Near me, choosing average time (positive) or distance (negative), then confirming.
     */
    private void askNearMe(int sortButton) throws Exception {
        // The first dialog chooses the sort order and the second confirms the search.
        click(R.id.imageViewNearMe);
        clickDialog("NEAR_ME_CONFIRMATION_FRAGMENT_DIALOG", sortButton);
        clickDialog("NEAR_ME_FRAGMENT_DIALOG", AlertDialog.BUTTON_POSITIVE);
    }

    private String snackbar() {
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null until a snackbar is shown, which lets idleUntil poll on it.
        return snackbar == null ? null : snackbar.getText().toString();
    }

    @Test
    public void firstFixCentersTheCameraAndShowsTheCentersWithinTheRadius() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        // The first fix moves the camera onto it.
        assertEquals(31.51, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(2, pins(R.drawable.marker_single_shift).size());
        assertEquals(1, pins(R.drawable.current_location_pin).size());
        // The two Lahore centers are within the radius and Blue Area is not: two center pins plus
        // the own pin make three markers.
        assertEquals(3, MapProbe.markers(map).size());
    }

    @Test
    public void locationOffOffersSettingsAndCancelFinishes() throws Exception {
        launch(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // A second launch builds a new activity, whose dialog's negative button finishes it.
        launch(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idleUntil(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSettingsResolutionFromTheTrackerIsStarted() throws Exception {
        launch(true);
        // Turning GPS off after launch makes the tracker start the settings screen for a result.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TestSupport.idleUntil(() -> true);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }

    @Test
    public void movingTheMapReloadsTheCentersAroundItsCentre() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        // Moving the camera to Islamabad reloads the centers around the new centre, leaving only
        // Blue Area's pin.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(33.71, 73.06), 12));
        TestSupport.idleUntil(() -> pins(R.drawable.marker_single_shift).size() == 1);
        assertEquals(33.7104, pins(R.drawable.marker_single_shift).get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void searchOptionsApplyStoresTheChoicesAndReloads() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        // The radius is stored before the panel opens, so the seek bar is expected to show 7.
        AppPreferences.getInstance().setSearchRadius(7);
        click(R.id.constraintLayoutSearchOptions);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
        assertEquals(7, ((SeekBar) fragment.getView().findViewById(R.id.seekBarLocation)).getProgress());
        assertEquals(false, ((SwitchCompat) fragment.getView().findViewById(R.id.switchOpenCloseCenters)).isChecked());
        ((SwitchCompat) fragment.getView().findViewById(R.id.switchOpenCloseCenters)).setChecked(true);
        ((SeekBar) fragment.getView().findViewById(R.id.seekBarLocation)).setProgress(0);
        click(R.id.imageViewDoubleShift);
        click(R.id.constraintLayoutApplyFilter);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
        assertEquals(1, AppPreferences.getInstance().getShowClosed());
        // A seek bar progress of 0 is stored as radius 1.
        assertEquals(1, AppPreferences.getInstance().getSearchRadius());
        // The double-shift icon stores filter 3.
        assertEquals(3, AppPreferences.getInstance().getCenterFilter());
        // The stored centers draw with the single-shift icon, so filter 3 clears those pins.
        TestSupport.idleUntil(() -> pins(R.drawable.marker_single_shift).isEmpty());
        click(R.id.constraintLayoutSearchOptions);
        // Cancel and the transparent backdrop each hide the panel.
        click(R.id.constraintLayoutCancelFilter);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
        click(R.id.constraintLayoutSearchOptions);
        click(R.id.constraintLayoutTransparent);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
    }

    @Test
    public void tappingAPinOpensItsDetailAndThePanelOpensTheCenter() throws Exception {
        launch(true);
        // A fix at Gulberg's exact position puts its pin at the camera target, where the centre
        // tap lands.
        fix(31.5204, 74.3587);
        tapMapCentre();
        TestSupport.idleUntil(() -> fragment.getView().findViewById(R.id.constraintLayoutMarkerDetail).getVisibility() == View.VISIBLE);
        assertEquals("Gulberg Center", text(R.id.textViewSearchOptions));
        // Gulberg was stored with no wait set, and the panel shows 20 minutes, normal processing
        // and 24 hours.
        assertEquals("Processing Type: Normal", text(R.id.processingTypeTextView));
        assertEquals("Open - 24 Hours", text(R.id.openOrCloseTextView));
        assertEquals("20 Minutes", text(R.id.processingTimeTextView).trim());
        // The tapped center's pin switches to the selected icon.
        assertEquals(1, pins(R.drawable.marker_selected_center).size());
        click(R.id.constraintDetails);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the location code under CENTER_ID_KEY2.
        assertEquals("LHR-001", detail.getStringExtra("CENTER_ID_KEY2"));
    }

    @Test
    public void tappingAVanDatedTodayShowsTheVanLabel() throws Exception {
        NrcDataRDB van = TestSupport.center("LHR-V1", "Shadman Van", "Lahore", "31.5350", "74.3300");
        // A lowercase "mrv" type dated today is drawn with the van icon.
        van.setLocationType("mrv");
        van.setUpdated(new Date());
        TestSupport.store(van);
        launch(true);
        fix(31.5350, 74.3300);
        TestSupport.idleUntil(() -> pins(R.drawable.mrv_van).size() == 1);
        tapMapCentre();
        TestSupport.idleUntil(() -> fragment.getView().findViewById(R.id.constraintLayoutMarkerDetail).getVisibility() == View.VISIBLE);
        assertEquals("Mobile Registration Van", text(R.id.textViewSearchOptions));
        // A van shows plain "Open" instead of opening hours.
        assertEquals("Open", text(R.id.openOrCloseTextView));
    }

    @Test
    public void nearMePicksTheShortestWaitAndOpensItsDetail() throws Exception {
        launch(true);
        fix(31.5204, 74.3587);
        // Sorting by average time picks Model Town, with the 10-minute wait, and moves the camera
        // onto it.
        askNearMe(AlertDialog.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> "Model Town Center".equals(text(R.id.textViewSearchOptions)));
        assertEquals(31.4834, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void nearMeAndRefreshOfflineShowTheSnackbar() throws Exception {
        launch(true);
        fix(31.5204, 74.3587);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes both refresh and Near me report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.imageViewRefresh);
        TestSupport.idleUntil(() -> snackbar() != null);
        assertEquals("No internet connection.", snackbar());
        click(R.id.imageViewNearMe);
        TestSupport.idleUntil(() -> true);
        assertEquals("No internet connection.", snackbar());
        // Offline, Near me stops before its confirmation dialog, and no sync is recorded.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("NEAR_ME_CONFIRMATION_FRAGMENT_DIALOG"));
        assertFalse(app.getSharedPreferences("nrc_locator_preferences", 0).contains("last_sync"));
    }

    @Test
    public void refreshStoresTheQueueTimesAndRecordsTheSync() throws Exception {
        launch(true);
        fix(31.5204, 74.3587);
        CenterServer server = TestSupport.startServer();
        try {
            click(R.id.imageViewRefresh);
            // The refresh is awaited through the sync key rather than through pins.
            TestSupport.idleUntil(() -> app.getSharedPreferences("nrc_locator_preferences", 0).contains("last_sync"));
        } finally {
            server.stop();
        }
        // Refresh stored the server's queue time for LHR-001.
        assertEquals("15", TestSupport.dao(dao -> dao.getByLocationCode("LHR-001")).getAvgTime());
    }

    @Test
    public void currentLocationButtonReturnsTheCamera() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        // After moving away, the current-location button returns the camera to the fix without
        // adding a second own pin.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(33.71, 73.06), 12));
        TestSupport.idleUntil(() -> true);
        click(R.id.imageViewCurrentLocation);
        TestSupport.idleUntil(() -> true);
        assertEquals(31.51, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(1, pins(R.drawable.current_location_pin).size());
    }

    private static NrcDataRDB placed(String code, double latitude, String shift) {
        // Places a Karachi center at the given latitude. It uses an offset at which it is not
        // Sunday locally, so Sunday closures do not interfere, and a window that does not hold
        // now.
        NrcDataRDB center = TestSupport.center(code, code, "Karachi", String.valueOf(latitude), "67.01");
        center.setShiftType(shift);
        center.setGmt(String.valueOf(CenterRulesTest.weekdayGmt()));
        center.setMorningTime(CenterRulesTest.closedWindow(CenterRulesTest.weekdayGmt())[0]);
        center.setMorningEndTime(CenterRulesTest.closedWindow(CenterRulesTest.weekdayGmt())[1]);
        return center;
    }

    /**
     * The drawn record pins as "code:icon" by latitude order, once the map shows the expected ones.
     */
    private void expectPins(String expected) throws Exception {
        String[] names = {"A", "B", "C", "D", "E", "F"};
        StringBuilder drawn = new StringBuilder();
        for (int attempt = 0; attempt < 30; attempt++) {
            TestSupport.idleUntil(() -> true);
            drawn.setLength(0);
            List<Marker> markers = MapProbe.markers(map);
            markers.sort((a, b) -> Double.compare(a.getPosition().latitude, b.getPosition().latitude));
            for (Marker marker : markers) {
                int icon = marker.getIcon().getResourceId();
                if (icon != R.drawable.current_location_pin) {
                    // Latitudes step by 0.001 from 24.86: 24.861 gives round(1.0) - 1 = 0, so A,
                    // and 24.866 gives 5, so F. The own pin is skipped.
                    int index = (int) Math.round((marker.getPosition().latitude - 24.86) * 1000) - 1;
                    drawn.append(names[index]).append(':').append(app.getResources().getResourceEntryName(icon)).append(' ');
                }
            }
            if (drawn.toString().trim().equals(expected)) {
                break;
            }
            // Pins redraw after an asynchronous load, so the drawing is read up to 30 times 100 ms
            // apart; the final assert reports the last drawing.
            Thread.sleep(100);
        }
        assertEquals(expected, drawn.toString().trim());
    }

    private void reloadWith(int filter, int showClosed) {
        AppPreferences.getInstance().setCenterFilter(filter);
        AppPreferences.getInstance().setShowClosed(showClosed);
        // The filter and show-closed choices are stored, then the fragment reloads around the fix
        // point directly, without the panel.
        fragment.loadNearbyRecords(24.86, 67.01);
    }

    @Test
    public void filtersClosedCentersAndPinsFollowTheRules() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // UTC as the default zone matches the zone in which the CenterRulesTest helpers build
        // their windows.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            NrcDataRDB single = placed("A", 24.861, "single");
            String[] open = CenterRulesTest.openWindow(CenterRulesTest.weekdayGmt());
            // A is a single shift open now, with gender and processing type cleared.
            single.setMorningTime(open[0]);
            single.setMorningEndTime(open[1]);
            single.setGender(null);
            single.setProcesingType(null);
            NrcDataRDB female = placed("B", 24.862, "three");
            // B becomes a double shift, open from the window start to its evening end, for women.
            female.setShiftType("double");
            female.setMorningTime(open[0]);
            female.setEveningEndTime(open[1]);
            female.setGender("Female");
            NrcDataRDB executive = placed("C", 24.863, "three");
            // C is a three-shift executive center, and D a single shift left in the closed window.
            executive.setProcesingType("Executive");
            NrcDataRDB closed = placed("D", 24.864, "single");
            NrcDataRDB van = placed("E", 24.865, "three");
            van.setLocationType("mrv");
            van.setUpdated(new Date());
            NrcDataRDB oldVan = placed("F", 24.866, "three");
            oldVan.setLocationType("mrv");
            // E is a van dated today and F a van dated one day earlier.
            oldVan.setUpdated(new Date(System.currentTimeMillis() - 86_400_000L));
            TestSupport.store(single, female, executive, closed, van, oldVan);
            launch(true);
            fixAt(24.86, 67.01);
            // By default closed D and stale van F are hidden. A, B and C draw with the
            // single-shift icon and E with the van icon.
            expectPins("A:marker_single_shift B:marker_single_shift C:marker_single_shift E:mrv_van");
            reloadWith(1, 1);
            // Filter 1 with closed centers shown adds D with the closed icon.
            expectPins("A:marker_single_shift B:marker_single_shift C:marker_single_shift D:marker_close_center E:mrv_van");
            reloadWith(2, 1);
            // Filter 2 keeps only the single shifts: A with the all-center icon, and closed D.
            expectPins("A:marker_all_center D:marker_close_center");
            reloadWith(3, 0);
            // Filter 3 without closed centers keeps only double-shift B.
            expectPins("B:marker_dobule_shift");
            reloadWith(4, 0);
            // Filter 4 keeps the three-shift center C and van E.
            expectPins("C:marker_24_by_7 E:mrv_van");
            reloadWith(5, 0);
            // Filter 5 keeps B as the female center, and filter 6 keeps C as the executive one.
            expectPins("B:marker_female");
            reloadWith(6, 0);
            expectPins("C:marker_executive");
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void nearMeDropsUnknownTimesBreaksTiesByDistanceOrTakesTheNearest() throws Exception {
        NrcDataRDB far = TestSupport.center("Q-1", "Tie far", "Quetta", "30.200", "66.99");
        far.setAvgTime("10");
        NrcDataRDB near = TestSupport.center("Q-2", "Tie near", "Quetta", "30.190", "66.99");
        near.setAvgTime("10");
        NrcDataRDB unknown = TestSupport.center("Q-3", "Unknown time", "Quetta", "30.181", "66.99");
        unknown.setAvgTime("-1");
        NrcDataRDB slow = TestSupport.center("Q-4", "Slow", "Quetta", "30.182", "66.99");
        slow.setAvgTime("30");
        // Q-1 and Q-2 tie at 10 minutes with Q-2 nearer, Q-3 has an unknown wait and is nearest of
        // all, and Q-4 waits 30.
        TestSupport.store(far, near, unknown, slow);
        launch(true);
        fixAt(30.18, 66.99);
        askNearMe(AlertDialog.BUTTON_POSITIVE);
        // By time, the unknown wait is dropped and the tie goes to the nearer center.
        TestSupport.idleUntil(() -> "Tie near".equals(text(R.id.textViewSearchOptions)));
        click(R.id.constraintLayoutTransparent);
        // By distance, the nearest center wins even with an unknown wait, and the camera moves
        // onto it.
        askNearMe(AlertDialog.BUTTON_NEGATIVE);
        TestSupport.idleUntil(() -> "Unknown time".equals(text(R.id.textViewSearchOptions)));
        assertEquals(30.181, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void nearMeWithNoOpenCenterShowsTheSnackbar() throws Exception {
        // A center with an empty shift type never counts as open, so Near me finds none and shows
        // the snackbar.
        TestSupport.store(placed("A", 24.861, ""));
        launch(true);
        fixAt(24.86, 67.01);
        askNearMe(AlertDialog.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> snackbar() != null);
        assertEquals("No open center found within 20 km.", snackbar());
    }
}
