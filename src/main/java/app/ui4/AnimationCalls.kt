// Members that app/ui4/AnimationUpdateListener.kt calls under R8's or the tree's names: Braze's swipe-dismiss height
// step (SwipeDismissTouchListener's private performDismiss lambda) and the order status footer's payment status row.
package app.ui4

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.LoyaltyDetailsBinding
import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener

/** One frame of the dismiss animation: the dismissed view takes the animated height. */
fun SwipeDismissTouchListener.a(layoutParams: ViewGroup.LayoutParams, animation: ValueAnimator) {
    SwipeDismissTouchListener::class.java
        .getDeclaredMethod("lambda\$performDismiss\$0", ViewGroup.LayoutParams::class.java, ValueAnimator::class.java)
        .also { it.isAccessible = true }
        .invoke(this, layoutParams, animation)
}

/**
 * The row whose height the footer's expand/collapse animates (as OrderStatusBinding's
 * paymentStatusLayout is elsewhere). Taken to be the second row: the binding's parameters follow
 * the layout ids' alphabetical order, where a payment status row falls right after the parent row.
 */
val LoyaltyDetailsBinding.layout: LinearLayout get() = layout2
