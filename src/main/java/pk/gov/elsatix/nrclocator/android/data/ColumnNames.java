/*
 * Keeps the SiteAddressTable column names in one place, so the CREATE TABLE statement, the
 * suggestion query and the Center constructor spell them alike. Renaming a value reaches only
 * newly created tables: an existing table keeps its old column, and Center then throws when it
 * looks the new name up.
 */
package pk.gov.elsatix.nrclocator.android.data;

/**
 * Database column names.
 */
public final class ColumnNames {

    public static final String CENTER_ID = "center_id";
    public static final String REGION = "region";
    public static final String MEGA_TYPE = "mega_type";
    public static final String CITY = "city";
    public static final String ADDRESS = "address";
    public static final String CENTER_TYPE = "center_type";
    /**
     * Used as the INTEGER PRIMARY KEY and, aliased as _id, in the suggestion rows.
     */
    public static final String ID = "id";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String CENTER_NAME = "center_name";
    public static final String STATUS = "status";
    public static final String GENDER = "gender";
    public static final String TIMING = "timing";
    public static final String SHIFTS = "shifts";
    public static final String DURATION = "duration";
    public static final String OPEN_STATURDAY = "open_staturday";
}
