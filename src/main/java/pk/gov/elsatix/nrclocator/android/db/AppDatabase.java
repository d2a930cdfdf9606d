/*
 * Builds the Room database file nrc_locator.db once per process and hands out that same instance
 * and its DAO afterwards.
 */
package pk.gov.elsatix.nrclocator.android.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.nrc.data.NrcDataDao;

/**
 * The app's Room database holding the nrc_data table; one instance per process.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the cached instance never holds on to an
            // Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "nrc_locator.db").build();
        }
        return instance;
    }

    public abstract NrcDataDao getDao();
}
