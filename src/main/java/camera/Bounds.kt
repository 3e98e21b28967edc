package camera

/** A box on the map, under the name the location picker's camera moves (`CameraTarget`) use. */
typealias Bounds = app.geo.LatLngBounds2
