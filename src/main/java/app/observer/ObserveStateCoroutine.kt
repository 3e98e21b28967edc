/*
 * Keeps the how-it-works layout clear of the system bars by collecting the activity's state flow
 * and resizing the spacer and the bottom container's margin from each state's insets.
 */
package app.observer

import android.view.ViewGroup
import app.databinding.HowDoesItWorkBinding
import app.flow.collectFlow
import kotlinx.coroutines.flow.collectLatest
import utils.dpToPx
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

class ObserveStateCoroutine(
    private val activity: HowDoesItWorkActivity,
    private val binding: HowDoesItWorkBinding,
) {
    suspend fun observe() {
        // Applies the top and bottom insets to the spacer and the bottom container
        activity.stateFlow.collectLatest { state ->
            binding.spacer.layoutParams.height = 65.dpToPx() + state.topInset
            // Changing layoutParams in place does not remeasure the view by itself, so a layout
            // pass is requested for the new height.
            binding.spacer.requestLayout()
            (binding.bottomContainer.layoutParams as ViewGroup.MarginLayoutParams)
                .bottomMargin = state.bottomInset
        }
    }
}
