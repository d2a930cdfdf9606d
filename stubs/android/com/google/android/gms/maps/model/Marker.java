// Stand-in for Google Maps (play-services-maps): a marker on the map until it is removed.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> markers;
    private final View view;

    public Marker(MarkerOptions options, List<Marker> markers, View view) {
        this.options = options;
        this.markers = markers;
        this.view = view;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void remove() {
        markers.remove(this);
        view.invalidate();
    }
}
