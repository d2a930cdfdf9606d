/*
 * Builds an AlertDialog from values that the setters store in plain fields. onCreateDialog reads
 * them when the dialog is created, so they must be set before the fragment is shown. Subclasses
 * fill them in their constructors and may override onCreateDialog to set more values before
 * calling super. Nothing here stores the values in the fragment's arguments or saved state.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Alert with a title, a message and up to two buttons, each with its own listener.
 */
public class ConfirmDialogFragment extends DialogFragment {
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Protected so subclasses can pick language-specific texts; the default 0, like any value
     * other than 1, keeps the normal layout direction.
     */
    protected int language;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * 1 lays the dialog out right to left for Urdu.
     */
    public void setLanguage(int language) {
        this.language = language;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button is always added, even when its text is null.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener);
        // A one-button dialog just leaves negativeText null.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        AlertDialog dialog = builder.create();
        // Applied to the window's decor view after create(), so the title, message and buttons all
        // mirror.
        if (language == 1) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        return dialog;
    }
}
