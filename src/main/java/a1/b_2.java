package a1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Kept under its short name so the DAO's 246 column look-ups stay as written; hands on to Room's CursorUtil.
 */
public final class b_2 {
    /**
     * Throws an exception when the cursor has no column of that name.
     */
    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
