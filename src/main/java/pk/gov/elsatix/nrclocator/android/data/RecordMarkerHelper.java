/*
 * Links a Google Maps marker to an NrcDataRDB record; unlike MarkerHelper, both values can be read
 * back, and each stays null until its setter runs.
 */
package pk.gov.elsatix.nrclocator.android.data;

import com.google.android.gms.maps.model.Marker;

public class RecordMarkerHelper {
    private Marker marker;
    private NrcDataRDB nrcDataRDB;

    public Marker getMarker() {
        return marker;
    }

    public NrcDataRDB getNrcDataRDB() {
        return nrcDataRDB;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setNrcDataRDB(NrcDataRDB nrcDataRDB) {
        this.nrcDataRDB = nrcDataRDB;
    }
}
