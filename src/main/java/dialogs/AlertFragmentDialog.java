package dialogs;

import app.dialog.ConfirmDialogFragment;

/**
 * Alert with one button; the button asks the listener to go on.
 */
public class AlertFragmentDialog extends ConfirmDialogFragment {

    public interface Listener {
        void onRetryRequested();
    }

    private Listener listener;

    public AlertFragmentDialog(String title, String text, String button) {
        setTitle(title);
        setMessage(text);
        setPositiveText(button);
        // The listener is read only on the tap, so setListener must be called before the button
        // can be pressed.
        setPositiveListener((dialog, which) -> listener.onRetryRequested());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
