// Stand-in for the Maps SDK's camera move (play-services-maps' CameraUpdate), part of the Maps
// runtime's stand-in described in GoogleMap.java: where the camera goes from a given map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition from(GoogleMap map);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(GoogleMap map) {
        return move.from(map);
    }
}
