/*
 * Exercises the center list, center detail and saved map screens against a fresh database holding
 * two Lahore centers and one Islamabad center. Each test builds an activity through Robolectric
 * and waits with TestSupport.idleUntil until background loads reach the views. It then reads
 * texts, adapters, started intents or the map's markers and camera. The last test covers each
 * screen's output when its input matches nothing.
 */
package home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import pk.gov.elsatix.nrclocator.android.activity.CenterDetailActivity;
import pk.gov.elsatix.nrclocator.android.activity.CenterListActivity;
import pk.gov.elsatix.nrclocator.android.activity.MapsActivity;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import pk.gov.elsatix.rahbar.android.R;
import preferences.AppPreferences;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        NrcDataRDB gulberg = TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.5204", "74.3587");
        gulberg.setAdditionalAddress("12 Main Boulevard");
        gulberg.setPhone("042-1111111");
        NrcDataRDB closed = TestSupport.center("LHR-002", "Model Town Center", "Lahore", "31.4834", "74.3256");
        // The empty shiftType is what makes LHR-002 read Closed in the detail test, while LHR-001
        // keeps its seeded shift and reads Open.
        closed.setShiftType("");
        TestSupport.store(gulberg, closed, TestSupport.center("ISB-001", "Blue Area Center", "Islamabad", "33.71", "73.06"));
    }

    /**
     * Builds an explicit intent for the activity carrying one string extra, the way the screens
     * pass a city name or center id.
     */
    private static Intent intent(Class<?> activity, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra(key, value);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cityListShowsItsCentersAndOpensDetailAndMap() throws Exception {
        CenterListActivity activity = Robolectric.buildActivity(CenterListActivity.class,
                intent(CenterListActivity.class, "CITY_NAME_KEY", "Lahore")).setup().get();
        // The list screen's ListView is the first child of the content frame and is not found by
        // an id.
        ListView centers = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Waits for the two Lahore centers; the Islamabad center is left out because its city
        // differs.
        TestSupport.idleUntil(() -> centers.getAdapter().getCount() == 2);
        assertEquals("Gulberg Center", centers.getAdapter().getItem(0));
        // Clicking row 0 must start the detail screen with that row's location code under
        // CENTER_ID_KEY2.
        centers.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("LHR-001", detail.getStringExtra("CENTER_ID_KEY2"));
        // The map action passes the ids of every listed center in list order, including the closed
        // LHR-002.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_map));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertArrayEquals(new String[]{"LHR-001", "LHR-002"}, map.getStringArrayExtra("CENTER_IDS_KEY"));
    }

    @Test
    public void detailShowsTheCenterOpenWithItsProcessingTime() throws Exception {
        CenterDetailActivity activity = Robolectric.buildActivity(CenterDetailActivity.class,
                intent(CenterDetailActivity.class, "CENTER_ID_KEY2", "LHR-001")).setup().get();
        TestSupport.idleUntil(() -> !text(activity, R.id.textViewCenterName).isEmpty());
        assertEquals("Gulberg Center", text(activity, R.id.textViewCenterName));
        assertEquals("12 Main Boulevard", text(activity, R.id.textViewCenterAddress));
        assertEquals("042-1111111", text(activity, R.id.textViewCenterPhone));
        assertEquals("Open", text(activity, R.id.textViewCenterStatus));
        // The expected text is 20 Minutes after trimming surrounding whitespace from the view.
        assertEquals("20 Minutes", text(activity, R.id.textViewCenterProcessingTime).trim());
    }

    @Test
    public void detailShowsAClosedCenterWithoutProcessingTime() throws Exception {
        CenterDetailActivity activity = Robolectric.buildActivity(CenterDetailActivity.class,
                intent(CenterDetailActivity.class, "CENTER_ID_KEY2", "LHR-002")).setup().get();
        TestSupport.idleUntil(() -> !text(activity, R.id.textViewCenterName).isEmpty());
        assertEquals("Closed", text(activity, R.id.textViewCenterStatus));
        // A closed center leaves the processing time blank instead of showing a value.
        assertEquals("", text(activity, R.id.textViewCenterProcessingTime));
    }

    @Test
    public void savedMapShowsTheGivenCentersAndReusesThemWithoutIds() throws Exception {
        Intent withIds = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("CENTER_IDS_KEY", new String[]{"LHR-001", "ISB-001"});
        ActivityController<MapsActivity> first = Robolectric.buildActivity(MapsActivity.class, withIds).setup();
        GoogleMap map = savedMap(first.get());
        TestSupport.idleUntil(() -> MapProbe.markers(map).size() == 2);
        // The camera centres on the mean latitude of the two centers, (31.5204 + 33.71) / 2 =
        // 32.6152, at zoom 9.
        assertEquals((31.5204 + 33.71) / 2, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(9, map.getCameraPosition().zoom, 0);
        // Pausing the first screen must save its ids. The second MapsActivity, started with no
        // extra, reads them back and draws the same two markers.
        first.pause();
        assertArrayEquals(new String[]{"LHR-001", "ISB-001"}, AppPreferences.getInstance().getCenterIds());
        MapsActivity second = Robolectric.buildActivity(MapsActivity.class).setup().get();
        GoogleMap secondMap = savedMap(second);
        TestSupport.idleUntil(() -> MapProbe.markers(secondMap).size() == 2);
    }

    private static GoogleMap savedMap(MapsActivity activity) {
        // The map sits two fragment levels deep: MapFragment in the activity, and
        // SupportMapFragment in that fragment's child manager.
        MapFragment fragment = (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapActivityMapFragment);
        return MapProbe.map((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.mapFragmentMap));
    }

    @Test
    public void unknownCenterEmptyCityAndNoSavedIdsShowNothing() throws Exception {
        CenterDetailActivity detail = Robolectric.buildActivity(CenterDetailActivity.class,
                intent(CenterDetailActivity.class, "CENTER_ID_KEY2", "NONE")).setup().get();
        CenterListActivity list = Robolectric.buildActivity(CenterListActivity.class,
                intent(CenterListActivity.class, "CITY_NAME_KEY", "Quetta")).setup().get();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        GoogleMap map = savedMap(maps);
        // The screen shows nothing in the end, so there is no condition to wait for. The test
        // idles, sleeps half a second for worker threads, and idles again so any late callback has
        // run before the empty states are asserted.
        TestSupport.idleUntil(() -> true);
        Thread.sleep(500);
        TestSupport.idleUntil(() -> true);
        // An unknown id leaves the name blank, Quetta has no centers, and a map with neither an id
        // extra nor saved ids draws no markers.
        assertEquals("", text(detail, R.id.textViewCenterName));
        assertEquals(0, ((ListView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
        assertEquals(0, MapProbe.markers(map).size());
    }
}
