// Stand-in for the Maps SDK's marker images (play-services-maps' BitmapDescriptorFactory), part of
// the Maps runtime's stand-in described in ../GoogleMap.java: the library's BitmapDescriptor
// wraps the bitmap itself, or the hue of a default marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {

    public static final float HUE_GREEN = 120.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(ObjectWrapper.wrap(hue));
    }
}
