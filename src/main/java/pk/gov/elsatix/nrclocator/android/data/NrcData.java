/*
 * Carries the full record of one location as parsed through its Gson annotations. It holds all
 * sixteen fields of NrcAverageTime plus province, division, district and tehsil names, photo and
 * thumb, shift start and end times, phone, gender and a processing type. With no setters or value
 * constructor, the fields are filled only by reflection and read through the getters. Every value
 * keeps the text the JSON held, and any key the payload lacks leaves its field null.
 */
package pk.gov.elsatix.nrclocator.android.data;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields; adding, removing or
 * retyping any field makes previously serialized instances fail to load with
 * InvalidClassException.
 */
public class NrcData implements Serializable {

    /**
     * The four area names are independent strings; nothing here checks that they agree with each
     * other or with city.
     */
    @Expose
    @SerializedName("provinceName")
    private String provinceName;
    @Expose
    @SerializedName("divisionName")
    private String divisionName;
    @Expose
    @SerializedName("districtName")
    private String districtName;
    @Expose
    @SerializedName("tehsilName")
    private String tehsilName;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("locationCode")
    private String locationCode;
    /**
     * Both stay as the strings received; this class neither fetches nor decodes them.
     */
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("thumb")
    private String thumb;
    @Expose
    @SerializedName("avgTime")
    private String avgTime;
    /**
     * Token values are strings here, while NrcAverageTimeRDB holds firstToken and lastToken as
     * Date, so moving them there needs a parse.
     */
    @Expose
    @SerializedName("curTokenNo")
    private String curTokenNo;
    @Expose
    @SerializedName("firstToken")
    private String firstToken;
    @Expose
    @SerializedName("lastToken")
    private String lastToken;
    /**
     * Kept unparsed, so whatever date format the payload uses reaches callers unchanged.
     */
    @Expose
    @SerializedName("rptdate")
    private String rptdate;
    @Expose
    @SerializedName("updated")
    private String updated;
    /**
     * Each shift's start has a matching end field further down, such as morningEndTime; they are
     * separate keys, and either may be null on its own.
     */
    @Expose
    @SerializedName("morningTime")
    private String morningTime;
    @Expose
    @SerializedName("eveningTime")
    private String eveningTime;
    @Expose
    @SerializedName("nightTime")
    private String nightTime;
    @Expose
    @SerializedName("additionalAddress")
    private String additionalAddress;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("locationType")
    private String locationType;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("rHOCode")
    private String rhocode;
    /**
     * The keys aTE, aTN and dE map to the lower-case fields ate, atn and de, and the getters
     * follow the field names, so the JSON casing appears only in these annotations.
     */
    @Expose
    @SerializedName("aTE")
    private String ate;
    @Expose
    @SerializedName("aTN")
    private String atn;
    @Expose
    @SerializedName("dE")
    private String de;
    /**
     * Same qLen key as in NrcAverageTime, so both classes read the same JSON spelling.
     */
    @Expose
    @SerializedName("qLen")
    private String qlen;
    /**
     * The key is synDate without a c, unlike the syncDate field of NrcAverageTimeRequest; each
     * field must match its own annotation.
     */
    @Expose
    @SerializedName("synDate")
    private String synDate;
    @Expose
    @SerializedName("shiftType")
    private String shiftType;
    @Expose
    @SerializedName("morningEndTime")
    private String morningEndTime;
    @Expose
    @SerializedName("eveningEndTime")
    private String eveningEndTime;
    @Expose
    @SerializedName("nightEndTime")
    private String nightEndTime;
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * Kept as text rather than Boolean, so Gson accepts any string here and callers decide how to
     * read it.
     */
    @Expose
    @SerializedName("saturdayOpen")
    private String saturdayOpen;
    /**
     * Key and field share the spelling procesingType with a single s; changing the annotation
     * alone stops the value from being parsed.
     */
    @Expose
    @SerializedName("procesingType")
    private String procesingType;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("cityUrdu")
    private String cityUrdu;
    @Expose
    @SerializedName("additionalAddressLocal")
    private String additionalAddressLocal;
    @Expose
    @SerializedName("locationNameUrdu")
    private String locationNameUrdu;
    @Expose
    @SerializedName("gmt")
    private String gmt;


    public String getNightTime() {
        return nightTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProcesingType() {
        return procesingType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getQlen() {
        return qlen;
    }

    public String getRhocode() {
        return rhocode;
    }

    public String getRptdate() {
        return rptdate;
    }

    public String getSaturdayOpen() {
        return saturdayOpen;
    }

    public String getShiftType() {
        return shiftType;
    }

    public String getStatus() {
        return status;
    }

    public String getSynDate() {
        return synDate;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUpdated() {
        return updated;
    }

    public String getAdditionalAddress() {
        return additionalAddress;
    }

    public String getAdditionalAddressLocal() {
        return additionalAddressLocal;
    }

    public String getAte() {
        return ate;
    }

    public String getAtn() {
        return atn;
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

    public String getDe() {
        return de;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getEveningEndTime() {
        return eveningEndTime;
    }

    public String getEveningTime() {
        return eveningTime;
    }

    public String getFirstToken() {
        return firstToken;
    }

    public String getGender() {
        return gender;
    }

    public String getGmt() {
        return gmt;
    }

    public String getLastToken() {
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

    @Override
    public String toString() {
        // Lists fields in declaration order and wraps every value in quotes, so a missing key
        // prints as 'null' and an empty one as ''.
        return "NrcData{" +
                "provinceName='" + provinceName + '\'' +
                ", divisionName='" + divisionName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", tehsilName='" + tehsilName + '\'' +
                ", locationName='" + locationName + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", photo='" + photo + '\'' +
                ", thumb='" + thumb + '\'' +
                ", avgTime='" + avgTime + '\'' +
                ", curTokenNo='" + curTokenNo + '\'' +
                ", firstToken='" + firstToken + '\'' +
                ", lastToken='" + lastToken + '\'' +
                ", rptdate='" + rptdate + '\'' +
                ", updated='" + updated + '\'' +
                ", morningTime='" + morningTime + '\'' +
                ", eveningTime='" + eveningTime + '\'' +
                ", nightTime='" + nightTime + '\'' +
                ", additionalAddress='" + additionalAddress + '\'' +
                ", phone='" + phone + '\'' +
                ", locationType='" + locationType + '\'' +
                ", status='" + status + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", rhocode='" + rhocode + '\'' +
                ", ate='" + ate + '\'' +
                ", atn='" + atn + '\'' +
                ", de='" + de + '\'' +
                ", qlen='" + qlen + '\'' +
                ", synDate='" + synDate + '\'' +
                ", shiftType='" + shiftType + '\'' +
                ", morningEndTime='" + morningEndTime + '\'' +
                ", eveningEndTime='" + eveningEndTime + '\'' +
                ", nightEndTime='" + nightEndTime + '\'' +
                ", gender='" + gender + '\'' +
                ", saturdayOpen='" + saturdayOpen + '\'' +
                ", procesingType='" + procesingType + '\'' +
                ", city='" + city + '\'' +
                ", cityUrdu='" + cityUrdu + '\'' +
                ", additionalAddressLocal='" + additionalAddressLocal + '\'' +
                ", locationNameUrdu='" + locationNameUrdu + '\'' +
                ", gmt='" + gmt + '\'' +
                '}';
    }

    public String getLocationNameUrdu() {
        return locationNameUrdu;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMorningEndTime() {
        return morningEndTime;
    }

    public String getMorningTime() {
        return morningTime;
    }

    public String getNightEndTime() {
        return nightEndTime;
    }
}
