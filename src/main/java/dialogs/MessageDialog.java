/*
 * AlertDialog configured entirely in its constructor and made non-cancelable, so its buttons are
 * the only way to close it.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert that reports its buttons to a Listener: the positive one as onConfirm, the negative one
 * as cancel.
 */
public class MessageDialog extends AlertDialog {

    public interface Listener {
        void onConfirm();

        void cancel();
    }

    public MessageDialog(Context context, String iconType, String title, String message,
                         String positive, String negative, Listener listener) {
        super(context);
        // Any non-null iconType gives the same system alert icon; its value is never read.
        if (iconType != null) {
            setIcon(android.R.drawable.ic_dialog_alert);
        }
        setTitle(title);
        setMessage(message);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, positive, (dialog, which) -> {
            // With a null listener the positive button only closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        });
        if (negative != null) {
            // Added only when there is text. The handler does not check for null, so passing
            // negative text requires a listener.
            setButton(BUTTON_NEGATIVE, negative, (dialog, which) -> listener.cancel());
        }
    }
}
