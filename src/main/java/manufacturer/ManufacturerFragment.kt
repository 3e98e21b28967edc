package manufacturer

/** The main screen's manufacturer tab under the name the popup's action (MainActivityLambda 5) opens it by. */
typealias ManufacturerFragment = app.manufacturer.details.ManufacturerPager
