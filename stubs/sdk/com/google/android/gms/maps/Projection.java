// Stand-in for the Maps SDK's projection (play-services-maps' Projection), part of the Maps
// runtime's stand-in described in GoogleMap.java: screen points and places on a Web Mercator map of
// 256 dp tiles, centred on the camera's target in a view of the given size.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final double worldPx;
    private final double centreX;
    private final double centreY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldPx = worldSize(camera.zoom, density);
        this.centreX = x(camera.target.longitude) * worldPx;
        this.centreY = y(camera.target.latitude) * worldPx;
        this.width = width;
        this.height = height;
    }

    /** The width of the whole world in pixels at [zoom]. */
    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** The place's position on the world map, from 0 to 1 west to east and north to south. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public LatLng fromScreenLocation(Point point) {
        double x = (centreX + point.x - width / 2.0) / worldPx;
        double y = (centreY + point.y - height / 2.0) / worldPx;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(x(location.longitude) * worldPx - centreX + width / 2.0),
                (int) Math.round(y(location.latitude) * worldPx - centreY + height / 2.0));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
