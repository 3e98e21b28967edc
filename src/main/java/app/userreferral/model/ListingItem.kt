package app.userreferral.model

/**
 * An entry of an item list; the list's diff asks it whether what it shows has changed.
 */
interface ListingItem {
    fun displayedParametersAreEqual(o: Any): Boolean
}
