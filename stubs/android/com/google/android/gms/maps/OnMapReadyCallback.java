// Stand-in for Google Maps (play-services-maps): the real SDK draws through Google Play services
// on a device and never calls back under Robolectric.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
