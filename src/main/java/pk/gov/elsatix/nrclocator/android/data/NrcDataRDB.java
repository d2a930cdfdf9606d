/*
 * Mutable bean with one private field per value, each with a plain getter and setter and no
 * validation or defaults, so every field starts null and setters accept null. Other code reaches
 * it only through accessors. The list and detail screens show locationName, additionalAddress and
 * phone and use locationCode as the center id. The DAO looks records up by location code, city,
 * Urdu city, tehsil name and rho code.
 */
package pk.gov.elsatix.nrclocator.android.data;

import java.util.Date;

/**
 * Stored form of NrcData, one row of the nrc_data table, with firstToken, lastToken, rptdate,
 * updated and synDate held as Date instead of strings.
 */
public class NrcDataRDB {

    /**
     * Four name fields held as free text; nothing here ties them to each other.
     */
    private String provinceName;
    private String divisionName;
    private String districtName;
    private String tehsilName;
    /**
     * Shown as the list row text and the detail screen's title; locationNameUrdu is a separate
     * value, set independently.
     */
    private String locationName;
    /**
     * Passed between screens as the center id and used as the argument to getByLocationCode;
     * nothing here enforces uniqueness.
     */
    private String locationCode;
    /**
     * photo and thumb are only stored and returned; nothing here loads them.
     */
    private String photo;
    private String thumb;
    /**
     * avgTime and curTokenNo are Strings, so callers must parse them before any arithmetic; a null
     * or non-numeric value comes back exactly as stored.
     */
    private String avgTime;
    private String curTokenNo;
    /**
     * Like every field, these Dates may be null, and a null is returned unchanged.
     */
    private Date firstToken;
    private Date lastToken;
    private Date rptdate;
    private Date updated;
    /**
     * The shift start times; the matching end times are the morningEndTime, eveningEndTime and
     * nightEndTime fields below. All are Strings with no format checked here.
     */
    private String morningTime;
    private String eveningTime;
    private String nightTime;
    private String additionalAddress;
    private String phone;
    private String locationType;
    private String status;
    /**
     * latitude and longitude are Strings that must be parsed before any map or distance use;
     * updateLocation also takes them as String.
     */
    private String latitude;
    private String longitude;
    private String rhocode;
    /**
     * ate, atn, de and qlen are plain Strings, stored and returned unchanged.
     */
    private String ate;
    private String atn;
    private String de;
    private String qlen;
    /**
     * Same Date rules as the fields above.
     */
    private Date synDate;
    private String shiftType;
    private String morningEndTime;
    private String eveningEndTime;
    private String nightEndTime;
    private String gender;
    private String saturdayOpen;
    private String procesingType;
    /**
     * The DAO has separate getByCity and getByCityUrdu lookups, so the two are kept and set
     * independently.
     */
    private String city;
    private String cityUrdu;
    private String additionalAddressLocal;
    private String locationNameUrdu;
    /**
     * Stored and returned as given; nothing here interprets it.
     */
    private String gmt;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    public String getCurTokenNo() {
        return curTokenNo;
    }

    public void setCurTokenNo(String curTokenNo) {
        this.curTokenNo = curTokenNo;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that modifies it changes this
     * record; the same holds for every Date getter.
     */
    public Date getFirstToken() {
        return firstToken;
    }

    public void setFirstToken(Date firstToken) {
        this.firstToken = firstToken;
    }

    public Date getLastToken() {
        return lastToken;
    }

    public void setLastToken(Date lastToken) {
        this.lastToken = lastToken;
    }

    public Date getRptdate() {
        return rptdate;
    }

    public void setRptdate(Date rptdate) {
        this.rptdate = rptdate;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getMorningTime() {
        return morningTime;
    }

    public void setMorningTime(String morningTime) {
        this.morningTime = morningTime;
    }

    public String getEveningTime() {
        return eveningTime;
    }

    public void setEveningTime(String eveningTime) {
        this.eveningTime = eveningTime;
    }

    public String getNightTime() {
        return nightTime;
    }

    public void setNightTime(String nightTime) {
        this.nightTime = nightTime;
    }

    public String getAdditionalAddress() {
        return additionalAddress;
    }

    public void setAdditionalAddress(String additionalAddress) {
        this.additionalAddress = additionalAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRhocode() {
        return rhocode;
    }

    public void setRhocode(String rhocode) {
        this.rhocode = rhocode;
    }

    public String getAte() {
        return ate;
    }

    public void setAte(String ate) {
        this.ate = ate;
    }

    public String getAtn() {
        return atn;
    }

    public void setAtn(String atn) {
        this.atn = atn;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getQlen() {
        return qlen;
    }

    public void setQlen(String qlen) {
        this.qlen = qlen;
    }

    public Date getSynDate() {
        return synDate;
    }

    public void setSynDate(Date synDate) {
        this.synDate = synDate;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getMorningEndTime() {
        return morningEndTime;
    }

    public void setMorningEndTime(String morningEndTime) {
        this.morningEndTime = morningEndTime;
    }

    public String getEveningEndTime() {
        return eveningEndTime;
    }

    public void setEveningEndTime(String eveningEndTime) {
        this.eveningEndTime = eveningEndTime;
    }

    public String getNightEndTime() {
        return nightEndTime;
    }

    public void setNightEndTime(String nightEndTime) {
        this.nightEndTime = nightEndTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSaturdayOpen() {
        return saturdayOpen;
    }

    public void setSaturdayOpen(String saturdayOpen) {
        this.saturdayOpen = saturdayOpen;
    }

    public String getProcesingType() {
        return procesingType;
    }

    public void setProcesingType(String procesingType) {
        this.procesingType = procesingType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityUrdu() {
        return cityUrdu;
    }

    public void setCityUrdu(String cityUrdu) {
        this.cityUrdu = cityUrdu;
    }

    public String getAdditionalAddressLocal() {
        return additionalAddressLocal;
    }

    public void setAdditionalAddressLocal(String additionalAddressLocal) {
        this.additionalAddressLocal = additionalAddressLocal;
    }

    public String getLocationNameUrdu() {
        return locationNameUrdu;
    }

    public void setLocationNameUrdu(String locationNameUrdu) {
        this.locationNameUrdu = locationNameUrdu;
    }

    public String getGmt() {
        return gmt;
    }

    public void setGmt(String gmt) {
        this.gmt = gmt;
    }
}
