/*
 * Process-wide singleton that tracks at most one progress fragment and one MessageDialog. show and
 * showDialog each close the previous dialog of their kind first, so repeated calls replace it
 * rather than stack. Dialogs from showAlert are not tracked, so neither dismiss nor later calls
 * close them.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ProgressDialogFragment;

/**
 * Shows the app's progress spinner and its message dialogs, one of each at a time.
 */
public class DialogHelper {
    private static final DialogHelper instance = new DialogHelper();
    private ProgressDialogFragment progressDialog;
    private MessageDialog messageDialog;

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        return instance;
    }

    public void show(Activity activity) {
        hide();
        progressDialog = new ProgressDialogFragment();
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException.
        progressDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), ProgressDialogFragment.class.getName());
    }

    public void hide() {
        if (progressDialog != null) {
            // Allowing state loss lets hide run after the activity has saved its state without an
            // IllegalStateException.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    public void showAlert(Context context, String iconType, String title, String message, String button) {
        new MessageDialog(context, iconType, title, message, button, null, null).show();
    }

    public void showDialog(Activity activity, String iconType, String title, String message,
                           String positive, String negative, MessageDialog.Listener listener) {
        dismiss(activity);
        messageDialog = new MessageDialog(activity, iconType, title, message, positive, negative, listener);
        messageDialog.show();
    }

    /**
     * Closes the message dialog, unless its activity is already finishing and takes it along.
     */
    public void dismiss(Activity activity) {
        if (messageDialog != null && !activity.isFinishing()) {
            messageDialog.dismiss();
        }
        // Cleared even when no dismiss happened, so a finishing activity's dialog is not kept
        // referenced.
        messageDialog = null;
    }
}
