// Stand-in for the Maps SDK's circle (play-services-maps' Circle), part of the Maps runtime's
// stand-in described in ../GoogleMap.java: a circle the map keeps until it is removed.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Circle {

    private final GoogleMap map;
    private final String id;
    private final double radius;

    public Circle(GoogleMap map, String id, CircleOptions options) {
        this.map = map;
        this.id = id;
        radius = options.getRadius();
    }

    public String getId() {
        return id;
    }

    /** In metres. */
    public double getRadius() {
        return radius;
    }

    public void remove() {
        map.remove(this);
    }
}
