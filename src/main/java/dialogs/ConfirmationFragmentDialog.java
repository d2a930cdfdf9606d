/*
 * Two-button ConfirmDialogFragment whose buttons each report a SortMode to the Listener. The
 * positive button gives AVERAGE_TIME_WISE and the negative one DISTANCE_WISE. Button labels come
 * from string resources chosen by language when the dialog is created.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import app.dialog.ConfirmDialogFragment;
import pk.gov.elsatix.rahbar.android.R;

/**
 * Asks how the nearest center is chosen: by average waiting time or by distance.
 */
public class ConfirmationFragmentDialog extends ConfirmDialogFragment {

    public enum SortMode {
        AVERAGE_TIME_WISE,
        DISTANCE_WISE
    }

    public interface Listener {
        void onSortModeSelected(SortMode sortMode);
    }

    private Listener listener;

    public ConfirmationFragmentDialog(String title, String text) {
        setTitle(title);
        setMessage(text);
        // The listener field is read when a button is pressed, so setListener may run after
        // construction but must run before a tap, or the tap throws NullPointerException.
        setPositiveListener((dialog, which) -> listener.onSortModeSelected(SortMode.AVERAGE_TIME_WISE));
        setNegativeListener((dialog, which) -> listener.onSortModeSelected(SortMode.DISTANCE_WISE));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set here rather than in the constructor because getString needs the fragment attached to
        // a context. They must be set before super, which reads them.
        setPositiveText(getString(language == 1 ? R.string.sort_average_time_urdu : R.string.sort_average_time));
        setNegativeText(getString(language == 1 ? R.string.sort_distance_urdu : R.string.sort_distance));
        return super.onCreateDialog(savedInstanceState);
    }
}
