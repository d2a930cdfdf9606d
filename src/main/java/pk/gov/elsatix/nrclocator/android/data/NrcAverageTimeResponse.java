/*
 * Parses a reply whose nrcDataStatsList array becomes a list of NrcAverageTime, next to the code
 * and message inherited from Response.
 */
package pk.gov.elsatix.nrclocator.android.data;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NrcAverageTimeResponse extends Response {

    /**
     * Stays null when the key is absent, so callers must check before iterating; the getter
     * returns this same list, not a copy.
     */
    @Expose
    @SerializedName("nrcDataStatsList")
    private ArrayList<NrcAverageTime> nrcAverageTimeList = null;

    public ArrayList<NrcAverageTime> getNrcAverageTimeList() {
        return nrcAverageTimeList;
    }

    @Override
    public String toString() {
        return "NrcAverageTimeResponse{" +
                "nrcAverageTimeList=" + nrcAverageTimeList +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
