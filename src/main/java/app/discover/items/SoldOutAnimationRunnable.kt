/*
 * Animates the height of a module view's sold-out section by 62 dp, shrinking it when expanded is
 * true and growing it otherwise. Mode 0 only reposts a mode 1 copy onto the hosting activity's UI
 * thread, and it does nothing if no activity is found.
 */
package app.discover.items

import android.animation.ValueAnimator

import lottieloader.HeightUpdateListener

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

import app.util.ViewUtils

class SoldOutAnimationRunnable(
    val moduleView: SoldOutStateModuleView,
    val expanded: Boolean,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val activity = ViewUtils.findActivity(moduleView.context)
                activity?.runOnUiThread(SoldOutAnimationRunnable(moduleView, expanded, 1))
            }
            else -> {
                val binding = moduleView.binding
                binding.clSoldOutFavView.requestLayout()
                // For example, with a 300 px section and 62 dp equal to 186 px, expanded animates
                // from 300 to 114 and collapsed from 300 to 486.
                val animator = ValueAnimator.ofInt(
                    binding.soldOutContent.height,
                    if (expanded) binding.soldOutContent.height - ViewUtils.dpToPx(62)
                    else binding.soldOutContent.height + ViewUtils.dpToPx(62)
                )
                animator.addUpdateListener(HeightUpdateListener(2, moduleView))
                animator.addListener(SoldOutAnimatorListener(moduleView, expanded))
                // Shrinking waits 250 ms and growing waits 100 ms; both then run for 250 ms.
                animator.startDelay = if (expanded) 250L else 100L
                animator.duration = 250L
                animator.start()
            }
        }
    }
}
