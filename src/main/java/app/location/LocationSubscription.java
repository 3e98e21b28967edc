package app.location;

import android.location.Location;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Pairs a LocationPicker with the listener registered on it: the first fix becomes the picker's
 * current position and resumes the waiting fetchCoordinates.
 */
public final class LocationSubscription extends LocationCallback {
    public final LocationPicker repository;

    public final CancellableContinuation listener;

    public LocationSubscription(LocationPicker locationPicker, CancellableContinuation listener) {
        this.repository = locationPicker;
        this.listener = listener;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        // Later fixes arrive after the waiting call went on; they are not passed on.
        if (location == null || !listener.isActive()) {
            return;
        }
        repository.setCurrentLatLng(new Coordinates(location.getLatitude(), location.getLongitude()));
        repository.getFusedLocation().removeLocationUpdates(this);
        listener.resumeWith(Unit.INSTANCE);
    }
}
