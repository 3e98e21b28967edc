// Stand-in for the Maps SDK's map (play-services-maps' GoogleMap), which draws through the Google
// Play services map renderer that these machines don't have. Together with MapView, Projection,
// UiSettings, CameraUpdate(Factory) and model/Marker, Circle, Polygon, BitmapDescriptorFactory it
// replaces the Maps runtime with only the members the app and the clustering library
// (android-maps-utils) call: the map keeps the markers and shapes added to it, its camera goes
// where it is sent, and the camera and marker callbacks reach their listeners on the main thread.
// Nothing is drawn. The library's plain model classes (LatLng, MarkerOptions, CameraPosition, ...)
// are used as they are.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 21f;

    final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private int circleIds;
    private boolean myLocationEnabled;

    private OnCameraMoveStartedListener onCameraMoveStarted;
    private OnCameraMoveListener onCameraMove;
    private OnCameraIdleListener onCameraIdle;
    private OnMarkerClickListener onMarkerClick;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The camera jumps to the update's position; the listeners hear of the move once the main thread is free. */
    public final void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** With nothing drawn, an animation ends where it is headed at once; [callback] then finishes. */
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        camera = update.apply(this);
        main.post(() -> {
            if (onCameraMoveStarted != null) {
                onCameraMoveStarted.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            if (onCameraMove != null) onCameraMove.onCameraMove();
            if (callback != null) callback.onFinish();
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, "c" + circleIds++, options);
        circles.add(circle);
        return circle;
    }

    /** Nothing is drawn, so only the polygon's place on the map is kept, not its outline. */
    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this);
        polygons.add(polygon);
        return polygon;
    }

    /** Takes a marker or shape off the map (their remove()). */
    public void remove(Object shape) {
        markers.remove(shape);
        circles.remove(shape);
        polygons.remove(shape);
    }

    public final void clear() {
        markers.clear();
        circles.clear();
        polygons.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * A tap at ([x], [y]) on the map view: the topmost visible marker within a finger's reach of it
     * goes to the marker click listener; when nothing handles it, the camera centres on the marker.
     */
    boolean onTap(float x, float y) {
        Projection projection = getProjection();
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : markers) {
            android.graphics.Point at = projection.toScreenLocation(marker.getPosition());
            if (marker.isVisible() && Math.hypot(at.x - x, at.y - y) <= reach
                    && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        if (hit == null) return false;
        if (onMarkerClick == null || !onMarkerClick.onMarkerClick(hit)) {
            animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
        }
        return true;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    /** There are no indoor maps to show: answers that none can be enabled. */
    public final boolean setIndoorEnabled(boolean enabled) {
        return false;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStarted = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMove = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    /** No info windows are drawn, so their listeners are never called. */
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    /** Markers can't be dragged on a map that isn't drawn. */
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
