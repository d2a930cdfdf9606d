/*
 * Cursor-backed row adapter. CursorAdapter calls newView when it needs a fresh row and bindView to
 * fill a row for the cursor's current position, so one row stands for one cursor record.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import pk.gov.elsatix.rahbar.android.R;

/**
 * Search suggestion rows: the suggest_text_1 column in titleTextView; a tap on a row goes to the
 * given click listener.
 */
public class SuggestionsAdapter extends CursorAdapter {
    private final View.OnClickListener rowClickListener;

    public SuggestionsAdapter(Context context, Cursor cursor, boolean autoRequery, View.OnClickListener rowClickListener) {
        super(context, cursor, autoRequery);
        this.rowClickListener = rowClickListener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.row_suggestion, parent, false);
        // The listener is attached once per inflated row, not on every bind, so recycled rows keep
        // it. It receives the row view, not a cursor position.
        row.setOnClickListener(rowClickListener);
        return row;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView title = view.findViewById(R.id.titleTextView);
        // The column is looked up by name on every bind; a cursor without a suggest_text_1 column
        // throws IllegalArgumentException.
        title.setText(cursor.getString(cursor.getColumnIndexOrThrow("suggest_text_1")));
    }
}
