/*
 * Robolectric tests of the launch screen's two paths. On a first launch the onboarding pager is
 * shown, and Skip hands off to MainActivity. On a returning launch the splash image is shown, then
 * a progress dialog while the screen syncs with a local CenterServer, and the dialog is gone once
 * home is opened. The second test reads the synced rows only after the server is stopped.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.centers.CenterUtils;
import app.dialog.ProgressDialogFragment;
import pk.gov.elsatix.nrclocator.android.activity.MainActivity;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.activity.SplashActivity;
import pk.gov.elsatix.rahbar.android.R;
import preferences.AppPreferences;
import server.CenterServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh database, so the four active rows asserted later come only
        // from what this test stores and syncs.
        TestSupport.freshDatabase();
    }

    @Test
    public void firstLaunchShowsOnboardingAndSkipOpensHome() throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist before
        // they are looked up.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPagerOnBoarding);
        TextView button = activity.findViewById(R.id.textViewGetStarted);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Get Started on the first page advances the pager instead of leaving, and the page change
        // is awaited on the looper.
        activity.findViewById(R.id.constraintLayoutGetStarted).performClick();
        TestSupport.idleUntil(() -> pager.getCurrentItem() == 1);
        // Settling the pager's scroll lets the button label reflect page 1, where the test expects
        // "Next".
        pager.computeScroll();
        assertEquals("Next", button.getText().toString());
        activity.findViewById(R.id.constraintLayoutSkip).performClick();
        // The onboarding flag is asserted at once, while the start of MainActivity is only awaited
        // after it.
        assertTrue(AppPreferences.getInstance().hasCompletedOnboarding());
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningLaunchSyncsCentersAndQueueTimesThenOpensHome() throws Exception {
        // Marking onboarding done makes this a returning launch, so the pager is skipped.
        AppPreferences.getInstance().setOnboardingDone(true);
        NrcDataRDB old = TestSupport.center("LHR-001", "Old Gulberg", "Lahore", "31.5", "74.3");
        // A stored center with an older sync date gives the sync a local row that the server's
        // answer is expected to rename and give a wait time.
        old.setSynDate(CenterUtils.parseDateTime("2026-11-30 10:00:00"));
        TestSupport.store(old);
        CenterServer server = TestSupport.startServer();
        try {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The splash image and version label are read straight after setup, before any idling.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewSplash).getVisibility());
            assertEquals("Version 2.0", ((TextView) activity.findViewById(R.id.textViewVersion)).getText().toString());
            // Two seconds of main-looper time are enough for the progress dialog, found by its
            // class-name tag, to be showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getName()));
            TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // Once home has been started, the dialog fragment must be gone.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getName()));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running for the
            // next test.
            server.stop();
        }
        NrcDataRDB gulberg = TestSupport.dao(dao -> dao.getByLocationCode("LHR-001"));
        assertEquals("Gulberg Center", gulberg.getLocationName());
        assertEquals("15", gulberg.getAvgTime());
        // After the sync the center table holds four active rows: the renamed local one plus those
        // the server added.
        assertEquals(4, (int) TestSupport.dao(dao -> dao.getActiveCount()));
    }
}
