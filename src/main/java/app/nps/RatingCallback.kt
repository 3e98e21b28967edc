package app.nps

/** What the rating list tells its owner: an item was rated or answered, or dismissed. */
interface RatingCallback {
    fun onRatingDismissed(position: Int)

    fun onRatingUpdated(item: NpsItem, position: Int)
}
