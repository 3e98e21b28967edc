/*
 * Forwards ValueAnimator update ticks to one UI effect chosen by kind, casting target and payload
 * to the types that effect needs. Kinds 2 to 4 resize a LinearLayout child by writing the animated
 * Int height into the layout params held in target. The other kinds invalidate a parent view, move
 * a title by another animator's value, or hand the tick to a swipe-dismiss listener.
 */
package app.ui4

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.order.state.OrderOverviewModule
import app.databinding.LoyaltyDetailsBinding
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener
import app.listeners.d1_2
import app.listeners.x_2
import app.listeners.c
import app.listeners.d

class AnimationUpdateListener(val target: Any, val kind: Int, val payload: Any) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (kind) {
			0 -> {
				((((target as x_2).c as d1_2).d.parent as View)).invalidate()
			}
			1 -> {
				(target as ItemViewActivity).binding.titleText.translationY = (payload as ValueAnimator).animatedValue as Float
			}
			// Width -1 is MATCH_PARENT. Reassigning the params makes the layout request a new pass
			// at the animated height, so a tick value of 240 makes it 240 px tall.
			2 -> {
				(target as LinearLayout.LayoutParams).height = animation.animatedValue as Int
				(target as LinearLayout.LayoutParams).width = -1
				(payload as LoyaltyDetailsBinding).layout.layoutParams = (target as LinearLayout.LayoutParams)
			}
			3 -> {
				(target as LinearLayout.LayoutParams).height = animation.animatedValue as Int
				(target as LinearLayout.LayoutParams).width = -1
				(payload as ManufacturerOrderActivity).binding.footer.layout.layoutParams = (target as LinearLayout.LayoutParams)
			}
			4 -> {
				(target as LinearLayout.LayoutParams).height = animation.animatedValue as Int
				(target as LinearLayout.LayoutParams).width = -1
				(payload as OrderOverviewModule).binding.expandableLayout.layoutParams = (target as LinearLayout.LayoutParams)
			}
			else -> {
				(target as SwipeDismissTouchListener).a((payload as ViewGroup.LayoutParams), animation)
			}
		}
	}
}
