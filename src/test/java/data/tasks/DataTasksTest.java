/*
 * Runs five data tasks against a fresh database seeded with five centers. Each test checks both
 * the answer a task gives for good arguments and what it gives for bad ones. await turns a
 * callback-style task into a returned value by idling the main looper until the callback fires.
 */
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
import java.util.function.Consumer;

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
        // One center has location type mrv and one has status N, beside three ordinary ones. The
        // count and city-search tests find only LHR-001 in Lahore, and Multan is missing from the
        // city list, so the tasks leave both special centers out.
        NrcDataRDB van = TestSupport.center("LHR-003", "Shadman Van", "Lahore", "31.53", "74.33");
        van.setLocationType("mrv");
        NrcDataRDB inactive = TestSupport.center("MUL-001", "Multan Center", "Multan", "30.19", "71.47");
        inactive.setStatus("N");
        TestSupport.store(TestSupport.center("LHR-001", "Gulberg Center", "Lahore", "31.52", "74.35"),
                TestSupport.center("ISB-001", "Blue Area Center", "Islamabad", "33.71", "73.06"),
                TestSupport.center("KHI-001", "Saddar Center", "Karachi", "24.86", "67.01"), van, inactive);
    }

    /**
     * Starts a task with a callback and runs the main looper until the callback has answered.
     */
    private static <T> T await(Consumer<Consumer<T>> start) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        // A one-element array, because the lambda can only capture effectively final locals.
        boolean[] done = {false};
        start.accept(value -> {
            result.set(value);
            done[0] = true;
        });
        // Completion is tracked apart from the result because a task may answer with null, as
        // CursorTask does on failure.
        TestSupport.idleUntil(() -> done[0]);
        return result.get();
    }

    @Test
    public void cityListPutsTheFirstEnglishCityLast() throws Exception {
        // Alphabetical order would be Islamabad, Karachi, Lahore; with the first city moved to the
        // end the expected order is Karachi, Lahore, Islamabad.
        List<String> cities = await(answer -> new CityListTask(app, answer::accept).execute());
        assertArrayEquals(new String[]{"Karachi", "Lahore", "Islamabad"}, cities.toArray());
    }

    @Test
    public void countCountsActiveNrcCentersOfACityAndFailsToZero() throws Exception {
        // Lahore holds LHR-001 and the mrv center LHR-003, yet the count is 1. An empty argument
        // array makes the task fail, and it answers 0.
        assertEquals(1, (int) DataTasksTest.<Integer>await(answer -> new CountTask(app, answer::accept).execute(new Object[]{"Lahore"})));
        assertEquals(0, (int) DataTasksTest.<Integer>await(answer -> new CountTask(app, answer::accept).execute(new Object[]{})));
    }

    @Test
    public void detailSearchMatchesAnyNameColumnAndFailsToAnEmptyList() throws Exception {
        // %Area% is a SQL LIKE pattern; it matches Blue Area Center through its location name.
        List<NrcDataRDB> found = await(answer -> new DetailSearchTask(app, answer::accept).execute(new Object[]{"%Area%"}));
        assertEquals("ISB-001", found.get(0).getLocationCode());
        // A null pattern makes the task fail, and it answers an empty list rather than null.
        List<NrcDataRDB> failed = await(answer -> new DetailSearchTask(app, answer::accept).execute(new Object[]{null}));
        assertEquals(0, failed.size());
    }

    @Test
    public void searchCentersFindsACitysNrcCenters() throws Exception {
        // The lower-case lahore still finds the center stored as Lahore, so the city match here
        // ignores case.
        List<NrcDataRDB> found = await(answer -> new SearchCentersTask(app, answer::accept).execute(new Object[]{"lahore"}));
        assertEquals(1, found.size());
        assertEquals("LHR-001", found.get(0).getLocationCode());
    }

    @Test
    public void cursorGivesOneSuggestionRowPerTehsilAndFailsToNull() throws Exception {
        // try-with-resources closes the suggestion cursor after the checks; three rows match %a%,
        // and the first row's suggestion text is Islamabad.
        try (Cursor rows = await(answer -> new CursorTask(app, answer::accept).execute(new Object[]{"%a%"}))) {
            assertEquals(3, rows.getCount());
            rows.moveToFirst();
            assertEquals("Islamabad", rows.getString(rows.getColumnIndexOrThrow("suggest_text_1")));
        }
        // With no argument the task fails, and its failure value is a null cursor.
        assertNull(await(answer -> new CursorTask(app, answer::accept).execute(new Object[]{})));
    }
}
