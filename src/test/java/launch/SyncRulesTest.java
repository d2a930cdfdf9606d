/*
 * Robolectric tests of the rules behind the launch sync. They cover which centers are fetched,
 * which failures still end the launch at home without storing, how downloaded records are
 * converted for storage, and how the DAO's insert and update behave. Every test starts from a
 * fresh database with onboarding done, so each splash launch takes the returning-user path.
 * launchUntilHome drives one launch and checks it ends at MainActivity. syncRecorded reports
 * whether the preference key a complete sync writes is present.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.centers.CenterUtils;
import pk.gov.elsatix.nrclocator.android.activity.MainActivity;
import pk.gov.elsatix.nrclocator.android.activity.SplashActivity;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTime;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRDB;
import pk.gov.elsatix.nrclocator.android.data.NrcData;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import preferences.AppPreferences;
import server.CenterServer;
import support.TestSupport;

/**
 * What the sync on launch rests on: the request, the early exits, the conversions and the DAO.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {
    /**
     * A center whose sync date is later than any stored one; it serves as the single record in the
     * alternative server answers.
     */
    private static final String NEWER_CENTER = "{\"locationCode\":\"LHR-009\",\"locationName\":\"New Center\",\"status\":\"Y\","
            + "\"locationType\":\"nrc\",\"city\":\"Lahore\",\"synDate\":\"2026-12-10 10:00:00\"}";

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        // With onboarding done, every SplashActivity built here skips the pager.
        AppPreferences.getInstance().setOnboardingDone(true);
    }

    /**
     * Builds a Lahore center at fixed coordinates whose sync date is parsed from the same
     * date-time text format used throughout these tests.
     */
    private static NrcDataRDB synced(String code, String name, String synDate) {
        NrcDataRDB center = TestSupport.center(code, name, "Lahore", "31.5", "74.3");
        center.setSynDate(CenterUtils.parseDateTime(synDate));
        return center;
    }

    /**
     * Launches a returning user's splash and waits until it opens home.
     */
    private static void launchUntilHome() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consuming the started intent keeps a later launch in the same test from seeing a stale
        // one.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean syncRecorded() {
        // Mode 0 is private mode; only the key's presence is checked, not its value.
        return RuntimeEnvironment.getApplication().getSharedPreferences("nrc_locator_preferences", 0).contains("last_sync");
    }

    @Test
    public void onlyCentersNewerThanTheNewestLocalOneAreFetched() throws Exception {
        // LHR-002 carries the newest local sync date and a wait of 40, so it marks how far the
        // local data already reaches.
        NrcDataRDB newest = synced("LHR-002", "Local Model Town", "2026-12-02 10:30:00");
        newest.setAvgTime("40");
        TestSupport.store(synced("LHR-001", "Local Gulberg", "2026-11-30 10:00:00"), newest);
        CenterServer server = TestSupport.startServer();
        try {
            launchUntilHome();
        } finally {
            server.stop();
        }
        NrcDataRDB gulberg = TestSupport.dao(dao -> dao.getByLocationCode("LHR-001"));
        // LHR-001's sync date is unchanged, so its center record was not replaced; only its queue
        // time, 15, was applied.
        assertEquals("2026-11-30 10:00:00", CenterUtils.formatDateTime(gulberg.getSynDate()));
        assertEquals("15", gulberg.getAvgTime());
        // The row holding the newest date keeps its local wait of 40.
        assertEquals("40", TestSupport.dao(dao -> dao.getByLocationCode("LHR-002")).getAvgTime());
        assertEquals("35", TestSupport.dao(dao -> dao.getByLocationCode("ISB-001")).getAvgTime());
        assertEquals("Shadman Van", TestSupport.dao(dao -> dao.getByLocationCode("LHR-003")).getLocationName());
        // The sync key is written only on this fully successful run in this test class.
        assertEquals(true, syncRecorded());
    }

    @Test
    public void eachEarlyExitOpensHomeWithoutStoring() throws Exception {
        CenterServer server = TestSupport.startServer();
        try {
            launchUntilHome();
            // With nothing stored locally the launch still reaches home, and the running server's
            // centers are not stored.
            assertEquals(0, (int) TestSupport.dao(dao -> dao.getActiveCount()));

            TestSupport.store(synced("LHR-001", "Local Gulberg", "2026-11-30 10:00:00"));
            // The active network is saved, cleared for one launch and then put back, so the later
            // steps run online again.
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            launchUntilHome();
            shadowOf(connectivity).setActiveNetworkInfo(network);
        } finally {
            server.stop();
        }
        // With the server stopped and the network back, the request fails and the launch still
        // reaches home.
        launchUntilHome();
        // An answer whose code is empty must not store its center, even though it holds one newer
        // than the local row.
        HttpServer emptyCode = TestSupport.answering("{\"code\":\"\",\"message\":\"\",\"nrcDataList\":[" + NEWER_CENTER + "]}");
        try {
            launchUntilHome();
        } finally {
            emptyCode.stop(0);
        }
        // After the three exits only the local row remains, under its local name.
        assertEquals(1, (int) TestSupport.dao(dao -> dao.getActiveCount()));
        assertEquals("Local Gulberg", TestSupport.dao(dao -> dao.getByLocationCode("LHR-001")).getLocationName());

        // This answer has a newer center but no queue times. The center is stored, yet the sync is
        // not recorded.
        CenterServer noQueueTimes = TestSupport.startServer("{\"centers\":[" + NEWER_CENTER + "],\"queueTimes\":[]}");
        try {
            launchUntilHome();
        } finally {
            noQueueTimes.stop();
        }
        assertEquals("New Center", TestSupport.dao(dao -> dao.getByLocationCode("LHR-009")).getLocationName());
        assertFalse(syncRecorded());
    }

    @Test
    public void conversionsParseTheDatesAndStoreUnreadableOnesAsNull() {
        // The updated field holds text that is not a date, to show how unreadable dates are
        // converted.
        NrcData center = new Gson().fromJson("{\"locationCode\":\"LHR-001\",\"rHOCode\":\"RHO-LHR\",\"qLen\":\"4\","
                + "\"firstToken\":\"2026-12-01 09:00:00\",\"lastToken\":\"2026-12-01 16:30:00\",\"rptdate\":\"2026-12-01 00:00:00\","
                + "\"updated\":\"yesterday\",\"synDate\":\"2026-12-03 10:00:00\"}", NrcData.class);
        // The converter takes an ArrayList, so the single record is wrapped and the first
        // converted row read back.
        NrcDataRDB stored = CenterUtils.toDataRdbList(new ArrayList<>(Arrays.asList(center))).get(0);
        assertEquals("LHR-001", stored.getLocationCode());
        assertEquals("RHO-LHR", stored.getRhocode());
        assertEquals("4", stored.getQlen());
        // First token is compared as a Date; the other dates are checked by formatting them back
        // to text.
        assertEquals(CenterUtils.parseDateTime("2026-12-01 09:00:00"), stored.getFirstToken());
        assertEquals("2026-12-01 16:30:00", CenterUtils.formatDateTime(stored.getLastToken()));
        assertEquals("2026-12-01 00:00:00", CenterUtils.formatDateTime(stored.getRptdate()));
        // An unreadable date is stored as null rather than failing the conversion.
        assertNull(stored.getUpdated());
        assertEquals("2026-12-03 10:00:00", CenterUtils.formatDateTime(stored.getSynDate()));

        NrcAverageTime queue = new Gson().fromJson("{\"locationCode\":\"LHR-001\",\"avgTime\":\"15\",\"firstToken\":\"bad\","
                + "\"lastToken\":\"2026-12-05 12:00:00\"}", NrcAverageTime.class);
        NrcAverageTimeRDB queueStored = CenterUtils.toAverageTimeRdbList(new ArrayList<>(Arrays.asList(queue))).get(0);
        assertEquals("15", queueStored.getAvgTime());
        // The same holds for queue times: the "bad" first token becomes null while the readable
        // last token survives.
        assertNull(queueStored.getFirstToken());
        assertEquals("2026-12-05 12:00:00", CenterUtils.formatDateTime(queueStored.getLastToken()));
    }

    @Test
    public void insertReplacesByLocationCodeAndUpdateTouchesOnlyThatCode() throws Exception {
        TestSupport.store(TestSupport.center("LHR-001", "Gulberg", "Lahore", "31.5", "74.3"),
                TestSupport.center("LHR-002", "Model Town", "Lahore", "31.4", "74.3"));
        // A second insert with code LHR-001 replaces the first row, so the count stays 2 and the
        // new name wins.
        TestSupport.store(TestSupport.center("LHR-001", "Gulberg Renamed", "Lahore", "31.5", "74.3"));
        assertEquals(2, (int) TestSupport.dao(dao -> dao.getActiveCount()));
        assertEquals("Gulberg Renamed", TestSupport.dao(dao -> dao.getByLocationCode("LHR-001")).getLocationName());

        Date first = CenterUtils.parseDateTime("2026-12-05 09:00:00");
        // updateLocation takes its values by position and returns the number of rows changed, here
        // 1.
        int updated = TestSupport.dao(dao -> dao.updateLocation("Gulberg", "LHR-001", "15", "20", first, null, "7",
                "31.5", "74.3", "Lahore", "Lahore", "", "", "5", "RHO", "Y"));
        assertEquals(1, updated);
        NrcDataRDB gulberg = TestSupport.dao(dao -> dao.getByLocationCode("LHR-001"));
        assertEquals("15", gulberg.getAvgTime());
        assertEquals(first, gulberg.getFirstToken());
        // LHR-002 keeps the wait it was stored with, so the update touched only the given code.
        assertEquals("20", TestSupport.dao(dao -> dao.getByLocationCode("LHR-002")).getAvgTime());
        // An unknown code changes no rows and returns 0.
        assertEquals(0, (int) TestSupport.dao(dao -> dao.updateLocation("X", "NONE", "1", null, null, null, null,
                null, null, null, null, null, null, null, null, "Y")));
    }
}
