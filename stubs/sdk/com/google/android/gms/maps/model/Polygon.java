// Stand-in for the Maps SDK's polygon (play-services-maps' Polygon), part of the Maps runtime's
// stand-in described in ../GoogleMap.java: a polygon the map keeps until it is removed.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Polygon {

    private final GoogleMap map;

    public Polygon(GoogleMap map) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
