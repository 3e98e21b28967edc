/*
 * Forwards both rating callbacks to a wrapped listener, and does nothing when that listener is
 * null.
 */
package app.manufacturer.details

import app.nps.NpsItem
import app.nps.RatingCallback

class NullSafeRatingListener(
    val listener: RatingCallback?,
) : RatingCallback {
    override fun onRatingDismissed(position: Int) = listener?.onRatingDismissed(position) ?: Unit
    override fun onRatingUpdated(item: NpsItem, position: Int) = listener?.onRatingUpdated(item, position) ?: Unit
}
