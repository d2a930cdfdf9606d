package pk.gov.elsatix.nrclocator.android.data;

/**
 * One center row; most fields have no getter and are read only through reflection, if at all.
 */
public class Center {

    private int id;
    private int centerId;
    private String region;
    private String city;
    private String address;
    private String gender;
    private String megaType;
    /**
     * Coordinates are primitive doubles, so a missing value reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String centerType;
    private String phoneNumber1;
    private String phoneNumber2;
    private String phoneNumber3;
    private String status;
    private String name;
    private String timing;
    private String duration;
    private String shifts;
    private String open_staturday;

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
