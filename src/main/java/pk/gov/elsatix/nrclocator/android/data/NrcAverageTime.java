/*
 * Carries one location's queue statistics as Gson parses them from the nrcDataStatsList array of
 * NrcAverageTimeResponse. The annotations map the JSON keys to fields, and the getters expose the
 * values without any means to change them. Every value, coordinates and token numbers included,
 * stays a String, and a key missing from the payload leaves its field null. NrcAverageTimeRDB
 * holds the same sixteen fields in mutable form.
 */
package pk.gov.elsatix.nrclocator.android.data;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes data written with the old shape fail with InvalidClassException.
 */
public class NrcAverageTime implements Serializable {

    @Expose
    @SerializedName("locationCode")
    private String locationCode;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("avgTime")
    private String avgTime;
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
     * The key has a capital L while the field and getter do not; renaming the field is harmless,
     * but changing the annotation stops the value from being parsed.
     */
    @Expose
    @SerializedName("qLen")
    private String qlen;
    /**
     * Kept as text: Double.parseDouble throws NumberFormatException on empty or malformed values
     * and NullPointerException on null.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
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
    /**
     * The key rHOCode is read into rhocode, and the getter follows the field's spelling.
     */
    @Expose
    @SerializedName("rHOCode")
    private String rhocode;
    @Expose
    @SerializedName("status")
    private String status;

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

    public String getFirstToken() {
        return firstToken;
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

    @Override
    public String toString() {
        // Starts with locationName rather than declaration order; null values appear as 'null'
        // inside the quotes.
        return "NrcAverageTime{" +
                "locationName='" + locationName + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", avgTime='" + avgTime + '\'' +
                ", curTokenNo='" + curTokenNo + '\'' +
                ", firstToken='" + firstToken + '\'' +
                ", lastToken='" + lastToken + '\'' +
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
}
