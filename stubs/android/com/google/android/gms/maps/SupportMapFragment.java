// Stand-in for Google Maps (play-services-maps): a Fragment holding a plain map view. Each marker
// shows as its icon, placed by a plain projection of its position around the camera target;
// tapping it calls the map's marker-click listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        map = new GoogleMap(view);
        view.map = map;
        return view;
    }

    /**
     * As on a device, the map is handed over later on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // This hands over whatever map is held when the post runs, which is null if the view was
        // never created. The Maps SDK instead waits until its map is ready.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    static final class MapView extends View {
        GoogleMap map;

        MapView(Context context) {
            super(context);
        }

        /**
         * Plain projection: 256 pixels span the world's 360 degrees at zoom 0, doubling per zoom
         * level; the icon's bottom centre stands on the marker's position.
         */
        Rect boundsOf(Marker marker, Drawable icon) {
            LatLng target = map.getCameraPosition().target;
            double scale = 256 * Math.pow(2, map.getCameraPosition().zoom) / 360;
            int x = (int) (getWidth() / 2 + (marker.getPosition().longitude - target.longitude) * scale);
            int y = (int) (getHeight() / 2 - (marker.getPosition().latitude - target.latitude) * scale);
            int width = icon.getIntrinsicWidth();
            return new Rect(x - width / 2, y - icon.getIntrinsicHeight(), x + width / 2, y);
        }

        private Drawable iconOf(Marker marker) {
            return ContextCompat.getDrawable(getContext(), marker.getIcon().getResourceId());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(232, 236, 226));
            for (Marker marker : map.markers) {
                Drawable icon = iconOf(marker);
                icon.setBounds(boundsOf(marker, icon));
                icon.draw(canvas);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (int i = map.markers.size() - 1; i >= 0; i--) {
                    Marker marker = map.markers.get(i);
                    if (boundsOf(marker, iconOf(marker)).contains((int) event.getX(), (int) event.getY())) {
                        map.onMarkerTapped(marker);
                        break;
                    }
                }
                performClick();
            }
            return true;
        }
    }
}
