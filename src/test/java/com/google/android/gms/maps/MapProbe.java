/*
 * Sits in the maps package to reach GoogleMap's markers field and onMarkerTapped, letting tests
 * fetch a fragment's map, list its markers and simulate a tap.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets tests read what the map stand-in shows.
 */
public final class MapProbe {
    private MapProbe() {
    }

    public static GoogleMap map(SupportMapFragment fragment) {
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(ready -> map[0] = ready);
        // Idling the main looper delivers the getMapAsync callback; if it has not run by then, the
        // method returns null.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }

    public static List<Marker> markers(GoogleMap map) {
        // A copy, so the caller can iterate it while the map adds or removes markers.
        return new ArrayList<>(map.markers);
    }

    public static void tap(GoogleMap map, Marker marker) {
        map.onMarkerTapped(marker);
    }
}
