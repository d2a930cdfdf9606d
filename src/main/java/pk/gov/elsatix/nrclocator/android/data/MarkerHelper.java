/*
 * Pairs a Google Maps marker with a Center; both are set by callers, and only the marker can be
 * read back.
 */
package pk.gov.elsatix.nrclocator.android.data;

import com.google.android.gms.maps.model.Marker;

public class MarkerHelper {

    private Marker marker;
    private Center center;

    public Marker getMarker() {
        return marker;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
