package app.ui.lambdas

import android.view.View
import app.nps.RatingCallback

/**
 * A click on a row of a list that tells its owner the row's position; kind 5 is the NPS item's
 * close button (the item is dismissed).
 */
class PositionCallbackAction(
    val callback: Any,
    val position: Int,
    val kind: Int,
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        (callback as RatingCallback).onRatingDismissed(position)
        return Unit
    }
}
