/*
 * Drives MainActivity's ViewPager to the CNIC page and the tracking page, types input and presses
 * each page's button. Every outcome is read from the ConfirmDialogFragment looked up by its
 * class-name tag. Valid input shows an "SMS CHARGES" dialog, whose positive button starts an sms:
 * intent. Invalid length or a missing SMS app shows a message instead. The last test calls
 * DashFormatWatcher's callbacks directly, the way an EditText would.
 */
package verification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.centers.DashFormatWatcher;
import app.dialog.ConfirmDialogFragment;
import pk.gov.elsatix.nrclocator.android.activity.MainActivity;
import pk.gov.elsatix.rahbar.android.R;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Resets the database singleton before the activity is built, so no centers stored by an
        // earlier test leak in.
        TestSupport.freshDatabase();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is already true, so the polling loop is skipped and only the final idle()
        // runs the pending main-looper tasks.
        TestSupport.idleUntil(() -> true);
    }

    private Fragment page(int position) throws Exception {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position, false);
        TestSupport.idleUntil(() -> true);
        // Looks the page up by the tag FragmentPagerAdapter gives its fragments,
        // "android:switcher:<pager id>:<position>".
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
    }

    /**
     * Appends one character at a time so the field's text watcher runs after every keystroke, as
     * when a user types; a single setText would trigger it only once.
     */
    private static void type(EditText input, String text) {
        for (char c : text.toCharArray()) {
            input.append(String.valueOf(c));
        }
    }

    /**
     * Waits for the dialog fragment to be added, then returns its AlertDialog. Each call looks it
     * up afresh, so it returns whichever dialog currently holds that tag.
     */
    private AlertDialog dialog() throws Exception {
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()) != null);
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());
        return (AlertDialog) shown.getDialog();
    }

    private String dialogMessage() throws Exception {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private Intent confirmCharges() throws Exception {
        assertEquals("SMS CHARGES", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
        // Returns null if confirming started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cnicOfThirteenDigitsOpensTheSmsAppAddressedTo7000() throws Exception {
        Fragment cnic = page(2);
        EditText input = cnic.getView().findViewById(R.id.cnicEditText);
        type(input, "3520212345671");
        // Thirteen digits get dashes after the 5th and 12th: "35202" "-" "1234567" "-" "1".
        assertEquals("35202-1234567-1", input.getText().toString());
        cnic.getView().findViewById(R.id.cnicButton).performClick();
        Intent sms = confirmCharges();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:7000", sms.getDataString());
        // The message body holds only the digits, with the display dashes stripped.
        assertEquals("3520212345671", sms.getStringExtra("sms_body"));
    }

    @Test
    public void cnicOfOtherLengthAsksForAValidOne() throws Exception {
        Fragment cnic = page(2);
        // Nine digits instead of thirteen triggers the validation message.
        type(cnic.getView().findViewById(R.id.cnicEditText), "352021234");
        cnic.getView().findViewById(R.id.cnicButton).performClick();
        assertEquals("Please enter a valid 13-digit CNIC number.", dialogMessage());
    }

    @Test
    public void cnicWithoutAnSmsAppShowsTheFailure() throws Exception {
        // With checkActivities on, Robolectric throws when no activity resolves the intent, which
        // is the path the app reports as an SMS failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Fragment cnic = page(2);
        type(cnic.getView().findViewById(R.id.cnicEditText), "3520212345671");
        cnic.getView().findViewById(R.id.cnicButton).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
        // The failure is shown in a dialog found under the same fragment tag.
        assertEquals("SMS failed, please try again later.", dialogMessage());
    }

    @Test
    public void trackingNumberWithUrduSwitchGoesTo8400WithSuffix() throws Exception {
        Fragment tracking = page(3);
        type(tracking.getView().findViewById(R.id.trackingEditText), "AB1234567890");
        ((SwitchButton) tracking.getView().findViewById(R.id.urduSwitch)).performClick();
        tracking.getView().findViewById(R.id.trackingButton).performClick();
        Intent sms = confirmCharges();
        assertEquals("sms:8400", sms.getDataString());
        assertEquals("AB1234567890-u", sms.getStringExtra("sms_body"));
    }

    @Test
    public void trackingNumberOfOtherLengthAsksForAValidOne() throws Exception {
        Fragment tracking = page(3);
        // Seven characters instead of twelve triggers the validation message.
        type(tracking.getView().findViewById(R.id.trackingEditText), "AB12345");
        tracking.getView().findViewById(R.id.trackingButton).performClick();
        assertEquals("Please enter a valid 12-character tracking number.", dialogMessage());
    }

    @Test
    public void dashesGoAtFiveAndThirteenUnlessThePatternHasAHashAndDeletionsStayAlone() {
        DashFormatWatcher watcher = new DashFormatWatcher("#####-#######-#");
        Editable text = new SpannableStringBuilder();
        for (char c : "1234512345671".toCharArray()) {
            // Reports an insertion of one character at the end, as an EditText would before each
            // keystroke.
            watcher.beforeTextChanged(text, text.length(), 0, 1);
            text.append(c);
            watcher.afterTextChanged(text);
        }
        assertEquals("12345-1234567-1", text.toString());
        // Reports deleting the dash at index 5. The watcher leaves the text as edited, so the
        // digits close up and the later dash moves from index 13 to 12.
        watcher.beforeTextChanged(text, 5, 1, 0);
        text.delete(5, 6);
        watcher.afterTextChanged(text);
        assertEquals("123451234567-1", text.toString());
        DashFormatWatcher noDashes = new DashFormatWatcher("###############");
        Editable plain = new SpannableStringBuilder("123456789012");
        // This pattern has no dash, so the watcher leaves the text unchanged.
        noDashes.afterTextChanged(plain);
        assertEquals("123456789012", plain.toString());
    }
}
