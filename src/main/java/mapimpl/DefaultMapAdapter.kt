package mapimpl

/** The Google map behind [maps.MapAdapter], under the name the location picker's map set-up (`SwitchingLambda` 25) uses. */
typealias DefaultMapAdapter = app.map.MapController
