// Stand-in for the Maps SDK's map view (play-services-maps' MapView), part of the Maps runtime's
// stand-in described in GoogleMap.java: a plain view that holds one GoogleMap, hands it to the
// ready callbacks once the view is created and laid out, and passes a tap on the view to the map
// (a tap on a marker reaches the map's marker click listener).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean created;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        setClickable(true);
    }

    /**
     * As the SDK's, the map is handed over once the view is created and laid out (it has its size,
     * so the map its visible region): callbacks that came earlier get it then.
     */
    public void onCreate(Bundle savedInstanceState) {
        created = true;
        handOver();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        handOver();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        handOver();
    }

    private void handOver() {
        if (!created || getWidth() == 0 || getHeight() == 0) return;
        for (OnMapReadyCallback callback : waiting) main.post(() -> callback.onMapReady(map));
        waiting.clear();
    }

    // Nothing is drawn, so there is nothing to start, stop, free or keep over the view's lifecycle.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.hypot(event.getX() - downX, event.getY() - downY) <= slop) {
                return map.onTap(event.getX(), event.getY());
            }
        }
        return super.onTouchEvent(event);
    }
}
