/*
 * Each collect call emits one Unit on the view model's destinationFragmentEvent.
 */
package app.rating2

import com.app.tgtg.activities.rating.RatingViewModel

class RatingCollector(
    private val viewModel: RatingViewModel
) {

    suspend fun collect() {
        viewModel.destinationFragmentEvent.emit(Unit)
    }
}
