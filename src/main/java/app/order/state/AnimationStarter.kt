/*
 * Animates an order overview module in one of two ways depending on type. Type 0 shrinks the root
 * view by animating its height through layout-parameter updates. Any other type fades the content
 * view in from transparent. It runs as a Runnable, so the caller decides when, for example after
 * layout, so that measured heights are available.
 */
package app.order.state

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.ViewUtils

class AnimationStarter(val module: OrderOverviewModule, val type: Int) : Runnable {
    override fun run() {
        if (type == 0) {
            // The root goes from its current height to that height minus the bottom view, plus
            // ViewUtils.dpToPx(8). For example, root 400, bottom 120 and a dpToPx result of 24
            // animate from 400 to 304.
            val valueAnimator: ValueAnimator =
                ValueAnimator.ofInt(
                    module.binding.root.height,
                    (module.binding.root.height - module.binding.bottomView.height) + ViewUtils.dpToPx(
                        8
                    )
                )
            // The cast throws a ClassCastException unless the root sits in a LinearLayout.
            val layoutParams: ViewGroup.LayoutParams =
                module.binding.root.layoutParams as LinearLayout.LayoutParams
            valueAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
                layoutParams.height = valueAnimator.animatedValue as Int

                // Setting layoutParams again makes the view lay out with the new height on each
                // frame; changing the field alone would not.
                module.binding.root.layoutParams = layoutParams
            }

            valueAnimator.setDuration(300)
            valueAnimator.start()
        } else {
            module.binding.contentView.apply {
                // Alpha is zeroed before the view becomes visible so it never shows at full
                // opacity before the fade.
                alpha = 0f

                visibility = View.VISIBLE
                // A ViewPropertyAnimator starts by itself, so no start() call is needed here.
                animate().alpha(1f).setDuration(600)
            }
        }
    }
}
