package pk.gov.elsatix.nrclocator.android.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every server reply carries: a result code and a message.
 */
public class Response {

    /**
     * SerializedName fixes the JSON key, so renaming a field leaves the wire format unchanged.
     */
    @Expose
    @SerializedName("code")
    protected String code;

    @Expose
    @SerializedName("message")
    protected String message;

    public String getCode() {
        return code;
    }
}
