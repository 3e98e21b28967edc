package app.network

/**
 * What [LocationSource.readLocation] found: a value read from the last known fix, no fix, or no
 * location permission; [toResult] turns it into the 3DS2 device-data result.
 */
internal sealed class LocationResult {
    class Value(val value: Double) : LocationResult()
}

internal object NoLocation : LocationResult()

internal object MissingPermission : LocationResult()
