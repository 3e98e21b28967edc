package app.tracking

// The tracking names as these files import them; one concept with the `tracking` package.
typealias TrackingAction = tracking.TrackingAction
typealias EventParam = tracking.EventParam
typealias EventTrackingManager = tracking.EventTrackingManager
