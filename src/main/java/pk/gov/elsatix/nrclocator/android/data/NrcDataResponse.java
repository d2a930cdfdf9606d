package pk.gov.elsatix.nrclocator.android.data;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply carrying the center list under the "nrcDataList" key.
 */
public class NrcDataResponse extends Response {

    @Expose
    @SerializedName("nrcDataList")
    private ArrayList<NrcData> nrcDataList = null;

    /**
     * Returns the list object itself, so changes made by the caller show up here.
     */
    public ArrayList<NrcData> getNrcDataList() {
        return nrcDataList;
    }

    @Override
    public String toString() {
        // code and message are fields inherited from Response.
        return "NrcDataResponse{" +
                "nrcDataList=" + nrcDataList +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
