/*
 * Holds the two parameters of an average-time request, a district name and a sync date, as plain
 * strings set by callers; no format is checked.
 */
package pk.gov.elsatix.nrclocator.android.data;

public class NrcAverageTimeRequest {

    private String districtName;
    private String syncDate;

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    @Override
    public String toString() {
        return "NrcAverageTimeRequest{" +
                "districtName='" + districtName + '\'' +
                ", syncDate='" + syncDate + '\'' +
                '}';
    }
}
