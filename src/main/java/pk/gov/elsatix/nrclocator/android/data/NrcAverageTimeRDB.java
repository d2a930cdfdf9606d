/*
 * Mutable counterpart of NrcAverageTime with the same sixteen fields, except that firstToken and
 * lastToken are java.util.Date instead of text. It has no Gson annotations and is filled through
 * setters, so copying from NrcAverageTime needs the two token strings converted to dates first.
 * The getters and setters are plain field access with no checks, and any field never set stays
 * null.
 */
package pk.gov.elsatix.nrclocator.android.data;

import java.util.Date;

public class NrcAverageTimeRDB {

    private String locationCode;
    private String locationName;
    private String avgTime;
    private String curTokenNo;
    /**
     * Dates are mutable and are stored and returned by reference, so changing a returned Date
     * changes this record too.
     */
    private Date firstToken;
    private Date lastToken;
    private String qlen;
    private String latitude;
    private String longitude;
    private String city;
    private String cityUrdu;
    private String additionalAddressLocal;
    private String locationNameUrdu;
    private String gmt;
    private String rhocode;
    private String status;

    /**
     * Setters are spread through the class; each stores its argument unchanged, null and empty
     * strings included.
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationNameUrdu(String locationNameUrdu) {
        this.locationNameUrdu = locationNameUrdu;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setQlen(String qlen) {
        this.qlen = qlen;
    }

    public void setRhocode(String rhocode) {
        this.rhocode = rhocode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdditionalAddressLocal() {
        return additionalAddressLocal;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public String getCity() {
        return city;
    }

    public String getCityUrdu() {
        return cityUrdu;
    }

    public String getCurTokenNo() {
        return curTokenNo;
    }

    public Date getFirstToken() {
        return firstToken;
    }

    public String getGmt() {
        return gmt;
    }

    public Date getLastToken() {
        return lastToken;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationNameUrdu() {
        return locationNameUrdu;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getQlen() {
        return qlen;
    }

    public String getRhocode() {
        return rhocode;
    }

    public String getStatus() {
        return status;
    }

    public void setAdditionalAddressLocal(String additionalAddressLocal) {
        this.additionalAddressLocal = additionalAddressLocal;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityUrdu(String cityUrdu) {
        this.cityUrdu = cityUrdu;
    }

    @Override
    public String toString() {
        // The two dates print through Date.toString in the default time zone without quotes, while
        // string fields are quoted.
        return "NrcAverageTimeRDB{" +
                "locationName='" + locationName + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", avgTime='" + avgTime + '\'' +
                ", curTokenNo='" + curTokenNo + '\'' +
                ", firstToken=" + firstToken +
                ", lastToken=" + lastToken +
                ", qlen='" + qlen + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", city='" + city + '\'' +
                ", cityUrdu='" + cityUrdu + '\'' +
                ", additionalAddressLocal='" + additionalAddressLocal + '\'' +
                ", locationNameUrdu='" + locationNameUrdu + '\'' +
                ", gmt='" + gmt + '\'' +
                ", rhocode='" + rhocode + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public void setCurTokenNo(String curTokenNo) {
        this.curTokenNo = curTokenNo;
    }

    /**
     * Keeps the caller's Date object itself, so reusing and mutating one Date for several records
     * makes them all show the last value.
     */
    public void setFirstToken(Date firstToken) {
        this.firstToken = firstToken;
    }

    public void setGmt(String gmt) {
        this.gmt = gmt;
    }

    public void setLastToken(Date lastToken) {
        this.lastToken = lastToken;
    }

    /**
     * Coordinates stay strings here as well, so whatever text the source held, empty included, is
     * kept.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
}
