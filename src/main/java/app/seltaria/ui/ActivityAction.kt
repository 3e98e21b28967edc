package app.seltaria.ui

/**
 * What the user tapped on a flash sale's page, as its tracking names it.
 */
enum class ActivityAction(val trackingName: String) {
    Favorite("favorite"),
    Direction("direction"),
    Ingredients("ingredients")
}
