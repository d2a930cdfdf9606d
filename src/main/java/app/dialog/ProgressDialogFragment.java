/*
 * DialogFragment whose dialog holds only an indeterminate ProgressBar; it stays up until whoever
 * showed the fragment dismisses it.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Spinner shown while work runs; the user cannot dismiss it.
 */
public class ProgressDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set on the fragment, so the back key and outside taps are both blocked and only an
        // explicit dismiss closes it.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
