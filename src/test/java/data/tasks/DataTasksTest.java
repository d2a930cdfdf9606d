package data.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import support.TestSupport;

/**
 * The tasks that no screen's test runs: each answers on the main thread, or with its failure
 * value.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        NrcDataRDB van = TestSupport.center("LHR-003", "Shadman Van", "Lahore", "31.53", "74.33");
        van.setLocationType("mrv");
        NrcDataRDB inactive = TestSupport.center("MUL-001", "Multan Center", "Multan", "30.19", "71.47");
        inactive.setStatus("N");
        TestSupport.store(TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.52", "74.35"),
                TestSupport.center("ISB-001", "Blue Area Center", "Islamabad", "33.71", "73.06"),
                TestSupport.center("KHI-001", "Saddar Center", "Karachi", "24.86", "67.01"), van, inactive);
    }

    private static <T> T await(AtomicReference<T> result, boolean[] done) throws Exception {
        TestSupport.idleUntil(() -> done[0]);
        return result.get();
    }

    @Test
    public void cityListPutsTheFirstEnglishCityLast() throws Exception {
        AtomicReference<List<String>> cities = new AtomicReference<>();
        boolean[] done = {false};
        new CityListTask(app, list -> {
            cities.set(list);
            done[0] = true;
        }).execute();
        assertArrayEquals(new String[]{"Karachi", "Lahore", "Islamabad"}, await(cities, done).toArray());
    }

    @Test
    public void countCountsActiveNrcCentersOfACityAndFailsToZero() throws Exception {
        AtomicReference<Integer> count = new AtomicReference<>();
        boolean[] done = {false};
        new CountTask(app, n -> {
            count.set(n);
            done[0] = true;
        }).execute(new Object[]{"Lahore"});
        assertEquals(1, (int) await(count, done));
        done[0] = false;
        new CountTask(app, n -> {
            count.set(n);
            done[0] = true;
        }).execute(new Object[]{});
        assertEquals(0, (int) await(count, done));
    }

    @Test
    public void detailSearchMatchesAnyNameColumnAndFailsToAnEmptyList() throws Exception {
        AtomicReference<List<NrcDataRDB>> centers = new AtomicReference<>();
        boolean[] done = {false};
        new DetailSearchTask(app, list -> {
            centers.set(list);
            done[0] = true;
        }).execute(new Object[]{"%Area%"});
        assertEquals("ISB-001", await(centers, done).get(0).getLocationCode());
        done[0] = false;
        new DetailSearchTask(app, list -> {
            centers.set(list);
            done[0] = true;
        }).execute(new Object[]{null});
        assertEquals(0, await(centers, done).size());
    }

    @Test
    public void searchCentersFindsACitysNrcCenters() throws Exception {
        AtomicReference<List<NrcDataRDB>> centers = new AtomicReference<>();
        boolean[] done = {false};
        new SearchCentersTask(app, list -> {
            centers.set(list);
            done[0] = true;
        }).execute(new Object[]{"lahore"});
        List<NrcDataRDB> found = await(centers, done);
        assertEquals(1, found.size());
        assertEquals("LHR-001", found.get(0).getLocationCode());
    }

    @Test
    public void cursorGivesOneSuggestionRowPerTehsilAndFailsToNull() throws Exception {
        AtomicReference<Cursor> cursor = new AtomicReference<>();
        boolean[] done = {false};
        new CursorTask(app, c -> {
            cursor.set(c);
            done[0] = true;
        }).execute(new Object[]{"%a%"});
        try (Cursor rows = await(cursor, done)) {
            assertEquals(3, rows.getCount());
            rows.moveToFirst();
            assertEquals("Islamabad", rows.getString(rows.getColumnIndexOrThrow("suggest_text_1")));
        }
        done[0] = false;
        new CursorTask(app, c -> {
            cursor.set(c);
            done[0] = true;
        }).execute(new Object[]{});
        assertNull(await(cursor, done));
    }
}
