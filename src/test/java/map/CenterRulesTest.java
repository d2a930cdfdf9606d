/*
 * Robolectric tests of the CenterUtils and MapFragment rules that decide whether a center is open
 * now and how it is described. The clock is never faked. setUp fixes the default zone at UTC, and
 * the helpers build shift windows from the current UTC hour plus a center's GMT offset, so each
 * assertion holds whatever hour it runs. weekdayGmt, openWindow and closedWindow are also used by
 * MapFragmentTest to place centers that are open or closed now.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import app.centers.CenterUtils;
import data.tasks.NearbyCentersTask;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import support.TestSupport;

/**
 * CenterUtils' rules for open-now, the weekend, MRVs, the waiting time and the radius.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterRulesTest {
    /**
     * Captured when the test object is built, before setUp changes the default, and restored in
     * tearDown.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        // In the first or last minute of the UTC day a window built now could land on the other
        // side of midnight by the time it is checked. Sleeping 61 seconds moves past that minute.
        if ((now.getHour() == 0 && now.getMinute() == 0) || (now.getHour() == 23 && now.getMinute() == 59)) {
            Thread.sleep(61_000);
        }
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    /**
     * Hour of day, in a center at the given offset, that is the given number of hours from now in
     * UTC.
     */
    static String at(int hoursFromNow, int gmt) {
        // Example: UTC hour 22, one hour ahead, offset 5 gives 28, and floorMod turns it into
        // "04:00:00"; a sum of -3 becomes 21.
        int hour = OffsetDateTime.now(ZoneOffset.UTC).getHour() + hoursFromNow + gmt;
        return String.format("%02d:00:00", Math.floorMod(hour, 24));
    }

    /**
     * A window around now that does not cross midnight (UTC), and one that excludes now.
     */
    static String[] openWindow(int gmt) {
        int hour = OffsetDateTime.now(ZoneOffset.UTC).getHour();
        // Normally one hour before to one hour after now. At hour 0 the window starts at the
        // current hour, and at hour 23 it ends at minute 59 of it, so it never wraps. At hour 23
        // with offset 0 this gives "22:00:00" to "23:59:00".
        return new String[]{at(hour == 0 ? 0 : -1, gmt), hour == 23 ? String.format("%02d:59:00", Math.floorMod(23 + gmt, 24)) : at(1, gmt)};
    }

    static String[] closedWindow(int gmt) {
        int hour = OffsetDateTime.now(ZoneOffset.UTC).getHour();
        // Up to hour 20 the window lies two to three hours ahead, otherwise two to three hours
        // behind. It never holds now and never wraps: at hour 21 it is 18 to 19.
        return hour <= 20 ? new String[]{at(2, gmt), at(3, gmt)} : new String[]{at(-3, gmt), at(-2, gmt)};
    }

    /**
     * An offset at which it is not Sunday in the center, where shift centers are closed: 0 on
     * other days, else the offset to Monday early or to Saturday late (the flag lets Saturday in).
     */
    static int weekdayGmt() {
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        if (now.getDayOfWeek() != DayOfWeek.SUNDAY) {
            return 0;
        }
        // From noon on Sunday the offset moves the center into early Monday: at hour 15, +9 gives
        // local 00:00. Earlier on Sunday it moves the center into late Saturday: at hour 4, -5
        // gives local 23:00.
        return now.getHour() >= 12 ? 24 - now.getHour() : -(now.getHour() + 1);
    }

    static NrcDataRDB shift(String type, String[] window, int gmt) {
        NrcDataRDB center = TestSupport.center("C", "Center", "Lahore", "31.5", "74.3");
        center.setShiftType(type);
        center.setGmt(String.valueOf(gmt));
        // The window end is set as both morning end and evening end, so single and double shifts
        // read the same window.
        center.setMorningTime(window[0]);
        center.setMorningEndTime(window[1]);
        center.setEveningEndTime(window[1]);
        return center;
    }

    @Test
    public void openNowFollowsTheShiftTimes() {
        assertTrue(CenterUtils.isOpenNow(shift("single", openWindow(0), 0)));
        // The shift type is matched ignoring case, and the window is shifted by the center's own
        // offset.
        assertTrue(CenterUtils.isOpenNow(shift("Single", openWindow(5), 5)));
        assertFalse(CenterUtils.isOpenNow(shift("single", closedWindow(0), 0)));
        NrcDataRDB doubleShift = shift("double", openWindow(0), 0);
        // A double shift whose morning ends outside now stays open while the evening end still
        // covers now, and closes once the evening end moves back to the window start.
        doubleShift.setMorningEndTime(closedWindow(0)[0]);
        assertTrue(CenterUtils.isOpenNow(doubleShift));
        doubleShift.setEveningEndTime(openWindow(0)[0]);
        assertFalse(CenterUtils.isOpenNow(doubleShift));
        // A three-shift center counts as open even with a closed window; an empty type never does.
        assertTrue(CenterUtils.isOpenNow(shift("three", closedWindow(0), 0)));
        assertFalse(CenterUtils.isOpenNow(shift("", openWindow(0), 0)));
    }

    @Test
    public void saturdayNeedsTheFlagAndSundayOnlyTwentyFourHours() {
        // Trying every offset from -23 to 23 makes the center's local day run across Saturday and
        // Sunday whatever day the test runs. Three-shift centers are open on Saturday only with
        // the flag "1", and single shifts are closed on Sunday.
        for (int gmt = -23; gmt <= 23; gmt++) {
            DayOfWeek day = OffsetDateTime.now(ZoneOffset.UTC).plusHours(gmt).getDayOfWeek();
            NrcDataRDB allDay = shift("three", openWindow(gmt), gmt);
            allDay.setSaturdayOpen("0");
            assertEquals("24 hours at GMT" + gmt, day != DayOfWeek.SATURDAY, MapFragment.isRecordOpen(allDay));
            allDay.setSaturdayOpen("1");
            assertTrue(MapFragment.isRecordOpen(allDay));
            NrcDataRDB single = shift("single", openWindow(gmt), gmt);
            assertEquals("single at GMT" + gmt, day != DayOfWeek.SUNDAY, MapFragment.isRecordOpen(single));
        }
    }

    @Test
    public void mrvIsMarkedByItsTypeAndCountsOnlyWhenDatedToday() {
        NrcDataRDB van = shift("three", openWindow(0), 0);
        van.setLocationType("MRV");
        van.setUpdated(new Date());
        // The type text is returned as stored; a null record gives an empty type.
        assertEquals("MRV", CenterUtils.getLocationType(van));
        assertTrue(CenterUtils.isDateToday(van));
        // Updated one day earlier, or null, is not today.
        van.setUpdated(new Date(System.currentTimeMillis() - 86_400_000L));
        assertFalse(CenterUtils.isDateToday(van));
        van.setUpdated(null);
        assertFalse(CenterUtils.isDateToday(van));
        assertEquals("", CenterUtils.getLocationType(null));
    }

    @Test
    public void waitingTimeReadsInHoursAndMinutes() {
        // Minutes become hours and minutes: 135 gives 2 hours 15, 45.7 is cut to 45, empty or
        // non-numeric text gives 0, and -1 gives Unknown.
        String[][] cases = {{"135", "2 Hours, 15 Minutes "}, {"60", "1 Hour, 0 Minutes "}, {"45.7", "45 Minutes "},
                {"0", "0 Minute "}, {"", "0 Minute "}, {"soon", "0 Minute "}, {"-1", "Unknown"}};
        for (String[] c : cases) {
            NrcDataRDB center = shift("three", openWindow(0), 0);
            center.setAvgTime(c[0]);
            // The input is the failure message; both sides are trimmed because the formatted text
            // ends in a space.
            assertEquals(c[0], c[1].trim(), CenterUtils.formatDuration(center).trim());
        }
    }

    @Test
    public void radiusKeepsOnlyCentersWithinIt() throws Exception {
        TestSupport.freshDatabase();
        // FIVE_KM lies 0.045 degrees of latitude north of the query point, about 5 km. NO_PLACE
        // has unreadable coordinates and is never returned.
        TestSupport.store(TestSupport.center("NEAR", "Near", "Lahore", "31.5200", "74.3500"),
                TestSupport.center("FIVE_KM", "Five km", "Lahore", "31.5650", "74.3500"),
                TestSupport.center("NO_PLACE", "No place", "Lahore", "", "x"));
        AtomicReference<List<NrcDataRDB>> found = new AtomicReference<>();
        // The task takes latitude, longitude and radius as an Object array and reports through the
        // callback.
        new NearbyCentersTask(RuntimeEnvironment.getApplication(), found::set).execute(new Object[]{31.52, 74.35, 3});
        TestSupport.idleUntil(() -> found.get() != null);
        // A radius of 3 keeps only NEAR; the later radius of 6 also takes in FIVE_KM.
        assertEquals(1, found.get().size());
        assertEquals("NEAR", found.get().get(0).getLocationCode());
        // Clearing the result makes the next idleUntil wait for the second run instead of passing
        // at once.
        found.set(null);
        new NearbyCentersTask(RuntimeEnvironment.getApplication(), found::set).execute(new Object[]{31.52, 74.35, 6});
        TestSupport.idleUntil(() -> found.get() != null);
        assertEquals(2, found.get().size());
    }
}
