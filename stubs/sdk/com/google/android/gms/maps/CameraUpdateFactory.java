// Stand-in for the Maps SDK's camera moves (play-services-maps' CameraUpdateFactory), part of the
// Maps runtime's stand-in described in GoogleMap.java: only the moves the app makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> new CameraPosition(target, map.getCameraPosition().zoom, 0, 0));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, clamp(zoom), 0, 0));
    }

    /** [bounds] fill the map view, less [padding] pixels on each side; the view must be laid out. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            if (map.view.getWidth() == 0 || map.view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            return fit(bounds, map.view.getWidth(), map.view.getHeight(), padding, map);
        });
    }

    /** [bounds] fill a map of [width] by [height] pixels, less [padding] pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> fit(bounds, width, height, padding, map));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, GoogleMap map) {
        float density = map.view.getResources().getDisplayMetrics().density;
        double east = bounds.northeast.longitude < bounds.southwest.longitude ? bounds.northeast.longitude + 360 : bounds.northeast.longitude;
        double spanX = Projection.x(east) - Projection.x(bounds.southwest.longitude);
        double spanY = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
        double base = Projection.worldSize(0, density);
        double zoomX = Math.log(Math.max(1, width - 2 * padding) / (spanX * base)) / Math.log(2);
        double zoomY = Math.log(Math.max(1, height - 2 * padding) / (spanY * base)) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), clamp((float) Math.min(zoomX, zoomY)), 0, 0);
    }

    private static float clamp(float zoom) {
        return Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, zoom));
    }
}
