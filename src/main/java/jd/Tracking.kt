package jd

// The tracking names under the release build's package; one concept with `tracking`.
typealias Event = tracking.TrackingAction
typealias TrackingAction = tracking.TrackingAction
typealias EventParam = tracking.EventParam
typealias EventTrackingManager = tracking.EventTrackingManager
