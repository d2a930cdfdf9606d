/*
 * Reformats an editable field as the user types. While the text is shorter than the pattern, it
 * strips every dash and reinserts one at index 5 and at index 13, provided the pattern has no '#'
 * there and the text reaches past that index. beforeTextChanged flags deletions so they are left
 * as typed, and a flag blocks re-entry from the watcher's own edits.
 */
package app.centers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that auto formats entry by inserting dashes at
 * positions 5 and 13 unless the pattern has a '#' there.
 */

public class DashFormatWatcher implements TextWatcher {
    private final String pattern;
    private boolean formatting = false;
    private boolean deleting = false;

    public DashFormatWatcher(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void afterTextChanged(Editable text) {

        // The edits below retrigger this watcher, so the formatting flag stops recursion;
        // deletions skip reformatting so that a backspace over a dash isn't undone.
        if (formatting || deleting) {
            return;
        }
        formatting = true;

        // For a 15-character pattern with dashes at 5 and 13, typing the sixth digit of "123456"
        // gives "12345-6". The pattern must be at least 14 characters long for the charAt calls.
        if (text.length() < pattern.length()) {
            for (int i = text.length() - 1; i >= 0; i--) {
                if (text.charAt(i) == '-') {
                    text.replace(i, i + 1, "");
                }
            }

            if (pattern.charAt(5) != '#' && text.length() > 5) {
                text.insert(5, "-");
            }
            if (pattern.charAt(13) != '#' && text.length() > 13) {
                text.insert(13, "-");
            }
        }

        formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start,
                                  int count, int after) {
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence text, int start,
                              int before, int count) {
    }
}
