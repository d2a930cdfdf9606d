/*
 * Owns the local SQLCipher database of centers. init opens or creates sites.db, ensures
 * SiteAddressTable exists and caches its rows as Center objects. getAllCenters then serves copies
 * of that cache, while querySuggestions runs a live prefix query on city names and returns the raw
 * cursor. Both need init to have run first: before that, getAllCenters throws NullPointerException
 * and a non-empty querySuggestions call reaches a null database.
 */
package pk.gov.elsatix.nrclocator.android.data;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.sqlcipher.database.SQLiteDatabase;

public final class CenterManager {

    public interface FetchCallback {
    }

    public interface SearchCallback {
    }

    private static final String TAG = "CenterManager";
    private static CenterManager sSharedInstance;
    private Context mContext = null;
    private SQLiteDatabase mDatabase;
    /**
     * Replaced as a whole by each init call and otherwise never modified; readers only ever get
     * copies.
     */
    private List<Center> allCenters;
    private List<String> allCities;

    private CenterManager() {

    }

    /**
     * @return the singleton instance of CenterManager.
     */
    public static CenterManager getInstance() {
        // Created on the first call; every later call returns the same object.
        if (sSharedInstance == null) {
            sSharedInstance = new CenterManager();
        }
        return sSharedInstance;
    }

    /**
     * Opens the site database, creating SiteAddressTable when it is missing, and loads every
     * center from it. Must run, from the Application, before any other call.
     */
    public void init(Context context) {
        mContext = context;
        // The native SQLCipher libraries must be loaded before any database is opened, so this
        // comes first.
        SQLiteDatabase.loadLibs(context);
        File file = context.getDatabasePath("sites.db");
        // Creates the databases directory when absent so the open below has a parent to write
        // into; a false result for an existing directory is ignored.
        file.getParentFile().mkdirs();
        mDatabase = SQLiteDatabase.openOrCreateDatabase(file, "", null);
        // IF NOT EXISTS lets this run on every init: an existing table and its rows stay
        // untouched, so editing this column list does not alter a table created earlier.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS SiteAddressTable (" + ColumnNames.ID + " INTEGER PRIMARY KEY, "
                + ColumnNames.CENTER_ID + " INTEGER, " + ColumnNames.REGION + " TEXT, " + ColumnNames.MEGA_TYPE + " TEXT, "
                + ColumnNames.CITY + " TEXT, " + ColumnNames.ADDRESS + " TEXT, " + ColumnNames.CENTER_TYPE + " TEXT, "
                + ColumnNames.LATITUDE + " REAL, " + ColumnNames.LONGITUDE + " REAL, " + ColumnNames.PHONE_NUMBER + " TEXT, "
                + ColumnNames.CENTER_NAME + " TEXT, " + ColumnNames.STATUS + " TEXT, " + ColumnNames.GENDER + " TEXT, "
                + ColumnNames.TIMING + " TEXT, " + ColumnNames.SHIFTS + " TEXT, " + ColumnNames.DURATION + " TEXT, "
                + ColumnNames.OPEN_STATURDAY + " TEXT)");
        // A fresh list each time, so a second init reloads the centers rather than appending
        // duplicates, though it also opens the database again.
        allCenters = new ArrayList<>();
        // try-with-resources closes the cursor even if a Center constructor throws; SELECT * is
        // enough because Center finds columns by name.
        try (Cursor cursor = mDatabase.rawQuery("SELECT * FROM SiteAddressTable", null)) {
            while (cursor.moveToNext()) {
                allCenters.add(new Center(cursor));
            }
        }
    }

    public List<Center> getAllCenters() {
        // Throws NullPointerException before init; otherwise it returns a new list, so callers may
        // sort or filter it freely, while the Center objects inside are shared.
        Objects.requireNonNull(allCenters);
        return new ArrayList<>(allCenters);
    }

    /**
     * Get suggestions-i.e. list of cities that match the query parameters.
     *
     * @param constraint the query parameter
     */
    public Cursor querySuggestions(String[] constraint) {
        // Returns null for a null or empty array; only the first element is used as the filter.
        if (constraint == null || constraint.length <= 0) {
            return null;
        }
        // The aliases _id, suggest_text_1 and suggest_intent_data_id follow Android's
        // search-suggestion column names. GROUP BY city yields one row per city, with the id taken
        // by SQLite from one row of that group. Rows whose status is exactly 'Closed'
        // (case-sensitive) are dropped, and so are rows with NULL status, since NULL != 'Closed'
        // is not true.
        String query = "SELECT " + ColumnNames.ID + " as _id, " + ColumnNames.CITY + " as suggest_text_1, "
                + ColumnNames.ID + " as suggest_intent_data_id FROM SiteAddressTable WHERE " + ColumnNames.CITY
                + " LIKE ? AND " + ColumnNames.STATUS + " != 'Closed'  GROUP BY " + ColumnNames.CITY;
        // The text is bound as a parameter with % appended, giving a prefix match: "Kar" becomes
        // "Kar%" and matches any city starting with those letters, ignoring ASCII case; a % or _
        // typed by the user also acts as a wildcard. The caller must close the returned cursor.
        return mDatabase.rawQuery(query, new String[]{constraint[0] + "%"});
    }
}
