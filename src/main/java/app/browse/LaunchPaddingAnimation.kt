/*
 * For each state the main activity emits, animates the container's bottom padding to the
 * bottom-nav height plus the state's bottom inset over 420 ms.
 */
package app.browse

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import app.activities.base.MainState
import app.anim.AnimatorUpdateHandler
import kotlinx.coroutines.flow.collectLatest

internal suspend fun launchPaddingAnimation(fragment: BrowseFragment) {
    val mainActivity = fragment.mainActivity
    mainActivity.stateFlow.collectLatest { state: MainState ->
        val v1 = state.bottomInset
        // For example, a nav height of 56 and an inset of 24 give a target of 80.
        val v0 = mainActivity.getBottomNavHeight(false) + v1
        val binding = fragment.binding!!
        val layout: RelativeLayout = binding.container as RelativeLayout
        // Starting from the current padding lets a new animation continue from wherever the
        // previous one left the value.
        val startValue = layout.paddingBottom
        val intValues = ValueAnimator.ofInt(*intArrayOf(startValue, v0))
        intValues.duration = 420
        intValues.addUpdateListener(AnimatorUpdateHandler(4, fragment))
        intValues.start()
    }
}
