package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.List;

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
    private MainActivity activity;
    private MapFragment fragment;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        NrcDataRDB gulberg = TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.5204", "74.3587");
        NrcDataRDB modelTown = TestSupport.center("LHR-002", "Model Town Center", "Lahore", "31.4834", "74.3256");
        modelTown.setAvgTime("10");
        NrcDataRDB blueArea = TestSupport.center("ISB-001", "Blue Area Center", "Islamabad", "33.7104", "73.0597");
        TestSupport.store(gulberg, modelTown, blueArea);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void launch(boolean locationOn) throws Exception {
        shadowOf(locationManager).setLocationEnabled(locationOn);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> true);
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MapFragment) {
                fragment = (MapFragment) page;
            }
        }
        map = MapProbe.map((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.mapFragmentMap));
    }

    private void fix(double latitude, double longitude) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        TestSupport.idleUntil(() -> pins(R.drawable.marker_single_shift).size() > 0);
    }

    private List<Marker> pins(int icon) {
        List<Marker> pins = new ArrayList<>();
        for (Marker marker : MapProbe.markers(map)) {
            if (marker.getIcon().getResourceId() == icon) {
                pins.add(marker);
            }
        }
        return pins;
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private void clickDialog(String tag, int button) throws Exception {
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        TestSupport.idleUntil(() -> true);
    }

    private String snackbar() {
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return snackbar == null ? null : snackbar.getText().toString();
    }

    @Test
    public void firstFixCentersTheCameraAndShowsTheCentersWithinTheRadius() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        assertEquals(31.51, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(2, pins(R.drawable.marker_single_shift).size());
        assertEquals(1, pins(R.drawable.current_location_pin).size());
        assertEquals(3, MapProbe.markers(map).size());
    }

    @Test
    public void locationOffOffersSettingsAndCancelFinishes() throws Exception {
        launch(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        launch(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idleUntil(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSettingsResolutionFromTheTrackerIsStarted() throws Exception {
        launch(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TestSupport.idleUntil(() -> true);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }

    @Test
    public void movingTheMapReloadsTheCentersAroundItsCentre() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(33.71, 73.06), 12));
        TestSupport.idleUntil(() -> pins(R.drawable.marker_single_shift).size() == 1);
        assertEquals(33.7104, pins(R.drawable.marker_single_shift).get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void searchOptionsApplyStoresTheChoicesAndReloads() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        click(R.id.constraintLayoutSearchOptions);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
        ((SwitchCompat) fragment.getView().findViewById(R.id.switchOpenCloseCenters)).setChecked(true);
        ((SeekBar) fragment.getView().findViewById(R.id.seekBarLocation)).setProgress(0);
        click(R.id.imageViewDoubleShift);
        click(R.id.constraintLayoutApplyFilter);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
        assertEquals(1, AppPreferences.getInstance().getShowClosed());
        assertEquals(1, AppPreferences.getInstance().getWaitingTime());
        assertEquals(3, AppPreferences.getInstance().getCenterFilter());
        TestSupport.idleUntil(() -> pins(R.drawable.marker_single_shift).isEmpty());
        click(R.id.constraintLayoutSearchOptions);
        click(R.id.constraintLayoutCancelFilter);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
        click(R.id.constraintLayoutSearchOptions);
        click(R.id.constraintLayoutTransparent);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.constraintLayoutFilters).getVisibility());
    }

    @Test
    public void tappingAPinOpensItsDetailAndThePanelOpensTheCenter() throws Exception {
        launch(true);
        fix(31.5204, 74.3587);
        View mapView = fragment.getChildFragmentManager().findFragmentById(R.id.mapFragmentMap).getView();
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f - 5, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f - 5, 0));
        TestSupport.idleUntil(() -> fragment.getView().findViewById(R.id.constraintLayoutMarkerDetail).getVisibility() == View.VISIBLE);
        assertEquals("Gulberg Center", text(R.id.textViewSearchOptions));
        assertEquals("Processing Type: Normal", text(R.id.processingTypeTextView));
        assertEquals("Open - 24 Hours", text(R.id.openOrCloseTextView));
        assertEquals("20 Minutes", text(R.id.processingTimeTextView).trim());
        assertEquals(1, pins(R.drawable.marker_selected_center).size());
        click(R.id.constraintDetails);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("LHR-001", detail.getStringExtra("CENTER_ID_KEY2"));
    }

    @Test
    public void nearMePicksTheShortestWaitAndOpensItsDetail() throws Exception {
        launch(true);
        fix(31.5204, 74.3587);
        click(R.id.imageViewNearMe);
        clickDialog("NEAR_ME_CONFIRMATION_FRAGMENT_DIALOG", AlertDialog.BUTTON_POSITIVE);
        clickDialog("NEAR_ME_FRAGMENT_DIALOG", AlertDialog.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> "Model Town Center".equals(text(R.id.textViewSearchOptions)));
        assertEquals(31.4834, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void nearMeOfflineShowsTheSnackbar() throws Exception {
        launch(true);
        fix(31.5204, 74.3587);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.imageViewNearMe);
        TestSupport.idleUntil(() -> snackbar() != null);
        assertEquals("No internet connection.", snackbar());
    }

    @Test
    public void refreshStoresTheQueueTimesAndRecordsTheSync() throws Exception {
        launch(true);
        fix(31.5204, 74.3587);
        CenterServer server = TestSupport.startServer();
        try {
            click(R.id.imageViewRefresh);
            TestSupport.idleUntil(() -> app.getSharedPreferences("nrc_locator_preferences", 0).contains("last_sync"));
        } finally {
            server.stop();
        }
        assertEquals("15", TestSupport.dao(dao -> dao.getByLocationCode("LHR-001")).getAvgTime());
    }

    @Test
    public void currentLocationButtonReturnsTheCamera() throws Exception {
        launch(true);
        fix(31.51, 74.34);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(33.71, 73.06), 12));
        TestSupport.idleUntil(() -> true);
        click(R.id.imageViewCurrentLocation);
        TestSupport.idleUntil(() -> true);
        assertEquals(31.51, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(1, pins(R.drawable.current_location_pin).size());
    }
}
