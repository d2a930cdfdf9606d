/*
 * Represents one center as one row of SiteAddressTable: the package-private constructor copies
 * every column it knows from the cursor, and the getters hand those values out. Within this
 * package, CenterManager.init creates the instances while walking the table. With no setters, a
 * Center does not change after creation, even if the table does.
 */
package pk.gov.elsatix.nrclocator.android.data;

import android.database.Cursor;

public class Center {

    /**
     * Row primary key of the table, separate from centerId, which is an ordinary integer column.
     */
    private int id;
    private int centerId;
    private String region;
    private String city;
    private String address;
    private String gender;
    private String megaType;
    /**
     * Declared REAL in the table and read with getDouble, unlike the String coordinates of
     * NrcAverageTime and NrcData, so callers need no parsing.
     */
    private double latitude;
    private double longitude;
    private String centerType;
    /**
     * Filled from the single phone_number column.
     */
    private String phoneNumber1;
    private String phoneNumber2;
    private String phoneNumber3;
    private String status;
    private String name;
    private String timing;
    private String duration;
    private String shifts;
    private String open_staturday;

    /**
     * Reads the center from the current row of a SiteAddressTable cursor.
     */
    Center(Cursor cursor) {
        // Every lookup uses getColumnIndexOrThrow, so a cursor lacking any listed column throws
        // IllegalArgumentException rather than reading a wrong index; column order in the query
        // does not matter.
        id = cursor.getInt(cursor.getColumnIndexOrThrow(ColumnNames.ID));
        centerId = cursor.getInt(cursor.getColumnIndexOrThrow(ColumnNames.CENTER_ID));
        region = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.REGION));
        city = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.CITY));
        address = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.ADDRESS));
        gender = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.GENDER));
        megaType = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.MEGA_TYPE));
        latitude = cursor.getDouble(cursor.getColumnIndexOrThrow(ColumnNames.LATITUDE));
        longitude = cursor.getDouble(cursor.getColumnIndexOrThrow(ColumnNames.LONGITUDE));
        centerType = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.CENTER_TYPE));
        phoneNumber1 = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.PHONE_NUMBER));
        status = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.STATUS));
        name = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.CENTER_NAME));
        timing = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.TIMING));
        duration = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.DURATION));
        shifts = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.SHIFTS));
        // The column name keeps the spelling of ColumnNames.OPEN_STATURDAY, so the constant, this
        // read and the table must change together.
        open_staturday = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.OPEN_STATURDAY));
    }

    public String getAddress() {
        return address;
    }

    public String getCenterType() {
        return centerType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMegaType() {
        return megaType;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber1() {
        return phoneNumber1;
    }

    public String getTiming() {
        return timing;
    }
}
