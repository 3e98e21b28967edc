package analytics

// The tracking names as some screens import them; one concept with the `tracking` package.
typealias TrackingAction = tracking.TrackingAction
typealias EventParam = tracking.EventParam
