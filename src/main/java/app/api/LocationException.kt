package app.api

/**
 * No location to browse around: [isPermissionMissing] when the device position is wanted but
 * the permission or the location services are off, false when no place is selected.
 */
class LocationException(val isPermissionMissing: Boolean) : Exception()
