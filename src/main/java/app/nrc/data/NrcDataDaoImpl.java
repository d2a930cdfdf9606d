/*
 * Keeps the nrc_data table of a Room database in step with NrcDataRDB objects and answers lookups
 * over it. The constructor prepares two write statements: a batch INSERT OR REPLACE that insertAll
 * runs in one transaction, and a reusable UPDATE keyed on locationCode that updateLocation fills.
 * Each read binds its arguments to a pooled RoomSQLiteQuery, runs it and copies the rows into
 * strings, counts or new entities, then closes the cursor and releases the query in a finally
 * block. getTehsilSuggestions is the exception and returns its cursor open. Date fields travel as
 * Long values through NrcDataConverters in both directions.
 */
package app.nrc.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

/**
 * Holds no state beyond the database and two prepared statements, all final and set in the
 * constructor. Each method that runs SQL, except getTehsilSuggestions, first calls
 * assertNotSuspendingTransaction. Room uses that call to throw when a blocking call comes from a
 * coroutine context inherited from a suspending transaction, so such a call fails before any SQL
 * runs.
 */
public final class NrcDataDaoImpl implements NrcDataDao {
    /**
     * The database every statement and query here runs against. insertAll and updateLocation also
     * use it to begin, mark and end their transactions, and both statement objects are built on
     * it, so they compile their SQL against this same database.
     */
    private final RoomDatabase __db;

    /**
     * Insert helper built from createQuery and bind in the constructor, and used only by
     * insertAll. On each call it acquires one compiled statement, binds and executes it once per
     * entity in the list, then releases it, so the INSERT text is not recompiled for every row.
     */
    private final EntityInsertionAdapter<NrcDataRDB> __insertionAdapterOfNrcDataRDB;

    /**
     * A SharedSQLiteStatement that holds the fixed UPDATE text; nothing maps an NrcDataRDB onto
     * it. updateLocation acquires it, binds all sixteen placeholders from its own arguments, runs
     * it and hands it back with release.
     */
    private final SharedSQLiteStatement __updateAdapterOfNrcDataRDB;

    /**
     * Stores the database and defines the two statements as anonymous subclasses. Their
     * createQuery methods are not called here, because Room compiles a shared statement only when
     * it is first acquired, so building the DAO does no database work.
     */
    public NrcDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous EntityInsertionAdapter whose two overrides together describe one row.
        // createQuery gives the INSERT text, and Room calls bind once for each element of the list
        // that insertAll passes in.
        this.__insertionAdapterOfNrcDataRDB = new EntityInsertionAdapter<NrcDataRDB>(__db) {
            // Returns a constant, so every insert batch uses the same statement text and Room can
            // reuse the compiled statement between batches.
            @Override
            public String createQuery() {
                // The column list, the 41 placeholders and the index numbers used in bind must stay
                // in step: placeholder n receives the nth column named here. Adding, removing or
                // reordering a column means editing this string and every later index in bind
                // together, or values land in the wrong columns. OR REPLACE makes a row that
                // clashes with an existing one on a unique or primary key replace it whole instead
                // of failing. Reloading the same offices therefore rewrites them rather than
                // aborting the batch.
                return "INSERT OR REPLACE INTO `nrc_data` (`provinceName`,`divisionName`,`districtName`,`tehsilName`,`locationName`,`locationCode`,`photo`,`thumb`,`avgTime`,`curTokenNo`,`firstToken`,`lastToken`,`rptdate`,`updated`,`morningTime`,`eveningTime`,`nightTime`,`additionalAddress`,`phone`,`locationType`,`status`,`latitude`,`longitude`,`rhocode`,`ate`,`atn`,`de`,`qlen`,`synDate`,`shiftType`,`morningEndTime`,`eveningEndTime`,`nightEndTime`,`gender`,`saturdayOpen`,`procesingType`,`city`,`cityUrdu`,`additionalAddressLocal`,`locationNameUrdu`,`gmt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }


            // Fills all 41 placeholders from one entity by position, using one rule for every
            // field. A null getter result becomes SQL NULL through bindNull, and anything else is
            // bound as it is, so no default ever replaces a missing value. Text fields use
            // bindString. The five Date fields are first turned into a Long by
            // NrcDataConverters.dateToTimestamp and bound with bindLong, or bound as NULL when
            // that Long is null.
            @Override
            public void bind(SupportSQLiteStatement stmt, NrcDataRDB value) {
                // Index 1 is provinceName, the first column named in createQuery. The null test
                // comes first because bindString takes only a non-null value; every other text
                // field below follows the same two-way branch.
                if (value.getProvinceName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getProvinceName());
                }
                if (value.getDivisionName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDivisionName());
                }
                if (value.getDistrictName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDistrictName());
                }
                if (value.getTehsilName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTehsilName());
                }
                if (value.getLocationName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLocationName());
                }
                // locationCode, index 6, is bound like any other text, yet it is the key that
                // updateLocation and getByLocationCode match with = ?. A row stored with a NULL
                // code cannot be reached by either method, because NULL never compares equal to
                // anything, not even to a bound NULL.
                if (value.getLocationCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocationCode());
                }
                if (value.getPhoto() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhoto());
                }
                if (value.getThumb() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getThumb());
                }
                // avgTime (index 9) and curTokenNo (index 10) are Strings in the entity and are
                // stored as given. No numeric conversion happens here, unlike the Date fields that
                // follow.
                if (value.getAvgTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAvgTime());
                }
                if (value.getCurTokenNo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCurTokenNo());
                }
                // firstToken, index 11, is the first of the Date fields. The converter result goes
                // into a boxed Long so that null can be told apart from a value. A null Date, or
                // any Date for which the converter returns null, is stored as NULL.
                final Long _tmp = NrcDataConverters.dateToTimestamp(value.getFirstToken());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
                // lastToken, index 12, follows the same pattern with its own final temporary, so
                // each date's Long is checked on its own.
                final Long _tmp_1 = NrcDataConverters.dateToTimestamp(value.getLastToken());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_1);
                }
                // rptdate, index 13, is another converted Date. Every full-row query reads it back
                // through timestampToDate.
                final Long _tmp_2 = NrcDataConverters.dateToTimestamp(value.getRptdate());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_2);
                }
                // updated, index 14, is the fourth Date field, so indices 11 to 14 are all dates.
                // If a column in createQuery moved, a Long could be paired with a text column
                // here, and SQLite's loose typing would store it without complaint.
                final Long _tmp_3 = NrcDataConverters.dateToTimestamp(value.getUpdated());
                if (_tmp_3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_3);
                }
                // Text fields resume from index 15. morningTime, eveningTime and nightTime are
                // Strings in the entity and are copied unchanged, unlike the converted Date fields
                // just above.
                if (value.getMorningTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMorningTime());
                }
                if (value.getEveningTime() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEveningTime());
                }
                if (value.getNightTime() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNightTime());
                }
                if (value.getAdditionalAddress() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAdditionalAddress());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPhone());
                }
                // locationType, index 20, is stored as given. Many reads keep a row only when
                // LOWER(locationType) is 'nrc', so 'NRC' and 'Nrc' qualify too. NULL or any other
                // value leaves the row out of those reads.
                if (value.getLocationType() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLocationType());
                }
                // status, index 21, is also stored unchanged. Every read except getLastSyncDate
                // and getByLocationCode compares LOWER(status) with 'y'. A row saved with 'Y'
                // therefore passes that filter, and one saved with NULL never does.
                if (value.getStatus() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getStatus());
                }
                // latitude and longitude (indices 22 and 23) are Strings in the entity and go
                // through bindString, so no parsing of their contents happens on the way in.
                if (value.getLatitude() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLongitude());
                }
                // rhocode, index 24, is the column that getByRhoCode matches with LIKE and that
                // updateLocation can overwrite.
                if (value.getRhocode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getRhocode());
                }
                // ate, atn, de and qlen (indices 25 to 28) follow the same text rule. qlen is also
                // one of the fifteen columns that updateLocation rewrites.
                if (value.getAte() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getAte());
                }
                if (value.getAtn() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getAtn());
                }
                if (value.getDe() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getDe());
                }
                if (value.getQlen() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getQlen());
                }
                // synDate, index 29, is the fifth and last Date field. getLastSyncDate returns the
                // max of this column, and max skips NULLs, so rows inserted without a synDate do
                // not affect its result.
                final Long _tmp_4 = NrcDataConverters.dateToTimestamp(value.getSynDate());
                if (_tmp_4 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_4);
                }
                // shiftType and the three EndTime fields (indices 30 to 33) are text and are
                // handled exactly like morningTime and the other Time fields at indices 15 to 17.
                if (value.getShiftType() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getShiftType());
                }
                if (value.getMorningEndTime() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getMorningEndTime());
                }
                if (value.getEveningEndTime() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getEveningEndTime());
                }
                if (value.getNightEndTime() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getNightEndTime());
                }
                // gender, saturdayOpen and procesingType (indices 34 to 36) are text as well, each
                // bound or nulled independently of the others.
                if (value.getGender() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getGender());
                }
                if (value.getSaturdayOpen() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getSaturdayOpen());
                }
                if (value.getProcesingType() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getProcesingType());
                }
                // city, index 37, feeds getCities, getByCity, getCountByCity and search. A row
                // stored with a NULL city is dropped by getCities and search and can never match
                // the other two.
                if (value.getCity() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getCity());
                }
                // cityUrdu, index 38, plays the same part for getUrduCities, getByCityUrdu and
                // getCountByCityUrdu. search also requires it to be non-null, so a row needs both
                // city and cityUrdu set to be found there.
                if (value.getCityUrdu() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getCityUrdu());
                }
                // additionalAddressLocal and locationNameUrdu (indices 39 and 40) are two of the
                // seven columns that search matches its text against.
                if (value.getAdditionalAddressLocal() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getAdditionalAddressLocal());
                }
                if (value.getLocationNameUrdu() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getLocationNameUrdu());
                }
                // gmt, index 41, is the last position. Every position is either bound or nulled on
                // every call, so no value from the entity bound before this one can carry over
                // into this row.
                if (value.getGmt() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getGmt());
                }
            }
        };
        // The statement used by updateLocation. SharedSQLiteStatement compiles the text once and
        // hands out that same statement while it is free. If it is already in use when acquired, a
        // new one is made for that call, so two updates running together do not share bindings.
        this.__updateAdapterOfNrcDataRDB = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets 15 columns and matches on locationCode. Every column not listed, such as
                // provinceName, photo, rptdate, updated or synDate, keeps its stored value. The
                // order of the SET list, not the parameter order of updateLocation, fixes which
                // index each value is bound to.
                return "UPDATE nrc_data SET locationName = ?, avgTime = ?, curTokenNo = ?, firstToken = ?, lastToken=?, qlen=?, latitude=?, longitude=?, city=?, cityUrdu=?, additionalAddressLocal=?, locationNameUrdu=?, gmt=?, rhocode=?, status=? WHERE locationCode = ?";
            }
        };
    }

    /**
     * Returns an empty list, so no converter classes are declared to Room for this DAO. The Date
     * handling in this file calls the static methods of NrcDataConverters directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes the whole list in one transaction. Entities are bound and executed in list order, and
     * setTransactionSuccessful is reached only when all of them succeed, so an exception on any
     * element also undoes the rows written before it. The result holds one row ID per element in
     * the same order. A list of three entities yields a three-element array; an empty list inserts
     * nothing and yields an empty array.
     */
    @Override
    public long[] insertAll(ArrayList<NrcDataRDB> nrcdataList) {
        // Checked before beginTransaction, so a call from a suspending transaction's context
        // throws before this method opens any transaction.
        __db.assertNotSuspendingTransaction();
        // Begun outside the try, so the endTransaction in finally runs only for a transaction that
        // was actually started.
        __db.beginTransaction();
        try {
            // Acquires the shared insert statement, runs bind and one insert for each element, and
            // releases the statement before returning the collected IDs.
            long[] _result = __insertionAdapterOfNrcDataRDB.insertAndReturnIdsArray(nrcdataList);
            // Reached only after every insert has returned. An exception above skips this line,
            // and the finally block then ends the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ends the transaction on every path: it commits when marked successful and rolls back
            // otherwise. Inside an enclosing transaction it only nests, and the outer transaction
            // decides the outcome.
            __db.endTransaction();
        }
    }

    /**
     * Returns the latest synDate in the table as a Date, over every row whatever its status. The
     * aggregate always produces exactly one row, so the else branch is only a fallback. On an
     * empty table, or when every synDate is NULL, max yields NULL and timestampToDate is called
     * with null. Example: stored values 100, 250 and NULL give a max of 250, which is then
     * converted into the result.
     */
    @Override
    public Date getLastSyncDate() {
        // Takes a query object from Room's shared pool, sized for 0 arguments since the text has
        // no placeholder. release in the finally block hands it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT max(synDate) FROM nrc_data", 0);
        __db.assertNotSuspendingTransaction();
        final Date _result;
        // false tells Room not to copy the cursor into memory first. null means no cancellation
        // signal is attached, so nothing outside can cancel this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Moves onto the single aggregate row. The else branch would run only on a result with
            // no rows at all.
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // max over no non-NULL values gives NULL, and getLong returns a primitive that
                // cannot show NULL. This check is what lets an empty table reach the converter as
                // null instead of as a number.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = NrcDataConverters.timestampToDate(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when the
            // converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists each distinct non-null city among rows whose status lowercases to 'y'; locationType is
     * not checked. With SQLite's default binary comparison, DISTINCT keeps 'Abc' and 'abc' as two
     * entries, and ORDER BY puts capitals first, for example 'Zed' before 'abc'.
     */
    @Override
    public List<String> getCities() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT city FROM nrc_data WHERE LOWER(status) = 'y' AND city is NOT NULL order by city ASC", 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query synchronously on the calling thread. Nothing here moves the work
        // elsewhere, so the caller decides which thread pays for it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount gives the number of rows, so the list starts at that capacity and never has
            // to grow while rows are added.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            // The cursor starts before the first row, so this loop visits each row once. On an
            // empty result the loop does nothing, and the method returns an empty list, never
            // null.
            while (_cursor.moveToNext()) {
                final String _item;
                // The WHERE clause already excludes NULL cities, so this query never takes this
                // branch; it would matter only if that filter changed.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                // Items are added in cursor order, so the ORDER BY in the query alone fixes the
                // order of the list.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as getCities but over cityUrdu, with its own NOT NULL filter. A row with city set and
     * cityUrdu NULL appears in getCities but not here. The two lists can therefore differ in
     * length and need not line up position by position.
     */
    @Override
    public List<String> getUrduCities() {
        // Same status filter and binary ordering as getCities, so distinct values that differ only
        // in case each get their own entry.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT cityUrdu FROM nrc_data WHERE LOWER(status) = 'y' AND cityUrdu is NOT NULL order by cityUrdu ASC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the row count, which after DISTINCT is the number of unique cityUrdu
            // values.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the full row for one locationCode, or returns null when there is none. Unlike the list
     * queries it ignores status and locationType, so rows that fail the active filters are
     * returned too. If several rows share the code, only the first row the cursor yields is mapped
     * and the rest are ignored.
     */
    @Override
    public NrcDataRDB getByLocationCode(String locationCode) {
        // The 1 is the number of arguments the pooled query must hold, matching the single ? in
        // the text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nrc_data WHERE locationCode = ?", 1);
        // A null code binds NULL, and locationCode = NULL is never true, so a null argument always
        // ends in a null result.
        if (locationCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, locationCode);
        }
        // Checked after binding but before the query runs, so a disallowed call fails without
        // opening a cursor.
        __db.assertNotSuspendingTransaction();
        // Only one row is read, but SELECT * fetches all 41 columns because the entity is filled
        // in full.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These 41 ints are computed once, before any row is read. They then serve as the
            // column positions for every isNull, getString and getLong call below.
            final int _cursorIndexOfProvinceName = a1.b_2.e(_cursor, "provinceName");
            final int _cursorIndexOfDivisionName = a1.b_2.e(_cursor, "divisionName");
            final int _cursorIndexOfDistrictName = a1.b_2.e(_cursor, "districtName");
            final int _cursorIndexOfTehsilName = a1.b_2.e(_cursor, "tehsilName");
            final int _cursorIndexOfLocationName = a1.b_2.e(_cursor, "locationName");
            final int _cursorIndexOfLocationCode = a1.b_2.e(_cursor, "locationCode");
            final int _cursorIndexOfPhoto = a1.b_2.e(_cursor, "photo");
            final int _cursorIndexOfThumb = a1.b_2.e(_cursor, "thumb");
            final int _cursorIndexOfAvgTime = a1.b_2.e(_cursor, "avgTime");
            final int _cursorIndexOfCurTokenNo = a1.b_2.e(_cursor, "curTokenNo");
            final int _cursorIndexOfFirstToken = a1.b_2.e(_cursor, "firstToken");
            final int _cursorIndexOfLastToken = a1.b_2.e(_cursor, "lastToken");
            final int _cursorIndexOfRptdate = a1.b_2.e(_cursor, "rptdate");
            final int _cursorIndexOfUpdated = a1.b_2.e(_cursor, "updated");
            final int _cursorIndexOfMorningTime = a1.b_2.e(_cursor, "morningTime");
            final int _cursorIndexOfEveningTime = a1.b_2.e(_cursor, "eveningTime");
            final int _cursorIndexOfNightTime = a1.b_2.e(_cursor, "nightTime");
            final int _cursorIndexOfAdditionalAddress = a1.b_2.e(_cursor, "additionalAddress");
            final int _cursorIndexOfPhone = a1.b_2.e(_cursor, "phone");
            final int _cursorIndexOfLocationType = a1.b_2.e(_cursor, "locationType");
            final int _cursorIndexOfStatus = a1.b_2.e(_cursor, "status");
            final int _cursorIndexOfLatitude = a1.b_2.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = a1.b_2.e(_cursor, "longitude");
            final int _cursorIndexOfRhocode = a1.b_2.e(_cursor, "rhocode");
            final int _cursorIndexOfAte = a1.b_2.e(_cursor, "ate");
            final int _cursorIndexOfAtn = a1.b_2.e(_cursor, "atn");
            final int _cursorIndexOfDe = a1.b_2.e(_cursor, "de");
            final int _cursorIndexOfQlen = a1.b_2.e(_cursor, "qlen");
            final int _cursorIndexOfSynDate = a1.b_2.e(_cursor, "synDate");
            final int _cursorIndexOfShiftType = a1.b_2.e(_cursor, "shiftType");
            final int _cursorIndexOfMorningEndTime = a1.b_2.e(_cursor, "morningEndTime");
            final int _cursorIndexOfEveningEndTime = a1.b_2.e(_cursor, "eveningEndTime");
            final int _cursorIndexOfNightEndTime = a1.b_2.e(_cursor, "nightEndTime");
            final int _cursorIndexOfGender = a1.b_2.e(_cursor, "gender");
            final int _cursorIndexOfSaturdayOpen = a1.b_2.e(_cursor, "saturdayOpen");
            final int _cursorIndexOfProcesingType = a1.b_2.e(_cursor, "procesingType");
            final int _cursorIndexOfCity = a1.b_2.e(_cursor, "city");
            final int _cursorIndexOfCityUrdu = a1.b_2.e(_cursor, "cityUrdu");
            final int _cursorIndexOfAdditionalAddressLocal = a1.b_2.e(_cursor, "additionalAddressLocal");
            final int _cursorIndexOfLocationNameUrdu = a1.b_2.e(_cursor, "locationNameUrdu");
            final int _cursorIndexOfGmt = a1.b_2.e(_cursor, "gmt");
            // Declared final and assigned on both branches of the if below, so the compiler checks
            // that no path leaves it unset.
            final NrcDataRDB _result;
            // moveToFirst is false on an empty result, which leads to the null return. When it is
            // true, only this first row is mapped.
            if (_cursor.moveToFirst()) {
                // Every one of the 41 columns is copied into this new entity through its setter,
                // each with its own null check.
                _result = new NrcDataRDB();
                final String _tmpProvinceName;
                // For text columns the isNull check keeps a SQL NULL as a Java null in the entity,
                // without depending on what getString would return for NULL.
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvinceName = null;
                } else {
                    _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                }
                _result.setProvinceName(_tmpProvinceName);
                final String _tmpDivisionName;
                if (_cursor.isNull(_cursorIndexOfDivisionName)) {
                    _tmpDivisionName = null;
                } else {
                    _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
                }
                _result.setDivisionName(_tmpDivisionName);
                final String _tmpDistrictName;
                if (_cursor.isNull(_cursorIndexOfDistrictName)) {
                    _tmpDistrictName = null;
                } else {
                    _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                }
                _result.setDistrictName(_tmpDistrictName);
                final String _tmpTehsilName;
                if (_cursor.isNull(_cursorIndexOfTehsilName)) {
                    _tmpTehsilName = null;
                } else {
                    _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                }
                _result.setTehsilName(_tmpTehsilName);
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                _result.setLocationName(_tmpLocationName);
                final String _tmpLocationCode;
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
                _result.setLocationCode(_tmpLocationCode);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _result.setPhoto(_tmpPhoto);
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                _result.setThumb(_tmpThumb);
                final String _tmpAvgTime;
                if (_cursor.isNull(_cursorIndexOfAvgTime)) {
                    _tmpAvgTime = null;
                } else {
                    _tmpAvgTime = _cursor.getString(_cursorIndexOfAvgTime);
                }
                _result.setAvgTime(_tmpAvgTime);
                final String _tmpCurTokenNo;
                if (_cursor.isNull(_cursorIndexOfCurTokenNo)) {
                    _tmpCurTokenNo = null;
                } else {
                    _tmpCurTokenNo = _cursor.getString(_cursorIndexOfCurTokenNo);
                }
                _result.setCurTokenNo(_tmpCurTokenNo);
                // Date columns are read as Long, and isNull comes first because getLong returns a
                // primitive that cannot report NULL. The boxed Long then lets timestampToDate
                // receive null for a missing value instead of some number.
                final Long _tmpFirstToken;
                if (_cursor.isNull(_cursorIndexOfFirstToken)) {
                    _tmpFirstToken = null;
                } else {
                    _tmpFirstToken = _cursor.getLong(_cursorIndexOfFirstToken);
                }
                // timestampToDate is the read-side partner of the dateToTimestamp call in bind, so
                // a Date written by insertAll comes back through the matching converter.
                _result.setFirstToken(NrcDataConverters.timestampToDate(_tmpFirstToken));
                final Long _tmpLastToken;
                if (_cursor.isNull(_cursorIndexOfLastToken)) {
                    _tmpLastToken = null;
                } else {
                    _tmpLastToken = _cursor.getLong(_cursorIndexOfLastToken);
                }
                _result.setLastToken(NrcDataConverters.timestampToDate(_tmpLastToken));
                final Long _tmpRptdate;
                if (_cursor.isNull(_cursorIndexOfRptdate)) {
                    _tmpRptdate = null;
                } else {
                    _tmpRptdate = _cursor.getLong(_cursorIndexOfRptdate);
                }
                _result.setRptdate(NrcDataConverters.timestampToDate(_tmpRptdate));
                final Long _tmpUpdated;
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmpUpdated = null;
                } else {
                    _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                }
                _result.setUpdated(NrcDataConverters.timestampToDate(_tmpUpdated));
                final String _tmpMorningTime;
                if (_cursor.isNull(_cursorIndexOfMorningTime)) {
                    _tmpMorningTime = null;
                } else {
                    _tmpMorningTime = _cursor.getString(_cursorIndexOfMorningTime);
                }
                _result.setMorningTime(_tmpMorningTime);
                final String _tmpEveningTime;
                if (_cursor.isNull(_cursorIndexOfEveningTime)) {
                    _tmpEveningTime = null;
                } else {
                    _tmpEveningTime = _cursor.getString(_cursorIndexOfEveningTime);
                }
                _result.setEveningTime(_tmpEveningTime);
                final String _tmpNightTime;
                if (_cursor.isNull(_cursorIndexOfNightTime)) {
                    _tmpNightTime = null;
                } else {
                    _tmpNightTime = _cursor.getString(_cursorIndexOfNightTime);
                }
                _result.setNightTime(_tmpNightTime);
                final String _tmpAdditionalAddress;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
                    _tmpAdditionalAddress = null;
                } else {
                    _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
                }
                _result.setAdditionalAddress(_tmpAdditionalAddress);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                    _tmpLocationType = null;
                } else {
                    _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                _result.setLocationType(_tmpLocationType);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // status is copied as stored, not lowercased. Only the WHERE clauses of other
                // queries apply LOWER, and this query has no status filter at all, so any value,
                // including NULL, can come back here.
                _result.setStatus(_tmpStatus);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final String _tmpRhocode;
                if (_cursor.isNull(_cursorIndexOfRhocode)) {
                    _tmpRhocode = null;
                } else {
                    _tmpRhocode = _cursor.getString(_cursorIndexOfRhocode);
                }
                _result.setRhocode(_tmpRhocode);
                final String _tmpAte;
                if (_cursor.isNull(_cursorIndexOfAte)) {
                    _tmpAte = null;
                } else {
                    _tmpAte = _cursor.getString(_cursorIndexOfAte);
                }
                _result.setAte(_tmpAte);
                final String _tmpAtn;
                if (_cursor.isNull(_cursorIndexOfAtn)) {
                    _tmpAtn = null;
                } else {
                    _tmpAtn = _cursor.getString(_cursorIndexOfAtn);
                }
                _result.setAtn(_tmpAtn);
                final String _tmpDe;
                if (_cursor.isNull(_cursorIndexOfDe)) {
                    _tmpDe = null;
                } else {
                    _tmpDe = _cursor.getString(_cursorIndexOfDe);
                }
                _result.setDe(_tmpDe);
                final String _tmpQlen;
                if (_cursor.isNull(_cursorIndexOfQlen)) {
                    _tmpQlen = null;
                } else {
                    _tmpQlen = _cursor.getString(_cursorIndexOfQlen);
                }
                _result.setQlen(_tmpQlen);
                final Long _tmpSynDate;
                if (_cursor.isNull(_cursorIndexOfSynDate)) {
                    _tmpSynDate = null;
                } else {
                    _tmpSynDate = _cursor.getLong(_cursorIndexOfSynDate);
                }
                // synDate is converted like the other four Date fields. getLastSyncDate returns
                // the largest stored value of this column across all rows.
                _result.setSynDate(NrcDataConverters.timestampToDate(_tmpSynDate));
                final String _tmpShiftType;
                if (_cursor.isNull(_cursorIndexOfShiftType)) {
                    _tmpShiftType = null;
                } else {
                    _tmpShiftType = _cursor.getString(_cursorIndexOfShiftType);
                }
                _result.setShiftType(_tmpShiftType);
                final String _tmpMorningEndTime;
                if (_cursor.isNull(_cursorIndexOfMorningEndTime)) {
                    _tmpMorningEndTime = null;
                } else {
                    _tmpMorningEndTime = _cursor.getString(_cursorIndexOfMorningEndTime);
                }
                _result.setMorningEndTime(_tmpMorningEndTime);
                final String _tmpEveningEndTime;
                if (_cursor.isNull(_cursorIndexOfEveningEndTime)) {
                    _tmpEveningEndTime = null;
                } else {
                    _tmpEveningEndTime = _cursor.getString(_cursorIndexOfEveningEndTime);
                }
                _result.setEveningEndTime(_tmpEveningEndTime);
                final String _tmpNightEndTime;
                if (_cursor.isNull(_cursorIndexOfNightEndTime)) {
                    _tmpNightEndTime = null;
                } else {
                    _tmpNightEndTime = _cursor.getString(_cursorIndexOfNightEndTime);
                }
                _result.setNightEndTime(_tmpNightEndTime);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _result.setGender(_tmpGender);
                final String _tmpSaturdayOpen;
                if (_cursor.isNull(_cursorIndexOfSaturdayOpen)) {
                    _tmpSaturdayOpen = null;
                } else {
                    _tmpSaturdayOpen = _cursor.getString(_cursorIndexOfSaturdayOpen);
                }
                _result.setSaturdayOpen(_tmpSaturdayOpen);
                final String _tmpProcesingType;
                if (_cursor.isNull(_cursorIndexOfProcesingType)) {
                    _tmpProcesingType = null;
                } else {
                    _tmpProcesingType = _cursor.getString(_cursorIndexOfProcesingType);
                }
                _result.setProcesingType(_tmpProcesingType);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _result.setCity(_tmpCity);
                final String _tmpCityUrdu;
                if (_cursor.isNull(_cursorIndexOfCityUrdu)) {
                    _tmpCityUrdu = null;
                } else {
                    _tmpCityUrdu = _cursor.getString(_cursorIndexOfCityUrdu);
                }
                _result.setCityUrdu(_tmpCityUrdu);
                final String _tmpAdditionalAddressLocal;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddressLocal)) {
                    _tmpAdditionalAddressLocal = null;
                } else {
                    _tmpAdditionalAddressLocal = _cursor.getString(_cursorIndexOfAdditionalAddressLocal);
                }
                _result.setAdditionalAddressLocal(_tmpAdditionalAddressLocal);
                final String _tmpLocationNameUrdu;
                if (_cursor.isNull(_cursorIndexOfLocationNameUrdu)) {
                    _tmpLocationNameUrdu = null;
                } else {
                    _tmpLocationNameUrdu = _cursor.getString(_cursorIndexOfLocationNameUrdu);
                }
                _result.setLocationNameUrdu(_tmpLocationNameUrdu);
                final String _tmpGmt;
                if (_cursor.isNull(_cursorIndexOfGmt)) {
                    _tmpGmt = null;
                } else {
                    _tmpGmt = _cursor.getString(_cursorIndexOfGmt);
                }
                // The last of the 41 setters; after it the entity holds every column of the row.
                _result.setGmt(_tmpGmt);
            } else {
                // No matching row was found, so callers must check for null before using the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            // Closed and released in finally, so an exception while mapping still closes the
            // cursor and returns the query to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an open Cursor with one row per distinct tehsilName that matches the pattern, among
     * rows whose status lowercases to 'y' and locationType to 'nrc'. Columns are renamed _id and
     * suggest_text_1, the names that Android's CursorAdapter and search suggestion framework read.
     * count gives the number of rows in each group. The caller owns the cursor and has to close
     * it.
     */
    @Override
    public Cursor getTehsilSuggestions(String tehsilName) {
        // locationCode is neither grouped nor aggregated, so SQLite fills _id from one row of each
        // group. The argument is the LIKE pattern as given and no % is added, so 'Ab%' matches
        // names starting with Ab. ASCII letters match regardless of case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(" SELECT locationCode as _id,tehsilName as suggest_text_1,count(*)  as count FROM nrc_data WHERE tehsilName LIKE  ? and LOWER(status) = 'y'and LOWER(locationType) = 'nrc' GROUP by tehsilName order by tehsilName ASC ", 1);
        // A null argument makes tehsilName LIKE NULL unknown for every row, so the cursor comes
        // back with no rows.
        if (tehsilName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tehsilName);
        }
        // Goes through __db.query rather than DBUtil.query and has no try or finally, so the
        // cursor is handed back open for the caller to read and close.
        return __db.query(_statement);
    }

    /**
     * Returns only the matching tehsil names as a list. It uses the same status filter as
     * getTehsilSuggestions but no locationType filter, so it can list tehsils that have no 'nrc'
     * row. GROUP BY acts as DISTINCT here: one entry per exact name, case kept, sorted ascending.
     */
    @Override
    public List<String> getTehsilNames(String tehsilName) {
        // The argument is used unchanged as the LIKE pattern. With no wildcard, 'abc' matches only
        // names equal to it apart from ASCII case, such as 'ABC'.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(" SELECT tehsilName FROM nrc_data WHERE tehsilName LIKE  ? and LOWER(status) = 'y' GROUP by tehsilName order by tehsilName ASC ", 1);
        if (tehsilName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tehsilName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the row count, which after GROUP BY is the number of distinct names that
            // matched.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL tehsilName never satisfies LIKE, so this query never takes this branch.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            // An empty list, not null, when nothing matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps every active row with locationType 'nrc' whose rhocode matches the LIKE pattern into a
     * list ordered by locationName. Without % or _ in the argument only whole values match, apart
     * from ASCII case. A null argument matches nothing and gives an empty list.
     */
    @Override
    public List<NrcDataRDB> getByRhoCode(String rhoCode) {
        // With SQLite's default ordering, rows with a NULL locationName come first, then names in
        // binary order, so capitalised names sort ahead of lower-case ones.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nrc_data WHERE rhocode LIKE ? and LOWER(status) = 'y' and LOWER(locationType) = 'nrc' order by locationName ASC", 1);
        // Null is bound as NULL rather than rejected, so the method returns an empty list instead
        // of throwing.
        if (rhoCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, rhoCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Computed once per query, before the loop, and reused unchanged for every row the
            // loop maps.
            final int _cursorIndexOfProvinceName = a1.b_2.e(_cursor, "provinceName");
            final int _cursorIndexOfDivisionName = a1.b_2.e(_cursor, "divisionName");
            final int _cursorIndexOfDistrictName = a1.b_2.e(_cursor, "districtName");
            final int _cursorIndexOfTehsilName = a1.b_2.e(_cursor, "tehsilName");
            final int _cursorIndexOfLocationName = a1.b_2.e(_cursor, "locationName");
            final int _cursorIndexOfLocationCode = a1.b_2.e(_cursor, "locationCode");
            final int _cursorIndexOfPhoto = a1.b_2.e(_cursor, "photo");
            final int _cursorIndexOfThumb = a1.b_2.e(_cursor, "thumb");
            final int _cursorIndexOfAvgTime = a1.b_2.e(_cursor, "avgTime");
            final int _cursorIndexOfCurTokenNo = a1.b_2.e(_cursor, "curTokenNo");
            final int _cursorIndexOfFirstToken = a1.b_2.e(_cursor, "firstToken");
            final int _cursorIndexOfLastToken = a1.b_2.e(_cursor, "lastToken");
            final int _cursorIndexOfRptdate = a1.b_2.e(_cursor, "rptdate");
            final int _cursorIndexOfUpdated = a1.b_2.e(_cursor, "updated");
            final int _cursorIndexOfMorningTime = a1.b_2.e(_cursor, "morningTime");
            final int _cursorIndexOfEveningTime = a1.b_2.e(_cursor, "eveningTime");
            final int _cursorIndexOfNightTime = a1.b_2.e(_cursor, "nightTime");
            final int _cursorIndexOfAdditionalAddress = a1.b_2.e(_cursor, "additionalAddress");
            final int _cursorIndexOfPhone = a1.b_2.e(_cursor, "phone");
            final int _cursorIndexOfLocationType = a1.b_2.e(_cursor, "locationType");
            final int _cursorIndexOfStatus = a1.b_2.e(_cursor, "status");
            final int _cursorIndexOfLatitude = a1.b_2.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = a1.b_2.e(_cursor, "longitude");
            final int _cursorIndexOfRhocode = a1.b_2.e(_cursor, "rhocode");
            final int _cursorIndexOfAte = a1.b_2.e(_cursor, "ate");
            final int _cursorIndexOfAtn = a1.b_2.e(_cursor, "atn");
            final int _cursorIndexOfDe = a1.b_2.e(_cursor, "de");
            final int _cursorIndexOfQlen = a1.b_2.e(_cursor, "qlen");
            final int _cursorIndexOfSynDate = a1.b_2.e(_cursor, "synDate");
            final int _cursorIndexOfShiftType = a1.b_2.e(_cursor, "shiftType");
            final int _cursorIndexOfMorningEndTime = a1.b_2.e(_cursor, "morningEndTime");
            final int _cursorIndexOfEveningEndTime = a1.b_2.e(_cursor, "eveningEndTime");
            final int _cursorIndexOfNightEndTime = a1.b_2.e(_cursor, "nightEndTime");
            final int _cursorIndexOfGender = a1.b_2.e(_cursor, "gender");
            final int _cursorIndexOfSaturdayOpen = a1.b_2.e(_cursor, "saturdayOpen");
            final int _cursorIndexOfProcesingType = a1.b_2.e(_cursor, "procesingType");
            final int _cursorIndexOfCity = a1.b_2.e(_cursor, "city");
            final int _cursorIndexOfCityUrdu = a1.b_2.e(_cursor, "cityUrdu");
            final int _cursorIndexOfAdditionalAddressLocal = a1.b_2.e(_cursor, "additionalAddressLocal");
            final int _cursorIndexOfLocationNameUrdu = a1.b_2.e(_cursor, "locationNameUrdu");
            final int _cursorIndexOfGmt = a1.b_2.e(_cursor, "gmt");
            // Presized to the row count, so adding each entity never grows the list.
            final List<NrcDataRDB> _result = new ArrayList<NrcDataRDB>(_cursor.getCount());
            // Each pass maps the current row into a new entity. The loop ends after the last row,
            // or at once when there are none.
            while (_cursor.moveToNext()) {
                final NrcDataRDB _item;
                // A fresh entity per row, so no two list elements share an object and changing one
                // leaves the others as they are.
                _item = new NrcDataRDB();
                final String _tmpProvinceName;
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvinceName = null;
                } else {
                    _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                }
                _item.setProvinceName(_tmpProvinceName);
                final String _tmpDivisionName;
                if (_cursor.isNull(_cursorIndexOfDivisionName)) {
                    _tmpDivisionName = null;
                } else {
                    _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
                }
                _item.setDivisionName(_tmpDivisionName);
                final String _tmpDistrictName;
                if (_cursor.isNull(_cursorIndexOfDistrictName)) {
                    _tmpDistrictName = null;
                } else {
                    _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                }
                _item.setDistrictName(_tmpDistrictName);
                final String _tmpTehsilName;
                if (_cursor.isNull(_cursorIndexOfTehsilName)) {
                    _tmpTehsilName = null;
                } else {
                    _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                }
                _item.setTehsilName(_tmpTehsilName);
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                _item.setLocationName(_tmpLocationName);
                final String _tmpLocationCode;
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
                _item.setLocationCode(_tmpLocationCode);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                _item.setThumb(_tmpThumb);
                final String _tmpAvgTime;
                if (_cursor.isNull(_cursorIndexOfAvgTime)) {
                    _tmpAvgTime = null;
                } else {
                    _tmpAvgTime = _cursor.getString(_cursorIndexOfAvgTime);
                }
                _item.setAvgTime(_tmpAvgTime);
                final String _tmpCurTokenNo;
                if (_cursor.isNull(_cursorIndexOfCurTokenNo)) {
                    _tmpCurTokenNo = null;
                } else {
                    _tmpCurTokenNo = _cursor.getString(_cursorIndexOfCurTokenNo);
                }
                _item.setCurTokenNo(_tmpCurTokenNo);
                // Same Date handling as the single-row lookup: NULL stays null, and anything else
                // is read as a Long and turned into a Date.
                final Long _tmpFirstToken;
                if (_cursor.isNull(_cursorIndexOfFirstToken)) {
                    _tmpFirstToken = null;
                } else {
                    _tmpFirstToken = _cursor.getLong(_cursorIndexOfFirstToken);
                }
                _item.setFirstToken(NrcDataConverters.timestampToDate(_tmpFirstToken));
                final Long _tmpLastToken;
                if (_cursor.isNull(_cursorIndexOfLastToken)) {
                    _tmpLastToken = null;
                } else {
                    _tmpLastToken = _cursor.getLong(_cursorIndexOfLastToken);
                }
                _item.setLastToken(NrcDataConverters.timestampToDate(_tmpLastToken));
                final Long _tmpRptdate;
                if (_cursor.isNull(_cursorIndexOfRptdate)) {
                    _tmpRptdate = null;
                } else {
                    _tmpRptdate = _cursor.getLong(_cursorIndexOfRptdate);
                }
                _item.setRptdate(NrcDataConverters.timestampToDate(_tmpRptdate));
                final Long _tmpUpdated;
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmpUpdated = null;
                } else {
                    _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                }
                _item.setUpdated(NrcDataConverters.timestampToDate(_tmpUpdated));
                final String _tmpMorningTime;
                if (_cursor.isNull(_cursorIndexOfMorningTime)) {
                    _tmpMorningTime = null;
                } else {
                    _tmpMorningTime = _cursor.getString(_cursorIndexOfMorningTime);
                }
                _item.setMorningTime(_tmpMorningTime);
                final String _tmpEveningTime;
                if (_cursor.isNull(_cursorIndexOfEveningTime)) {
                    _tmpEveningTime = null;
                } else {
                    _tmpEveningTime = _cursor.getString(_cursorIndexOfEveningTime);
                }
                _item.setEveningTime(_tmpEveningTime);
                final String _tmpNightTime;
                if (_cursor.isNull(_cursorIndexOfNightTime)) {
                    _tmpNightTime = null;
                } else {
                    _tmpNightTime = _cursor.getString(_cursorIndexOfNightTime);
                }
                _item.setNightTime(_tmpNightTime);
                final String _tmpAdditionalAddress;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
                    _tmpAdditionalAddress = null;
                } else {
                    _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
                }
                _item.setAdditionalAddress(_tmpAdditionalAddress);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                    _tmpLocationType = null;
                } else {
                    _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                _item.setLocationType(_tmpLocationType);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                // latitude is returned as the stored String, and any parsing into a number is left
                // to the caller.
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpRhocode;
                if (_cursor.isNull(_cursorIndexOfRhocode)) {
                    _tmpRhocode = null;
                } else {
                    _tmpRhocode = _cursor.getString(_cursorIndexOfRhocode);
                }
                _item.setRhocode(_tmpRhocode);
                final String _tmpAte;
                if (_cursor.isNull(_cursorIndexOfAte)) {
                    _tmpAte = null;
                } else {
                    _tmpAte = _cursor.getString(_cursorIndexOfAte);
                }
                _item.setAte(_tmpAte);
                final String _tmpAtn;
                if (_cursor.isNull(_cursorIndexOfAtn)) {
                    _tmpAtn = null;
                } else {
                    _tmpAtn = _cursor.getString(_cursorIndexOfAtn);
                }
                _item.setAtn(_tmpAtn);
                final String _tmpDe;
                if (_cursor.isNull(_cursorIndexOfDe)) {
                    _tmpDe = null;
                } else {
                    _tmpDe = _cursor.getString(_cursorIndexOfDe);
                }
                _item.setDe(_tmpDe);
                final String _tmpQlen;
                if (_cursor.isNull(_cursorIndexOfQlen)) {
                    _tmpQlen = null;
                } else {
                    _tmpQlen = _cursor.getString(_cursorIndexOfQlen);
                }
                _item.setQlen(_tmpQlen);
                final Long _tmpSynDate;
                if (_cursor.isNull(_cursorIndexOfSynDate)) {
                    _tmpSynDate = null;
                } else {
                    _tmpSynDate = _cursor.getLong(_cursorIndexOfSynDate);
                }
                _item.setSynDate(NrcDataConverters.timestampToDate(_tmpSynDate));
                final String _tmpShiftType;
                if (_cursor.isNull(_cursorIndexOfShiftType)) {
                    _tmpShiftType = null;
                } else {
                    _tmpShiftType = _cursor.getString(_cursorIndexOfShiftType);
                }
                _item.setShiftType(_tmpShiftType);
                final String _tmpMorningEndTime;
                if (_cursor.isNull(_cursorIndexOfMorningEndTime)) {
                    _tmpMorningEndTime = null;
                } else {
                    _tmpMorningEndTime = _cursor.getString(_cursorIndexOfMorningEndTime);
                }
                _item.setMorningEndTime(_tmpMorningEndTime);
                final String _tmpEveningEndTime;
                if (_cursor.isNull(_cursorIndexOfEveningEndTime)) {
                    _tmpEveningEndTime = null;
                } else {
                    _tmpEveningEndTime = _cursor.getString(_cursorIndexOfEveningEndTime);
                }
                _item.setEveningEndTime(_tmpEveningEndTime);
                final String _tmpNightEndTime;
                if (_cursor.isNull(_cursorIndexOfNightEndTime)) {
                    _tmpNightEndTime = null;
                } else {
                    _tmpNightEndTime = _cursor.getString(_cursorIndexOfNightEndTime);
                }
                _item.setNightEndTime(_tmpNightEndTime);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpSaturdayOpen;
                if (_cursor.isNull(_cursorIndexOfSaturdayOpen)) {
                    _tmpSaturdayOpen = null;
                } else {
                    _tmpSaturdayOpen = _cursor.getString(_cursorIndexOfSaturdayOpen);
                }
                _item.setSaturdayOpen(_tmpSaturdayOpen);
                final String _tmpProcesingType;
                if (_cursor.isNull(_cursorIndexOfProcesingType)) {
                    _tmpProcesingType = null;
                } else {
                    _tmpProcesingType = _cursor.getString(_cursorIndexOfProcesingType);
                }
                _item.setProcesingType(_tmpProcesingType);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _item.setCity(_tmpCity);
                final String _tmpCityUrdu;
                if (_cursor.isNull(_cursorIndexOfCityUrdu)) {
                    _tmpCityUrdu = null;
                } else {
                    _tmpCityUrdu = _cursor.getString(_cursorIndexOfCityUrdu);
                }
                _item.setCityUrdu(_tmpCityUrdu);
                final String _tmpAdditionalAddressLocal;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddressLocal)) {
                    _tmpAdditionalAddressLocal = null;
                } else {
                    _tmpAdditionalAddressLocal = _cursor.getString(_cursorIndexOfAdditionalAddressLocal);
                }
                _item.setAdditionalAddressLocal(_tmpAdditionalAddressLocal);
                final String _tmpLocationNameUrdu;
                if (_cursor.isNull(_cursorIndexOfLocationNameUrdu)) {
                    _tmpLocationNameUrdu = null;
                } else {
                    _tmpLocationNameUrdu = _cursor.getString(_cursorIndexOfLocationNameUrdu);
                }
                _item.setLocationNameUrdu(_tmpLocationNameUrdu);
                final String _tmpGmt;
                if (_cursor.isNull(_cursorIndexOfGmt)) {
                    _tmpGmt = null;
                } else {
                    _tmpGmt = _cursor.getString(_cursorIndexOfGmt);
                }
                _item.setGmt(_tmpGmt);
                // Added only after all 41 setters have run, so the list never holds a half-filled
                // entity. An exception on any column ends the method with nothing returned.
                _result.add(_item);
            }
            // Empty, never null, when no row matches.
            return _result;
        } finally {
            // Runs after the return value has been computed, and also when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getByRhoCode, but matching city with LIKE. getCountByCity uses = instead, so
     * for one argument the two can disagree. By default 'abc' matches a stored 'ABC' here, but =
     * compares case-sensitively, so that row is not counted there.
     */
    @Override
    public List<NrcDataRDB> getByCity(String cityName) {
        // Only rows whose status lowercases to 'y' and locationType to 'nrc' are kept, and rows
        // with a NULL city never match the LIKE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nrc_data WHERE city LIKE ? and LOWER(status) = 'y' and LOWER(locationType) = 'nrc' order by locationName ASC", 1);
        if (cityName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cityName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fixed before any row is read, and the same positions serve every row below.
            final int _cursorIndexOfProvinceName = a1.b_2.e(_cursor, "provinceName");
            final int _cursorIndexOfDivisionName = a1.b_2.e(_cursor, "divisionName");
            final int _cursorIndexOfDistrictName = a1.b_2.e(_cursor, "districtName");
            final int _cursorIndexOfTehsilName = a1.b_2.e(_cursor, "tehsilName");
            final int _cursorIndexOfLocationName = a1.b_2.e(_cursor, "locationName");
            final int _cursorIndexOfLocationCode = a1.b_2.e(_cursor, "locationCode");
            final int _cursorIndexOfPhoto = a1.b_2.e(_cursor, "photo");
            final int _cursorIndexOfThumb = a1.b_2.e(_cursor, "thumb");
            final int _cursorIndexOfAvgTime = a1.b_2.e(_cursor, "avgTime");
            final int _cursorIndexOfCurTokenNo = a1.b_2.e(_cursor, "curTokenNo");
            final int _cursorIndexOfFirstToken = a1.b_2.e(_cursor, "firstToken");
            final int _cursorIndexOfLastToken = a1.b_2.e(_cursor, "lastToken");
            final int _cursorIndexOfRptdate = a1.b_2.e(_cursor, "rptdate");
            final int _cursorIndexOfUpdated = a1.b_2.e(_cursor, "updated");
            final int _cursorIndexOfMorningTime = a1.b_2.e(_cursor, "morningTime");
            final int _cursorIndexOfEveningTime = a1.b_2.e(_cursor, "eveningTime");
            final int _cursorIndexOfNightTime = a1.b_2.e(_cursor, "nightTime");
            final int _cursorIndexOfAdditionalAddress = a1.b_2.e(_cursor, "additionalAddress");
            final int _cursorIndexOfPhone = a1.b_2.e(_cursor, "phone");
            final int _cursorIndexOfLocationType = a1.b_2.e(_cursor, "locationType");
            final int _cursorIndexOfStatus = a1.b_2.e(_cursor, "status");
            final int _cursorIndexOfLatitude = a1.b_2.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = a1.b_2.e(_cursor, "longitude");
            final int _cursorIndexOfRhocode = a1.b_2.e(_cursor, "rhocode");
            final int _cursorIndexOfAte = a1.b_2.e(_cursor, "ate");
            final int _cursorIndexOfAtn = a1.b_2.e(_cursor, "atn");
            final int _cursorIndexOfDe = a1.b_2.e(_cursor, "de");
            final int _cursorIndexOfQlen = a1.b_2.e(_cursor, "qlen");
            final int _cursorIndexOfSynDate = a1.b_2.e(_cursor, "synDate");
            final int _cursorIndexOfShiftType = a1.b_2.e(_cursor, "shiftType");
            final int _cursorIndexOfMorningEndTime = a1.b_2.e(_cursor, "morningEndTime");
            final int _cursorIndexOfEveningEndTime = a1.b_2.e(_cursor, "eveningEndTime");
            final int _cursorIndexOfNightEndTime = a1.b_2.e(_cursor, "nightEndTime");
            final int _cursorIndexOfGender = a1.b_2.e(_cursor, "gender");
            final int _cursorIndexOfSaturdayOpen = a1.b_2.e(_cursor, "saturdayOpen");
            final int _cursorIndexOfProcesingType = a1.b_2.e(_cursor, "procesingType");
            final int _cursorIndexOfCity = a1.b_2.e(_cursor, "city");
            final int _cursorIndexOfCityUrdu = a1.b_2.e(_cursor, "cityUrdu");
            final int _cursorIndexOfAdditionalAddressLocal = a1.b_2.e(_cursor, "additionalAddressLocal");
            final int _cursorIndexOfLocationNameUrdu = a1.b_2.e(_cursor, "locationNameUrdu");
            final int _cursorIndexOfGmt = a1.b_2.e(_cursor, "gmt");
            // Capacity is set from getCount, so the list does not reallocate while it fills.
            final List<NrcDataRDB> _result = new ArrayList<NrcDataRDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NrcDataRDB _item;
                // A new entity per row, and nothing is cached between calls, so each call returns
                // fresh objects.
                _item = new NrcDataRDB();
                final String _tmpProvinceName;
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvinceName = null;
                } else {
                    _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                }
                _item.setProvinceName(_tmpProvinceName);
                final String _tmpDivisionName;
                if (_cursor.isNull(_cursorIndexOfDivisionName)) {
                    _tmpDivisionName = null;
                } else {
                    _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
                }
                _item.setDivisionName(_tmpDivisionName);
                final String _tmpDistrictName;
                if (_cursor.isNull(_cursorIndexOfDistrictName)) {
                    _tmpDistrictName = null;
                } else {
                    _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                }
                _item.setDistrictName(_tmpDistrictName);
                final String _tmpTehsilName;
                if (_cursor.isNull(_cursorIndexOfTehsilName)) {
                    _tmpTehsilName = null;
                } else {
                    _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                }
                _item.setTehsilName(_tmpTehsilName);
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                _item.setLocationName(_tmpLocationName);
                final String _tmpLocationCode;
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
                _item.setLocationCode(_tmpLocationCode);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                _item.setThumb(_tmpThumb);
                final String _tmpAvgTime;
                if (_cursor.isNull(_cursorIndexOfAvgTime)) {
                    _tmpAvgTime = null;
                } else {
                    _tmpAvgTime = _cursor.getString(_cursorIndexOfAvgTime);
                }
                _item.setAvgTime(_tmpAvgTime);
                final String _tmpCurTokenNo;
                if (_cursor.isNull(_cursorIndexOfCurTokenNo)) {
                    _tmpCurTokenNo = null;
                } else {
                    _tmpCurTokenNo = _cursor.getString(_cursorIndexOfCurTokenNo);
                }
                _item.setCurTokenNo(_tmpCurTokenNo);
                // firstToken: NULL stays null, and any other value passes through timestampToDate.
                final Long _tmpFirstToken;
                if (_cursor.isNull(_cursorIndexOfFirstToken)) {
                    _tmpFirstToken = null;
                } else {
                    _tmpFirstToken = _cursor.getLong(_cursorIndexOfFirstToken);
                }
                _item.setFirstToken(NrcDataConverters.timestampToDate(_tmpFirstToken));
                final Long _tmpLastToken;
                if (_cursor.isNull(_cursorIndexOfLastToken)) {
                    _tmpLastToken = null;
                } else {
                    _tmpLastToken = _cursor.getLong(_cursorIndexOfLastToken);
                }
                _item.setLastToken(NrcDataConverters.timestampToDate(_tmpLastToken));
                final Long _tmpRptdate;
                if (_cursor.isNull(_cursorIndexOfRptdate)) {
                    _tmpRptdate = null;
                } else {
                    _tmpRptdate = _cursor.getLong(_cursorIndexOfRptdate);
                }
                _item.setRptdate(NrcDataConverters.timestampToDate(_tmpRptdate));
                final Long _tmpUpdated;
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmpUpdated = null;
                } else {
                    _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                }
                _item.setUpdated(NrcDataConverters.timestampToDate(_tmpUpdated));
                final String _tmpMorningTime;
                if (_cursor.isNull(_cursorIndexOfMorningTime)) {
                    _tmpMorningTime = null;
                } else {
                    _tmpMorningTime = _cursor.getString(_cursorIndexOfMorningTime);
                }
                _item.setMorningTime(_tmpMorningTime);
                final String _tmpEveningTime;
                if (_cursor.isNull(_cursorIndexOfEveningTime)) {
                    _tmpEveningTime = null;
                } else {
                    _tmpEveningTime = _cursor.getString(_cursorIndexOfEveningTime);
                }
                _item.setEveningTime(_tmpEveningTime);
                final String _tmpNightTime;
                if (_cursor.isNull(_cursorIndexOfNightTime)) {
                    _tmpNightTime = null;
                } else {
                    _tmpNightTime = _cursor.getString(_cursorIndexOfNightTime);
                }
                _item.setNightTime(_tmpNightTime);
                final String _tmpAdditionalAddress;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
                    _tmpAdditionalAddress = null;
                } else {
                    _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
                }
                _item.setAdditionalAddress(_tmpAdditionalAddress);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                    _tmpLocationType = null;
                } else {
                    _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                // Because of the WHERE clause, locationType in every returned row is 'nrc' in some
                // mix of cases, for example 'NRC' or 'Nrc'.
                _item.setLocationType(_tmpLocationType);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // status comes back as stored, and since the WHERE clause used LOWER it is either
                // 'y' or 'Y' here.
                _item.setStatus(_tmpStatus);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpRhocode;
                if (_cursor.isNull(_cursorIndexOfRhocode)) {
                    _tmpRhocode = null;
                } else {
                    _tmpRhocode = _cursor.getString(_cursorIndexOfRhocode);
                }
                _item.setRhocode(_tmpRhocode);
                final String _tmpAte;
                if (_cursor.isNull(_cursorIndexOfAte)) {
                    _tmpAte = null;
                } else {
                    _tmpAte = _cursor.getString(_cursorIndexOfAte);
                }
                _item.setAte(_tmpAte);
                final String _tmpAtn;
                if (_cursor.isNull(_cursorIndexOfAtn)) {
                    _tmpAtn = null;
                } else {
                    _tmpAtn = _cursor.getString(_cursorIndexOfAtn);
                }
                _item.setAtn(_tmpAtn);
                final String _tmpDe;
                if (_cursor.isNull(_cursorIndexOfDe)) {
                    _tmpDe = null;
                } else {
                    _tmpDe = _cursor.getString(_cursorIndexOfDe);
                }
                _item.setDe(_tmpDe);
                final String _tmpQlen;
                if (_cursor.isNull(_cursorIndexOfQlen)) {
                    _tmpQlen = null;
                } else {
                    _tmpQlen = _cursor.getString(_cursorIndexOfQlen);
                }
                _item.setQlen(_tmpQlen);
                final Long _tmpSynDate;
                if (_cursor.isNull(_cursorIndexOfSynDate)) {
                    _tmpSynDate = null;
                } else {
                    _tmpSynDate = _cursor.getLong(_cursorIndexOfSynDate);
                }
                _item.setSynDate(NrcDataConverters.timestampToDate(_tmpSynDate));
                final String _tmpShiftType;
                if (_cursor.isNull(_cursorIndexOfShiftType)) {
                    _tmpShiftType = null;
                } else {
                    _tmpShiftType = _cursor.getString(_cursorIndexOfShiftType);
                }
                _item.setShiftType(_tmpShiftType);
                final String _tmpMorningEndTime;
                if (_cursor.isNull(_cursorIndexOfMorningEndTime)) {
                    _tmpMorningEndTime = null;
                } else {
                    _tmpMorningEndTime = _cursor.getString(_cursorIndexOfMorningEndTime);
                }
                _item.setMorningEndTime(_tmpMorningEndTime);
                final String _tmpEveningEndTime;
                if (_cursor.isNull(_cursorIndexOfEveningEndTime)) {
                    _tmpEveningEndTime = null;
                } else {
                    _tmpEveningEndTime = _cursor.getString(_cursorIndexOfEveningEndTime);
                }
                _item.setEveningEndTime(_tmpEveningEndTime);
                final String _tmpNightEndTime;
                if (_cursor.isNull(_cursorIndexOfNightEndTime)) {
                    _tmpNightEndTime = null;
                } else {
                    _tmpNightEndTime = _cursor.getString(_cursorIndexOfNightEndTime);
                }
                _item.setNightEndTime(_tmpNightEndTime);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpSaturdayOpen;
                if (_cursor.isNull(_cursorIndexOfSaturdayOpen)) {
                    _tmpSaturdayOpen = null;
                } else {
                    _tmpSaturdayOpen = _cursor.getString(_cursorIndexOfSaturdayOpen);
                }
                _item.setSaturdayOpen(_tmpSaturdayOpen);
                final String _tmpProcesingType;
                if (_cursor.isNull(_cursorIndexOfProcesingType)) {
                    _tmpProcesingType = null;
                } else {
                    _tmpProcesingType = _cursor.getString(_cursorIndexOfProcesingType);
                }
                _item.setProcesingType(_tmpProcesingType);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                // city here matched the pattern only up to ASCII case and wildcards, so it may
                // differ in case or length from the argument.
                _item.setCity(_tmpCity);
                final String _tmpCityUrdu;
                if (_cursor.isNull(_cursorIndexOfCityUrdu)) {
                    _tmpCityUrdu = null;
                } else {
                    _tmpCityUrdu = _cursor.getString(_cursorIndexOfCityUrdu);
                }
                _item.setCityUrdu(_tmpCityUrdu);
                final String _tmpAdditionalAddressLocal;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddressLocal)) {
                    _tmpAdditionalAddressLocal = null;
                } else {
                    _tmpAdditionalAddressLocal = _cursor.getString(_cursorIndexOfAdditionalAddressLocal);
                }
                _item.setAdditionalAddressLocal(_tmpAdditionalAddressLocal);
                final String _tmpLocationNameUrdu;
                if (_cursor.isNull(_cursorIndexOfLocationNameUrdu)) {
                    _tmpLocationNameUrdu = null;
                } else {
                    _tmpLocationNameUrdu = _cursor.getString(_cursorIndexOfLocationNameUrdu);
                }
                _item.setLocationNameUrdu(_tmpLocationNameUrdu);
                final String _tmpGmt;
                if (_cursor.isNull(_cursorIndexOfGmt)) {
                    _tmpGmt = null;
                } else {
                    _tmpGmt = _cursor.getString(_cursorIndexOfGmt);
                }
                _item.setGmt(_tmpGmt);
                // Appended only once the entity is complete, keeping cursor order, which is
                // locationName order.
                _result.add(_item);
            }
            // Empty, never null, when no city matches.
            return _result;
        } finally {
            // The cursor is closed first and the pooled query released second, on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as getByCity but over cityUrdu. A null argument, or a row whose cityUrdu is NULL, never
     * matches, so such rows stay out even when their city is set.
     */
    @Override
    public List<NrcDataRDB> getByCityUrdu(String cityURDU) {
        // Filters on status and locationType exactly as getByCity does; only the matched column
        // differs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nrc_data WHERE cityUrdu LIKE ? and LOWER(status) = 'y' and LOWER(locationType) = 'nrc' order by locationName ASC", 1);
        if (cityURDU == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cityURDU);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Set before the loop, and every row below reads through these same positions.
            final int _cursorIndexOfProvinceName = a1.b_2.e(_cursor, "provinceName");
            final int _cursorIndexOfDivisionName = a1.b_2.e(_cursor, "divisionName");
            final int _cursorIndexOfDistrictName = a1.b_2.e(_cursor, "districtName");
            final int _cursorIndexOfTehsilName = a1.b_2.e(_cursor, "tehsilName");
            final int _cursorIndexOfLocationName = a1.b_2.e(_cursor, "locationName");
            final int _cursorIndexOfLocationCode = a1.b_2.e(_cursor, "locationCode");
            final int _cursorIndexOfPhoto = a1.b_2.e(_cursor, "photo");
            final int _cursorIndexOfThumb = a1.b_2.e(_cursor, "thumb");
            final int _cursorIndexOfAvgTime = a1.b_2.e(_cursor, "avgTime");
            final int _cursorIndexOfCurTokenNo = a1.b_2.e(_cursor, "curTokenNo");
            final int _cursorIndexOfFirstToken = a1.b_2.e(_cursor, "firstToken");
            final int _cursorIndexOfLastToken = a1.b_2.e(_cursor, "lastToken");
            final int _cursorIndexOfRptdate = a1.b_2.e(_cursor, "rptdate");
            final int _cursorIndexOfUpdated = a1.b_2.e(_cursor, "updated");
            final int _cursorIndexOfMorningTime = a1.b_2.e(_cursor, "morningTime");
            final int _cursorIndexOfEveningTime = a1.b_2.e(_cursor, "eveningTime");
            final int _cursorIndexOfNightTime = a1.b_2.e(_cursor, "nightTime");
            final int _cursorIndexOfAdditionalAddress = a1.b_2.e(_cursor, "additionalAddress");
            final int _cursorIndexOfPhone = a1.b_2.e(_cursor, "phone");
            final int _cursorIndexOfLocationType = a1.b_2.e(_cursor, "locationType");
            final int _cursorIndexOfStatus = a1.b_2.e(_cursor, "status");
            final int _cursorIndexOfLatitude = a1.b_2.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = a1.b_2.e(_cursor, "longitude");
            final int _cursorIndexOfRhocode = a1.b_2.e(_cursor, "rhocode");
            final int _cursorIndexOfAte = a1.b_2.e(_cursor, "ate");
            final int _cursorIndexOfAtn = a1.b_2.e(_cursor, "atn");
            final int _cursorIndexOfDe = a1.b_2.e(_cursor, "de");
            final int _cursorIndexOfQlen = a1.b_2.e(_cursor, "qlen");
            final int _cursorIndexOfSynDate = a1.b_2.e(_cursor, "synDate");
            final int _cursorIndexOfShiftType = a1.b_2.e(_cursor, "shiftType");
            final int _cursorIndexOfMorningEndTime = a1.b_2.e(_cursor, "morningEndTime");
            final int _cursorIndexOfEveningEndTime = a1.b_2.e(_cursor, "eveningEndTime");
            final int _cursorIndexOfNightEndTime = a1.b_2.e(_cursor, "nightEndTime");
            final int _cursorIndexOfGender = a1.b_2.e(_cursor, "gender");
            final int _cursorIndexOfSaturdayOpen = a1.b_2.e(_cursor, "saturdayOpen");
            final int _cursorIndexOfProcesingType = a1.b_2.e(_cursor, "procesingType");
            final int _cursorIndexOfCity = a1.b_2.e(_cursor, "city");
            final int _cursorIndexOfCityUrdu = a1.b_2.e(_cursor, "cityUrdu");
            final int _cursorIndexOfAdditionalAddressLocal = a1.b_2.e(_cursor, "additionalAddressLocal");
            final int _cursorIndexOfLocationNameUrdu = a1.b_2.e(_cursor, "locationNameUrdu");
            final int _cursorIndexOfGmt = a1.b_2.e(_cursor, "gmt");
            // Presized from getCount, so adding rows never resizes the list.
            final List<NrcDataRDB> _result = new ArrayList<NrcDataRDB>(_cursor.getCount());
            // Visits each matching row once, in locationName order, and skips the body entirely
            // when nothing matched.
            while (_cursor.moveToNext()) {
                final NrcDataRDB _item;
                // Each row gets its own NrcDataRDB, filled completely before it is added.
                _item = new NrcDataRDB();
                final String _tmpProvinceName;
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvinceName = null;
                } else {
                    _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                }
                _item.setProvinceName(_tmpProvinceName);
                final String _tmpDivisionName;
                if (_cursor.isNull(_cursorIndexOfDivisionName)) {
                    _tmpDivisionName = null;
                } else {
                    _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
                }
                _item.setDivisionName(_tmpDivisionName);
                final String _tmpDistrictName;
                if (_cursor.isNull(_cursorIndexOfDistrictName)) {
                    _tmpDistrictName = null;
                } else {
                    _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                }
                _item.setDistrictName(_tmpDistrictName);
                final String _tmpTehsilName;
                if (_cursor.isNull(_cursorIndexOfTehsilName)) {
                    _tmpTehsilName = null;
                } else {
                    _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                }
                _item.setTehsilName(_tmpTehsilName);
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                _item.setLocationName(_tmpLocationName);
                final String _tmpLocationCode;
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
                _item.setLocationCode(_tmpLocationCode);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                _item.setThumb(_tmpThumb);
                final String _tmpAvgTime;
                if (_cursor.isNull(_cursorIndexOfAvgTime)) {
                    _tmpAvgTime = null;
                } else {
                    _tmpAvgTime = _cursor.getString(_cursorIndexOfAvgTime);
                }
                _item.setAvgTime(_tmpAvgTime);
                final String _tmpCurTokenNo;
                if (_cursor.isNull(_cursorIndexOfCurTokenNo)) {
                    _tmpCurTokenNo = null;
                } else {
                    _tmpCurTokenNo = _cursor.getString(_cursorIndexOfCurTokenNo);
                }
                _item.setCurTokenNo(_tmpCurTokenNo);
                // The Long is checked for NULL before reading, so a missing firstToken reaches the
                // converter as null.
                final Long _tmpFirstToken;
                if (_cursor.isNull(_cursorIndexOfFirstToken)) {
                    _tmpFirstToken = null;
                } else {
                    _tmpFirstToken = _cursor.getLong(_cursorIndexOfFirstToken);
                }
                _item.setFirstToken(NrcDataConverters.timestampToDate(_tmpFirstToken));
                final Long _tmpLastToken;
                if (_cursor.isNull(_cursorIndexOfLastToken)) {
                    _tmpLastToken = null;
                } else {
                    _tmpLastToken = _cursor.getLong(_cursorIndexOfLastToken);
                }
                _item.setLastToken(NrcDataConverters.timestampToDate(_tmpLastToken));
                final Long _tmpRptdate;
                if (_cursor.isNull(_cursorIndexOfRptdate)) {
                    _tmpRptdate = null;
                } else {
                    _tmpRptdate = _cursor.getLong(_cursorIndexOfRptdate);
                }
                _item.setRptdate(NrcDataConverters.timestampToDate(_tmpRptdate));
                final Long _tmpUpdated;
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmpUpdated = null;
                } else {
                    _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                }
                _item.setUpdated(NrcDataConverters.timestampToDate(_tmpUpdated));
                final String _tmpMorningTime;
                if (_cursor.isNull(_cursorIndexOfMorningTime)) {
                    _tmpMorningTime = null;
                } else {
                    _tmpMorningTime = _cursor.getString(_cursorIndexOfMorningTime);
                }
                _item.setMorningTime(_tmpMorningTime);
                final String _tmpEveningTime;
                if (_cursor.isNull(_cursorIndexOfEveningTime)) {
                    _tmpEveningTime = null;
                } else {
                    _tmpEveningTime = _cursor.getString(_cursorIndexOfEveningTime);
                }
                _item.setEveningTime(_tmpEveningTime);
                final String _tmpNightTime;
                if (_cursor.isNull(_cursorIndexOfNightTime)) {
                    _tmpNightTime = null;
                } else {
                    _tmpNightTime = _cursor.getString(_cursorIndexOfNightTime);
                }
                _item.setNightTime(_tmpNightTime);
                final String _tmpAdditionalAddress;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
                    _tmpAdditionalAddress = null;
                } else {
                    _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
                }
                _item.setAdditionalAddress(_tmpAdditionalAddress);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                    _tmpLocationType = null;
                } else {
                    _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                _item.setLocationType(_tmpLocationType);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpRhocode;
                if (_cursor.isNull(_cursorIndexOfRhocode)) {
                    _tmpRhocode = null;
                } else {
                    _tmpRhocode = _cursor.getString(_cursorIndexOfRhocode);
                }
                _item.setRhocode(_tmpRhocode);
                final String _tmpAte;
                if (_cursor.isNull(_cursorIndexOfAte)) {
                    _tmpAte = null;
                } else {
                    _tmpAte = _cursor.getString(_cursorIndexOfAte);
                }
                _item.setAte(_tmpAte);
                final String _tmpAtn;
                if (_cursor.isNull(_cursorIndexOfAtn)) {
                    _tmpAtn = null;
                } else {
                    _tmpAtn = _cursor.getString(_cursorIndexOfAtn);
                }
                _item.setAtn(_tmpAtn);
                final String _tmpDe;
                if (_cursor.isNull(_cursorIndexOfDe)) {
                    _tmpDe = null;
                } else {
                    _tmpDe = _cursor.getString(_cursorIndexOfDe);
                }
                _item.setDe(_tmpDe);
                final String _tmpQlen;
                if (_cursor.isNull(_cursorIndexOfQlen)) {
                    _tmpQlen = null;
                } else {
                    _tmpQlen = _cursor.getString(_cursorIndexOfQlen);
                }
                _item.setQlen(_tmpQlen);
                // synDate comes back through the same converter as the other dates, with NULL kept
                // as null.
                final Long _tmpSynDate;
                if (_cursor.isNull(_cursorIndexOfSynDate)) {
                    _tmpSynDate = null;
                } else {
                    _tmpSynDate = _cursor.getLong(_cursorIndexOfSynDate);
                }
                _item.setSynDate(NrcDataConverters.timestampToDate(_tmpSynDate));
                final String _tmpShiftType;
                if (_cursor.isNull(_cursorIndexOfShiftType)) {
                    _tmpShiftType = null;
                } else {
                    _tmpShiftType = _cursor.getString(_cursorIndexOfShiftType);
                }
                _item.setShiftType(_tmpShiftType);
                final String _tmpMorningEndTime;
                if (_cursor.isNull(_cursorIndexOfMorningEndTime)) {
                    _tmpMorningEndTime = null;
                } else {
                    _tmpMorningEndTime = _cursor.getString(_cursorIndexOfMorningEndTime);
                }
                _item.setMorningEndTime(_tmpMorningEndTime);
                final String _tmpEveningEndTime;
                if (_cursor.isNull(_cursorIndexOfEveningEndTime)) {
                    _tmpEveningEndTime = null;
                } else {
                    _tmpEveningEndTime = _cursor.getString(_cursorIndexOfEveningEndTime);
                }
                _item.setEveningEndTime(_tmpEveningEndTime);
                final String _tmpNightEndTime;
                if (_cursor.isNull(_cursorIndexOfNightEndTime)) {
                    _tmpNightEndTime = null;
                } else {
                    _tmpNightEndTime = _cursor.getString(_cursorIndexOfNightEndTime);
                }
                _item.setNightEndTime(_tmpNightEndTime);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpSaturdayOpen;
                if (_cursor.isNull(_cursorIndexOfSaturdayOpen)) {
                    _tmpSaturdayOpen = null;
                } else {
                    _tmpSaturdayOpen = _cursor.getString(_cursorIndexOfSaturdayOpen);
                }
                _item.setSaturdayOpen(_tmpSaturdayOpen);
                final String _tmpProcesingType;
                if (_cursor.isNull(_cursorIndexOfProcesingType)) {
                    _tmpProcesingType = null;
                } else {
                    _tmpProcesingType = _cursor.getString(_cursorIndexOfProcesingType);
                }
                _item.setProcesingType(_tmpProcesingType);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _item.setCity(_tmpCity);
                final String _tmpCityUrdu;
                if (_cursor.isNull(_cursorIndexOfCityUrdu)) {
                    _tmpCityUrdu = null;
                } else {
                    _tmpCityUrdu = _cursor.getString(_cursorIndexOfCityUrdu);
                }
                // cityUrdu here is the value that matched the pattern, so it is never null in this
                // result.
                _item.setCityUrdu(_tmpCityUrdu);
                final String _tmpAdditionalAddressLocal;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddressLocal)) {
                    _tmpAdditionalAddressLocal = null;
                } else {
                    _tmpAdditionalAddressLocal = _cursor.getString(_cursorIndexOfAdditionalAddressLocal);
                }
                _item.setAdditionalAddressLocal(_tmpAdditionalAddressLocal);
                final String _tmpLocationNameUrdu;
                if (_cursor.isNull(_cursorIndexOfLocationNameUrdu)) {
                    _tmpLocationNameUrdu = null;
                } else {
                    _tmpLocationNameUrdu = _cursor.getString(_cursorIndexOfLocationNameUrdu);
                }
                _item.setLocationNameUrdu(_tmpLocationNameUrdu);
                final String _tmpGmt;
                if (_cursor.isNull(_cursorIndexOfGmt)) {
                    _tmpGmt = null;
                } else {
                    _tmpGmt = _cursor.getString(_cursorIndexOfGmt);
                }
                _item.setGmt(_tmpGmt);
                // Added after every setter has run, so only complete entities enter the list.
                _result.add(_item);
            }
            // An empty list when no row matches, which callers can test with isEmpty.
            return _result;
        } finally {
            // Runs on both normal return and exception, closing the cursor before releasing the
            // query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts active 'nrc' rows whose city equals the argument exactly. COUNT always yields one
     * row, so the 0 in the else branch is only a fallback. A null argument compares as NULL and
     * gives 0.
     */
    @Override
    public int getCountByCity(String city) {
        // Unlike getByCity, % and _ in the argument are ordinary characters here, because = does
        // no pattern matching.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select COUNT(*) FROM nrc_data WHERE city = ? and LOWER(status) = 'y' and LOWER(locationType) = 'nrc'", 1);
        if (city == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, city);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // True for the single COUNT row, so the count, possibly 0, comes from the query
            // itself.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts like getCountByCity but on cityUrdu. Rows whose cityUrdu is NULL are never counted,
     * even when their city is set.
     */
    @Override
    public int getCountByCityUrdu(String cityUrdu) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select COUNT(*) FROM nrc_data WHERE cityUrdu = ? and LOWER(status) = 'y' and LOWER(locationType) = 'nrc'", 1);
        if (cityUrdu == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cityUrdu);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // moveToFirst is true for the one COUNT row, so the else branch does not supply the 0
            // for an empty match.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose status lowercases to 'y', whatever their locationType, so it can exceed
     * the total of the per-city counts, which also need 'nrc' and a city. It uses the same WHERE
     * as getAllActive, so it equals that list's size when no write happens in between.
     */
    @Override
    public int getActiveCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select COUNT(*) FROM nrc_data WHERE LOWER(status) = 'y'", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Always true here, because COUNT returns one row even on an empty table, giving 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every row whose status lowercases to 'y', of any locationType. There is no ORDER BY,
     * so the list order is whatever SQLite returns and cannot be relied on.
     */
    @Override
    public List<NrcDataRDB> getAllActive() {
        // The query takes no arguments, so acquire is asked for 0 and nothing is bound before it
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nrc_data WHERE LOWER(status) = 'y'", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fixed once for this cursor and used for every row of what can be the whole active
            // table.
            final int _cursorIndexOfProvinceName = a1.b_2.e(_cursor, "provinceName");
            final int _cursorIndexOfDivisionName = a1.b_2.e(_cursor, "divisionName");
            final int _cursorIndexOfDistrictName = a1.b_2.e(_cursor, "districtName");
            final int _cursorIndexOfTehsilName = a1.b_2.e(_cursor, "tehsilName");
            final int _cursorIndexOfLocationName = a1.b_2.e(_cursor, "locationName");
            final int _cursorIndexOfLocationCode = a1.b_2.e(_cursor, "locationCode");
            final int _cursorIndexOfPhoto = a1.b_2.e(_cursor, "photo");
            final int _cursorIndexOfThumb = a1.b_2.e(_cursor, "thumb");
            final int _cursorIndexOfAvgTime = a1.b_2.e(_cursor, "avgTime");
            final int _cursorIndexOfCurTokenNo = a1.b_2.e(_cursor, "curTokenNo");
            final int _cursorIndexOfFirstToken = a1.b_2.e(_cursor, "firstToken");
            final int _cursorIndexOfLastToken = a1.b_2.e(_cursor, "lastToken");
            final int _cursorIndexOfRptdate = a1.b_2.e(_cursor, "rptdate");
            final int _cursorIndexOfUpdated = a1.b_2.e(_cursor, "updated");
            final int _cursorIndexOfMorningTime = a1.b_2.e(_cursor, "morningTime");
            final int _cursorIndexOfEveningTime = a1.b_2.e(_cursor, "eveningTime");
            final int _cursorIndexOfNightTime = a1.b_2.e(_cursor, "nightTime");
            final int _cursorIndexOfAdditionalAddress = a1.b_2.e(_cursor, "additionalAddress");
            final int _cursorIndexOfPhone = a1.b_2.e(_cursor, "phone");
            final int _cursorIndexOfLocationType = a1.b_2.e(_cursor, "locationType");
            final int _cursorIndexOfStatus = a1.b_2.e(_cursor, "status");
            final int _cursorIndexOfLatitude = a1.b_2.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = a1.b_2.e(_cursor, "longitude");
            final int _cursorIndexOfRhocode = a1.b_2.e(_cursor, "rhocode");
            final int _cursorIndexOfAte = a1.b_2.e(_cursor, "ate");
            final int _cursorIndexOfAtn = a1.b_2.e(_cursor, "atn");
            final int _cursorIndexOfDe = a1.b_2.e(_cursor, "de");
            final int _cursorIndexOfQlen = a1.b_2.e(_cursor, "qlen");
            final int _cursorIndexOfSynDate = a1.b_2.e(_cursor, "synDate");
            final int _cursorIndexOfShiftType = a1.b_2.e(_cursor, "shiftType");
            final int _cursorIndexOfMorningEndTime = a1.b_2.e(_cursor, "morningEndTime");
            final int _cursorIndexOfEveningEndTime = a1.b_2.e(_cursor, "eveningEndTime");
            final int _cursorIndexOfNightEndTime = a1.b_2.e(_cursor, "nightEndTime");
            final int _cursorIndexOfGender = a1.b_2.e(_cursor, "gender");
            final int _cursorIndexOfSaturdayOpen = a1.b_2.e(_cursor, "saturdayOpen");
            final int _cursorIndexOfProcesingType = a1.b_2.e(_cursor, "procesingType");
            final int _cursorIndexOfCity = a1.b_2.e(_cursor, "city");
            final int _cursorIndexOfCityUrdu = a1.b_2.e(_cursor, "cityUrdu");
            final int _cursorIndexOfAdditionalAddressLocal = a1.b_2.e(_cursor, "additionalAddressLocal");
            final int _cursorIndexOfLocationNameUrdu = a1.b_2.e(_cursor, "locationNameUrdu");
            final int _cursorIndexOfGmt = a1.b_2.e(_cursor, "gmt");
            // Sized to the number of active rows, so the list does not grow while filling.
            final List<NrcDataRDB> _result = new ArrayList<NrcDataRDB>(_cursor.getCount());
            // One pass per active row, in the order SQLite returns them.
            while (_cursor.moveToNext()) {
                final NrcDataRDB _item;
                // A new entity per row, so the returned objects are independent of the cursor once
                // it is closed.
                _item = new NrcDataRDB();
                final String _tmpProvinceName;
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvinceName = null;
                } else {
                    _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                }
                _item.setProvinceName(_tmpProvinceName);
                final String _tmpDivisionName;
                if (_cursor.isNull(_cursorIndexOfDivisionName)) {
                    _tmpDivisionName = null;
                } else {
                    _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
                }
                _item.setDivisionName(_tmpDivisionName);
                final String _tmpDistrictName;
                if (_cursor.isNull(_cursorIndexOfDistrictName)) {
                    _tmpDistrictName = null;
                } else {
                    _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                }
                _item.setDistrictName(_tmpDistrictName);
                final String _tmpTehsilName;
                if (_cursor.isNull(_cursorIndexOfTehsilName)) {
                    _tmpTehsilName = null;
                } else {
                    _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                }
                _item.setTehsilName(_tmpTehsilName);
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                _item.setLocationName(_tmpLocationName);
                final String _tmpLocationCode;
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
                _item.setLocationCode(_tmpLocationCode);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                _item.setThumb(_tmpThumb);
                final String _tmpAvgTime;
                if (_cursor.isNull(_cursorIndexOfAvgTime)) {
                    _tmpAvgTime = null;
                } else {
                    _tmpAvgTime = _cursor.getString(_cursorIndexOfAvgTime);
                }
                _item.setAvgTime(_tmpAvgTime);
                final String _tmpCurTokenNo;
                if (_cursor.isNull(_cursorIndexOfCurTokenNo)) {
                    _tmpCurTokenNo = null;
                } else {
                    _tmpCurTokenNo = _cursor.getString(_cursorIndexOfCurTokenNo);
                }
                _item.setCurTokenNo(_tmpCurTokenNo);
                final Long _tmpFirstToken;
                if (_cursor.isNull(_cursorIndexOfFirstToken)) {
                    _tmpFirstToken = null;
                } else {
                    _tmpFirstToken = _cursor.getLong(_cursorIndexOfFirstToken);
                }
                // firstToken is set to null when the column is NULL, otherwise to the converted
                // Date.
                _item.setFirstToken(NrcDataConverters.timestampToDate(_tmpFirstToken));
                final Long _tmpLastToken;
                if (_cursor.isNull(_cursorIndexOfLastToken)) {
                    _tmpLastToken = null;
                } else {
                    _tmpLastToken = _cursor.getLong(_cursorIndexOfLastToken);
                }
                _item.setLastToken(NrcDataConverters.timestampToDate(_tmpLastToken));
                final Long _tmpRptdate;
                if (_cursor.isNull(_cursorIndexOfRptdate)) {
                    _tmpRptdate = null;
                } else {
                    _tmpRptdate = _cursor.getLong(_cursorIndexOfRptdate);
                }
                _item.setRptdate(NrcDataConverters.timestampToDate(_tmpRptdate));
                final Long _tmpUpdated;
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmpUpdated = null;
                } else {
                    _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                }
                _item.setUpdated(NrcDataConverters.timestampToDate(_tmpUpdated));
                final String _tmpMorningTime;
                if (_cursor.isNull(_cursorIndexOfMorningTime)) {
                    _tmpMorningTime = null;
                } else {
                    _tmpMorningTime = _cursor.getString(_cursorIndexOfMorningTime);
                }
                _item.setMorningTime(_tmpMorningTime);
                final String _tmpEveningTime;
                if (_cursor.isNull(_cursorIndexOfEveningTime)) {
                    _tmpEveningTime = null;
                } else {
                    _tmpEveningTime = _cursor.getString(_cursorIndexOfEveningTime);
                }
                _item.setEveningTime(_tmpEveningTime);
                final String _tmpNightTime;
                if (_cursor.isNull(_cursorIndexOfNightTime)) {
                    _tmpNightTime = null;
                } else {
                    _tmpNightTime = _cursor.getString(_cursorIndexOfNightTime);
                }
                _item.setNightTime(_tmpNightTime);
                final String _tmpAdditionalAddress;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
                    _tmpAdditionalAddress = null;
                } else {
                    _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
                }
                _item.setAdditionalAddress(_tmpAdditionalAddress);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                    _tmpLocationType = null;
                } else {
                    _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                _item.setLocationType(_tmpLocationType);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // status here is 'y' or 'Y', since only those values pass LOWER(status) = 'y'.
                _item.setStatus(_tmpStatus);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpRhocode;
                if (_cursor.isNull(_cursorIndexOfRhocode)) {
                    _tmpRhocode = null;
                } else {
                    _tmpRhocode = _cursor.getString(_cursorIndexOfRhocode);
                }
                _item.setRhocode(_tmpRhocode);
                final String _tmpAte;
                if (_cursor.isNull(_cursorIndexOfAte)) {
                    _tmpAte = null;
                } else {
                    _tmpAte = _cursor.getString(_cursorIndexOfAte);
                }
                _item.setAte(_tmpAte);
                final String _tmpAtn;
                if (_cursor.isNull(_cursorIndexOfAtn)) {
                    _tmpAtn = null;
                } else {
                    _tmpAtn = _cursor.getString(_cursorIndexOfAtn);
                }
                _item.setAtn(_tmpAtn);
                final String _tmpDe;
                if (_cursor.isNull(_cursorIndexOfDe)) {
                    _tmpDe = null;
                } else {
                    _tmpDe = _cursor.getString(_cursorIndexOfDe);
                }
                _item.setDe(_tmpDe);
                final String _tmpQlen;
                if (_cursor.isNull(_cursorIndexOfQlen)) {
                    _tmpQlen = null;
                } else {
                    _tmpQlen = _cursor.getString(_cursorIndexOfQlen);
                }
                _item.setQlen(_tmpQlen);
                final Long _tmpSynDate;
                if (_cursor.isNull(_cursorIndexOfSynDate)) {
                    _tmpSynDate = null;
                } else {
                    _tmpSynDate = _cursor.getLong(_cursorIndexOfSynDate);
                }
                // synDate is read like the other dates, so rows stored without one come back with
                // a null synDate.
                _item.setSynDate(NrcDataConverters.timestampToDate(_tmpSynDate));
                final String _tmpShiftType;
                if (_cursor.isNull(_cursorIndexOfShiftType)) {
                    _tmpShiftType = null;
                } else {
                    _tmpShiftType = _cursor.getString(_cursorIndexOfShiftType);
                }
                _item.setShiftType(_tmpShiftType);
                final String _tmpMorningEndTime;
                if (_cursor.isNull(_cursorIndexOfMorningEndTime)) {
                    _tmpMorningEndTime = null;
                } else {
                    _tmpMorningEndTime = _cursor.getString(_cursorIndexOfMorningEndTime);
                }
                _item.setMorningEndTime(_tmpMorningEndTime);
                final String _tmpEveningEndTime;
                if (_cursor.isNull(_cursorIndexOfEveningEndTime)) {
                    _tmpEveningEndTime = null;
                } else {
                    _tmpEveningEndTime = _cursor.getString(_cursorIndexOfEveningEndTime);
                }
                _item.setEveningEndTime(_tmpEveningEndTime);
                final String _tmpNightEndTime;
                if (_cursor.isNull(_cursorIndexOfNightEndTime)) {
                    _tmpNightEndTime = null;
                } else {
                    _tmpNightEndTime = _cursor.getString(_cursorIndexOfNightEndTime);
                }
                _item.setNightEndTime(_tmpNightEndTime);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpSaturdayOpen;
                if (_cursor.isNull(_cursorIndexOfSaturdayOpen)) {
                    _tmpSaturdayOpen = null;
                } else {
                    _tmpSaturdayOpen = _cursor.getString(_cursorIndexOfSaturdayOpen);
                }
                _item.setSaturdayOpen(_tmpSaturdayOpen);
                final String _tmpProcesingType;
                if (_cursor.isNull(_cursorIndexOfProcesingType)) {
                    _tmpProcesingType = null;
                } else {
                    _tmpProcesingType = _cursor.getString(_cursorIndexOfProcesingType);
                }
                _item.setProcesingType(_tmpProcesingType);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _item.setCity(_tmpCity);
                final String _tmpCityUrdu;
                if (_cursor.isNull(_cursorIndexOfCityUrdu)) {
                    _tmpCityUrdu = null;
                } else {
                    _tmpCityUrdu = _cursor.getString(_cursorIndexOfCityUrdu);
                }
                _item.setCityUrdu(_tmpCityUrdu);
                final String _tmpAdditionalAddressLocal;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddressLocal)) {
                    _tmpAdditionalAddressLocal = null;
                } else {
                    _tmpAdditionalAddressLocal = _cursor.getString(_cursorIndexOfAdditionalAddressLocal);
                }
                _item.setAdditionalAddressLocal(_tmpAdditionalAddressLocal);
                final String _tmpLocationNameUrdu;
                if (_cursor.isNull(_cursorIndexOfLocationNameUrdu)) {
                    _tmpLocationNameUrdu = null;
                } else {
                    _tmpLocationNameUrdu = _cursor.getString(_cursorIndexOfLocationNameUrdu);
                }
                _item.setLocationNameUrdu(_tmpLocationNameUrdu);
                final String _tmpGmt;
                if (_cursor.isNull(_cursorIndexOfGmt)) {
                    _tmpGmt = null;
                } else {
                    _tmpGmt = _cursor.getString(_cursorIndexOfGmt);
                }
                _item.setGmt(_tmpGmt);
                // Added only when fully populated, in cursor order.
                _result.add(_item);
            }
            // Empty, never null, when no row is active.
            return _result;
        } finally {
            // Cursor and pooled query are freed whether or not mapping succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    // locationCode is the WHERE key, so it is bound last (placeholder 16)
    @Override
    public int updateLocation(String locationName, String locationCode, String avgTime, String curTokenNo,
                 Date firstToken, Date lastToken, String qlen, String latitude, String longitude,
                 String city, String cityUrdu, String additionalAddressLocal, String locationNameUrdu,
                 String gmt, String rhocode, String status) {
        // Updates the 15 SET columns on every row whose locationCode equals the argument and
        // returns how many rows changed. The result is 0 when none match or the code is null, and
        // more than 1 if rows share the code. Unlike insertAll, no row is created when the code is
        // absent, and columns outside the SET list keep their values.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled UPDATE; the finally block returns it with release once the
        // update has run.
        final SupportSQLiteStatement _stmt = __updateAdapterOfNrcDataRDB.acquire();
        // Placeholders are bound in SET order, which differs from the parameter order. For
        // example, locationName is 1 and avgTime is 2, although avgTime is the third parameter.
        int _argIndex = 1;
        // A null argument is bound as NULL and so overwrites the stored value. To keep a column as
        // it is, the caller has to pass its current value.
        if (locationName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locationName);
        }
        _argIndex = 2;
        if (avgTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, avgTime);
        }
        _argIndex = 3;
        if (curTokenNo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, curTokenNo);
        }
        _argIndex = 4;
        // firstToken, placeholder 4, goes through dateToTimestamp as in bind. A null Date, or a
        // null Long from the converter, stores NULL and so clears the column.
        final Long _tmp = NrcDataConverters.dateToTimestamp(firstToken);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 5;
        // lastToken, placeholder 5, is converted the same way, using its own temporary.
        final Long _tmp_1 = NrcDataConverters.dateToTimestamp(lastToken);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp_1);
        }
        // qlen is placeholder 6 although it is the seventh parameter, because locationCode sits
        // second among the parameters but last among the placeholders.
        _argIndex = 6;
        if (qlen == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, qlen);
        }
        // latitude, placeholder 7, is followed by longitude at 8, and both are text, bound or
        // nulled like the other strings.
        _argIndex = 7;
        if (latitude == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, latitude);
        }
        _argIndex = 8;
        if (longitude == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, longitude);
        }
        _argIndex = 9;
        if (city == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, city);
        }
        _argIndex = 10;
        if (cityUrdu == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityUrdu);
        }
        _argIndex = 11;
        if (additionalAddressLocal == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, additionalAddressLocal);
        }
        _argIndex = 12;
        if (locationNameUrdu == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locationNameUrdu);
        }
        _argIndex = 13;
        if (gmt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, gmt);
        }
        // rhocode is placeholder 14, although it is the fifteenth parameter.
        _argIndex = 14;
        if (rhocode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, rhocode);
        }
        // status, placeholder 15, is written as given. Any value whose lowercase is not 'y'
        // removes the row from every query that filters on status.
        _argIndex = 15;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        _argIndex = 16;
        if (locationCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locationCode);
        }
        // Begun only after all sixteen values are bound, so the transaction covers just this one
        // UPDATE. Inside an enclosing transaction it nests and commits with the outer one.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE changed, which becomes the
            // method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ends the transaction first and releases the statement after, so the statement
            // becomes free for reuse only once the update is finished.
            __db.endTransaction();
            __updateAdapterOfNrcDataRDB.release(_stmt);
        }
    }

    // the same search text is bound to all seven LIKE placeholders
    @Override
    public List<NrcDataRDB> search(String searchText) {
        // Finds active 'nrc' rows that have both city and cityUrdu set and match the pattern in
        // any of seven text columns, ordered by locationName. The parentheses keep the OR group
        // together, so the status, type and NOT NULL filters apply to every match. A row that
        // matches in several columns still appears once. Example: with '%ab%', a row whose
        // tehsilName is 'Xab' is returned even if its other six fields do not match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nrc_data WHERE LOWER(status) = 'y' AND LOWER(locationType) = 'nrc' AND city is NOT NULL AND cityUrdu is NOT NULL AND (tehsilName LIKE ? OR additionalAddress LIKE ? OR locationName LIKE ? OR city LIKE ? OR cityUrdu LIKE ? OR additionalAddressLocal LIKE ? OR locationNameUrdu LIKE ?) order by locationName ASC", 7);
        // Each placeholder has its own null check even though the value is the same. With null,
        // all seven LIKE tests are unknown and the list comes back empty.
        if (searchText == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(7);
        } else {
            _statement.bindString(7, searchText);
        }
        // Checked after all seven values are bound and before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Computed once, before rows are read, then reused for each match.
            final int _cursorIndexOfProvinceName = a1.b_2.e(_cursor, "provinceName");
            final int _cursorIndexOfDivisionName = a1.b_2.e(_cursor, "divisionName");
            final int _cursorIndexOfDistrictName = a1.b_2.e(_cursor, "districtName");
            final int _cursorIndexOfTehsilName = a1.b_2.e(_cursor, "tehsilName");
            final int _cursorIndexOfLocationName = a1.b_2.e(_cursor, "locationName");
            final int _cursorIndexOfLocationCode = a1.b_2.e(_cursor, "locationCode");
            final int _cursorIndexOfPhoto = a1.b_2.e(_cursor, "photo");
            final int _cursorIndexOfThumb = a1.b_2.e(_cursor, "thumb");
            final int _cursorIndexOfAvgTime = a1.b_2.e(_cursor, "avgTime");
            final int _cursorIndexOfCurTokenNo = a1.b_2.e(_cursor, "curTokenNo");
            final int _cursorIndexOfFirstToken = a1.b_2.e(_cursor, "firstToken");
            final int _cursorIndexOfLastToken = a1.b_2.e(_cursor, "lastToken");
            final int _cursorIndexOfRptdate = a1.b_2.e(_cursor, "rptdate");
            final int _cursorIndexOfUpdated = a1.b_2.e(_cursor, "updated");
            final int _cursorIndexOfMorningTime = a1.b_2.e(_cursor, "morningTime");
            final int _cursorIndexOfEveningTime = a1.b_2.e(_cursor, "eveningTime");
            final int _cursorIndexOfNightTime = a1.b_2.e(_cursor, "nightTime");
            final int _cursorIndexOfAdditionalAddress = a1.b_2.e(_cursor, "additionalAddress");
            final int _cursorIndexOfPhone = a1.b_2.e(_cursor, "phone");
            final int _cursorIndexOfLocationType = a1.b_2.e(_cursor, "locationType");
            final int _cursorIndexOfStatus = a1.b_2.e(_cursor, "status");
            final int _cursorIndexOfLatitude = a1.b_2.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = a1.b_2.e(_cursor, "longitude");
            final int _cursorIndexOfRhocode = a1.b_2.e(_cursor, "rhocode");
            final int _cursorIndexOfAte = a1.b_2.e(_cursor, "ate");
            final int _cursorIndexOfAtn = a1.b_2.e(_cursor, "atn");
            final int _cursorIndexOfDe = a1.b_2.e(_cursor, "de");
            final int _cursorIndexOfQlen = a1.b_2.e(_cursor, "qlen");
            final int _cursorIndexOfSynDate = a1.b_2.e(_cursor, "synDate");
            final int _cursorIndexOfShiftType = a1.b_2.e(_cursor, "shiftType");
            final int _cursorIndexOfMorningEndTime = a1.b_2.e(_cursor, "morningEndTime");
            final int _cursorIndexOfEveningEndTime = a1.b_2.e(_cursor, "eveningEndTime");
            final int _cursorIndexOfNightEndTime = a1.b_2.e(_cursor, "nightEndTime");
            final int _cursorIndexOfGender = a1.b_2.e(_cursor, "gender");
            final int _cursorIndexOfSaturdayOpen = a1.b_2.e(_cursor, "saturdayOpen");
            final int _cursorIndexOfProcesingType = a1.b_2.e(_cursor, "procesingType");
            final int _cursorIndexOfCity = a1.b_2.e(_cursor, "city");
            final int _cursorIndexOfCityUrdu = a1.b_2.e(_cursor, "cityUrdu");
            final int _cursorIndexOfAdditionalAddressLocal = a1.b_2.e(_cursor, "additionalAddressLocal");
            final int _cursorIndexOfLocationNameUrdu = a1.b_2.e(_cursor, "locationNameUrdu");
            final int _cursorIndexOfGmt = a1.b_2.e(_cursor, "gmt");
            // Sized to the number of matching rows, so appending never reallocates.
            final List<NrcDataRDB> _result = new ArrayList<NrcDataRDB>(_cursor.getCount());
            // Visits each match once in locationName order, and does nothing when no column
            // matched.
            while (_cursor.moveToNext()) {
                final NrcDataRDB _item;
                // A new entity per result row, filled completely before it is added.
                _item = new NrcDataRDB();
                final String _tmpProvinceName;
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvinceName = null;
                } else {
                    _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                }
                _item.setProvinceName(_tmpProvinceName);
                final String _tmpDivisionName;
                if (_cursor.isNull(_cursorIndexOfDivisionName)) {
                    _tmpDivisionName = null;
                } else {
                    _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
                }
                _item.setDivisionName(_tmpDivisionName);
                final String _tmpDistrictName;
                if (_cursor.isNull(_cursorIndexOfDistrictName)) {
                    _tmpDistrictName = null;
                } else {
                    _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                }
                _item.setDistrictName(_tmpDistrictName);
                final String _tmpTehsilName;
                if (_cursor.isNull(_cursorIndexOfTehsilName)) {
                    _tmpTehsilName = null;
                } else {
                    // tehsilName can still be null here, because the match may have come from one
                    // of the other six columns.
                    _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                }
                _item.setTehsilName(_tmpTehsilName);
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                _item.setLocationName(_tmpLocationName);
                final String _tmpLocationCode;
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
                _item.setLocationCode(_tmpLocationCode);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                _item.setThumb(_tmpThumb);
                final String _tmpAvgTime;
                if (_cursor.isNull(_cursorIndexOfAvgTime)) {
                    _tmpAvgTime = null;
                } else {
                    _tmpAvgTime = _cursor.getString(_cursorIndexOfAvgTime);
                }
                _item.setAvgTime(_tmpAvgTime);
                final String _tmpCurTokenNo;
                if (_cursor.isNull(_cursorIndexOfCurTokenNo)) {
                    _tmpCurTokenNo = null;
                } else {
                    _tmpCurTokenNo = _cursor.getString(_cursorIndexOfCurTokenNo);
                }
                _item.setCurTokenNo(_tmpCurTokenNo);
                // The NULL check keeps a missing firstToken as null rather than passing a number
                // to the converter.
                final Long _tmpFirstToken;
                if (_cursor.isNull(_cursorIndexOfFirstToken)) {
                    _tmpFirstToken = null;
                } else {
                    _tmpFirstToken = _cursor.getLong(_cursorIndexOfFirstToken);
                }
                _item.setFirstToken(NrcDataConverters.timestampToDate(_tmpFirstToken));
                final Long _tmpLastToken;
                if (_cursor.isNull(_cursorIndexOfLastToken)) {
                    _tmpLastToken = null;
                } else {
                    _tmpLastToken = _cursor.getLong(_cursorIndexOfLastToken);
                }
                _item.setLastToken(NrcDataConverters.timestampToDate(_tmpLastToken));
                final Long _tmpRptdate;
                if (_cursor.isNull(_cursorIndexOfRptdate)) {
                    _tmpRptdate = null;
                } else {
                    _tmpRptdate = _cursor.getLong(_cursorIndexOfRptdate);
                }
                _item.setRptdate(NrcDataConverters.timestampToDate(_tmpRptdate));
                final Long _tmpUpdated;
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmpUpdated = null;
                } else {
                    _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                }
                _item.setUpdated(NrcDataConverters.timestampToDate(_tmpUpdated));
                final String _tmpMorningTime;
                if (_cursor.isNull(_cursorIndexOfMorningTime)) {
                    _tmpMorningTime = null;
                } else {
                    _tmpMorningTime = _cursor.getString(_cursorIndexOfMorningTime);
                }
                _item.setMorningTime(_tmpMorningTime);
                final String _tmpEveningTime;
                if (_cursor.isNull(_cursorIndexOfEveningTime)) {
                    _tmpEveningTime = null;
                } else {
                    _tmpEveningTime = _cursor.getString(_cursorIndexOfEveningTime);
                }
                _item.setEveningTime(_tmpEveningTime);
                final String _tmpNightTime;
                if (_cursor.isNull(_cursorIndexOfNightTime)) {
                    _tmpNightTime = null;
                } else {
                    _tmpNightTime = _cursor.getString(_cursorIndexOfNightTime);
                }
                _item.setNightTime(_tmpNightTime);
                final String _tmpAdditionalAddress;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
                    _tmpAdditionalAddress = null;
                } else {
                    _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
                }
                _item.setAdditionalAddress(_tmpAdditionalAddress);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                    _tmpLocationType = null;
                } else {
                    _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                _item.setLocationType(_tmpLocationType);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // status here is 'y' or 'Y', the only values that pass the WHERE clause.
                _item.setStatus(_tmpStatus);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpRhocode;
                if (_cursor.isNull(_cursorIndexOfRhocode)) {
                    _tmpRhocode = null;
                } else {
                    _tmpRhocode = _cursor.getString(_cursorIndexOfRhocode);
                }
                _item.setRhocode(_tmpRhocode);
                final String _tmpAte;
                if (_cursor.isNull(_cursorIndexOfAte)) {
                    _tmpAte = null;
                } else {
                    _tmpAte = _cursor.getString(_cursorIndexOfAte);
                }
                _item.setAte(_tmpAte);
                final String _tmpAtn;
                if (_cursor.isNull(_cursorIndexOfAtn)) {
                    _tmpAtn = null;
                } else {
                    _tmpAtn = _cursor.getString(_cursorIndexOfAtn);
                }
                _item.setAtn(_tmpAtn);
                final String _tmpDe;
                if (_cursor.isNull(_cursorIndexOfDe)) {
                    _tmpDe = null;
                } else {
                    _tmpDe = _cursor.getString(_cursorIndexOfDe);
                }
                _item.setDe(_tmpDe);
                final String _tmpQlen;
                if (_cursor.isNull(_cursorIndexOfQlen)) {
                    _tmpQlen = null;
                } else {
                    _tmpQlen = _cursor.getString(_cursorIndexOfQlen);
                }
                _item.setQlen(_tmpQlen);
                final Long _tmpSynDate;
                if (_cursor.isNull(_cursorIndexOfSynDate)) {
                    _tmpSynDate = null;
                } else {
                    _tmpSynDate = _cursor.getLong(_cursorIndexOfSynDate);
                }
                _item.setSynDate(NrcDataConverters.timestampToDate(_tmpSynDate));
                final String _tmpShiftType;
                if (_cursor.isNull(_cursorIndexOfShiftType)) {
                    _tmpShiftType = null;
                } else {
                    _tmpShiftType = _cursor.getString(_cursorIndexOfShiftType);
                }
                _item.setShiftType(_tmpShiftType);
                final String _tmpMorningEndTime;
                if (_cursor.isNull(_cursorIndexOfMorningEndTime)) {
                    _tmpMorningEndTime = null;
                } else {
                    _tmpMorningEndTime = _cursor.getString(_cursorIndexOfMorningEndTime);
                }
                _item.setMorningEndTime(_tmpMorningEndTime);
                final String _tmpEveningEndTime;
                if (_cursor.isNull(_cursorIndexOfEveningEndTime)) {
                    _tmpEveningEndTime = null;
                } else {
                    _tmpEveningEndTime = _cursor.getString(_cursorIndexOfEveningEndTime);
                }
                _item.setEveningEndTime(_tmpEveningEndTime);
                final String _tmpNightEndTime;
                if (_cursor.isNull(_cursorIndexOfNightEndTime)) {
                    _tmpNightEndTime = null;
                } else {
                    _tmpNightEndTime = _cursor.getString(_cursorIndexOfNightEndTime);
                }
                _item.setNightEndTime(_tmpNightEndTime);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpSaturdayOpen;
                if (_cursor.isNull(_cursorIndexOfSaturdayOpen)) {
                    _tmpSaturdayOpen = null;
                } else {
                    _tmpSaturdayOpen = _cursor.getString(_cursorIndexOfSaturdayOpen);
                }
                _item.setSaturdayOpen(_tmpSaturdayOpen);
                final String _tmpProcesingType;
                if (_cursor.isNull(_cursorIndexOfProcesingType)) {
                    _tmpProcesingType = null;
                } else {
                    _tmpProcesingType = _cursor.getString(_cursorIndexOfProcesingType);
                }
                _item.setProcesingType(_tmpProcesingType);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                // city is never null in search results, because the WHERE clause requires both
                // city and cityUrdu to be set.
                _item.setCity(_tmpCity);
                final String _tmpCityUrdu;
                if (_cursor.isNull(_cursorIndexOfCityUrdu)) {
                    _tmpCityUrdu = null;
                } else {
                    _tmpCityUrdu = _cursor.getString(_cursorIndexOfCityUrdu);
                }
                _item.setCityUrdu(_tmpCityUrdu);
                final String _tmpAdditionalAddressLocal;
                if (_cursor.isNull(_cursorIndexOfAdditionalAddressLocal)) {
                    _tmpAdditionalAddressLocal = null;
                } else {
                    _tmpAdditionalAddressLocal = _cursor.getString(_cursorIndexOfAdditionalAddressLocal);
                }
                _item.setAdditionalAddressLocal(_tmpAdditionalAddressLocal);
                final String _tmpLocationNameUrdu;
                if (_cursor.isNull(_cursorIndexOfLocationNameUrdu)) {
                    _tmpLocationNameUrdu = null;
                } else {
                    _tmpLocationNameUrdu = _cursor.getString(_cursorIndexOfLocationNameUrdu);
                }
                _item.setLocationNameUrdu(_tmpLocationNameUrdu);
                final String _tmpGmt;
                if (_cursor.isNull(_cursorIndexOfGmt)) {
                    _tmpGmt = null;
                } else {
                    _tmpGmt = _cursor.getString(_cursorIndexOfGmt);
                }
                _item.setGmt(_tmpGmt);
                // Added after every column is set, so the list holds only complete entities.
                _result.add(_item);
            }
            // Empty, never null, when the text matches no active 'nrc' row.
            return _result;
        } finally {
            // Closes the cursor and returns the seven-argument query to the pool on every exit
            // path.
            _cursor.close();
            _statement.release();
        }
    }
}
