package maps

/** A shown map as the screens use it, under the name the location picker's map set-up (`SwitchingLambda` 25) uses. */
typealias MapAdapter = mapapi.StoreInfo
