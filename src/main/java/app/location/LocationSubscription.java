package app.location;

/**
 * Pairs a LocationPicker with the listener registered on it.
 */
public final class LocationSubscription {
    public final LocationPicker repository;

    /**
     * Declared as pn.g_2 but assigned a pn.h_2, so h_2 must be assignable to g_2.
     */
    public final pn.g_2 listener;

    public LocationSubscription(LocationPicker locationPicker, pn.h_2 listener) {
        this.repository = locationPicker;
        this.listener = listener;
    }
}
