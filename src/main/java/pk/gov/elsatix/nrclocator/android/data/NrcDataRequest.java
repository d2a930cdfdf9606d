package pk.gov.elsatix.nrclocator.android.data;

/**
 * Request body asking for the centers changed since a sync date ("yyyy-MM-dd HH:mm:ss").
 */
public class NrcDataRequest {

    private String syncDate;

    /**
     * Expected as "yyyy-MM-dd HH:mm:ss"; the value is stored without checking its format.
     */
    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    @Override
    public String toString() {
        return "NrcDataRequest{" +
                "syncDate='" + syncDate + '\'' +
                '}';
    }
}
