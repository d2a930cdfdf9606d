/*
 * Supplies the runtime parts Room needs for AppDatabase. The open helper's delegate creates or
 * drops the nrc_data table, and on open it keeps the connection and starts the invalidation
 * tracker. The tracker watches nrc_data, clearAllTables empties it, and getDao builds the DAO on
 * first use.
 */
package pk.gov.elsatix.nrclocator.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.nrc.data.NrcDataDao;
import app.nrc.data.NrcDataDaoImpl;

/**
 * The half of AppDatabase that Room's annotation processor generates, written by hand: the
 * nrc_data schema, its open helper and invalidation tracker, and the DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Stored in room_master_table on creation and passed to RoomOpenHelper as both the expected
     * and the legacy hash, so Room compares the stored value with it when the database opens.
     */
    private static final String IDENTITY_HASH = "nrc_data_v1";
    /**
     * volatile so the double-checked creation in getDao publishes a fully built DAO to other
     * threads.
     */
    private volatile NrcDataDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1, which Room compares with the version stored in the file to decide
        // between creating and migrating.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // locationCode is the only NOT NULL column and the primary key, so the table holds
                // at most one row per location code.
                db.execSQL("CREATE TABLE IF NOT EXISTS `nrc_data` (`provinceName` TEXT, `divisionName` TEXT, `districtName` TEXT, `tehsilName` TEXT, `locationName` TEXT, `locationCode` TEXT NOT NULL, `photo` TEXT, `thumb` TEXT, `avgTime` TEXT, `curTokenNo` TEXT, `firstToken` INTEGER, `lastToken` INTEGER, `rptdate` INTEGER, `updated` INTEGER, `morningTime` TEXT, `eveningTime` TEXT, `nightTime` TEXT, `additionalAddress` TEXT, `phone` TEXT, `locationType` TEXT, `status` TEXT, `latitude` TEXT, `longitude` TEXT, `rhocode` TEXT, `ate` TEXT, `atn` TEXT, `de` TEXT, `qlen` TEXT, `synDate` INTEGER, `shiftType` TEXT, `morningEndTime` TEXT, `eveningEndTime` TEXT, `nightEndTime` TEXT, `gender` TEXT, `saturdayOpen` TEXT, `procesingType` TEXT, `city` TEXT, `cityUrdu` TEXT, `additionalAddressLocal` TEXT, `locationNameUrdu` TEXT, `gmt` TEXT, PRIMARY KEY(`locationCode`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row for the fixed id, so running
                // creation again replaces the hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `nrc_data`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the tracker is set up, so the tracker and later
                // queries use this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "nrc_data");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Deletes the rows but keeps the table and the master row, so the schema and its hash stay
        // valid.
        db.execSQL("DELETE FROM `nrc_data`");
    }

    @Override
    public NrcDataDao getDao() {
        // The unlocked read skips the lock once the DAO exists. The second check inside the lock
        // stops two threads that both saw null from each creating one.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new NrcDataDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
