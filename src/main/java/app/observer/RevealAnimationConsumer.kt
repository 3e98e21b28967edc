/*
 * Serves as an Animator completion callback with two unrelated jobs picked by branch. Branch 0
 * fades in two views and lifts each by 10 dp, reporting through the caller's listener on the
 * second. Any other value wires the order bottom sheet's close and redeem clicks, shows the order
 * ID's last four characters and fades in the redeem views. The constructor arguments are untyped,
 * so each branch casts them, and an argument set that does not match its branch throws
 * ClassCastException when accept runs.
 */
package app.observer

import android.animation.Animator
import androidx.core.util.Consumer
import android.view.KeyEvent
import android.view.View
import app.databinding.AbstractOrderViewBinding
import app.lambdas.ViewActionLambda
import app.order.callbacks.OrderActivityCallback
import app.order.callbacks.OrderLayoutListener
import app.ui.AnimatorCallbacks
import utils.dpToPx
import com.app.tgtg.activities.orderview.OrderActivity
import com.google.android.gms.internal.measurement.ViewExtensions

class RevealAnimationConsumer(
    private val target: Any,                    // primaryView or binding
    private val secondary: KeyEvent.Callback,   // secondaryView or activity
    private val extra: Any,                     // animationListener or text
    private val branch: Int,                    // 0 = step reveal, otherwise order redeem
) : Consumer<Animator> {
    override fun accept(t: Animator) {
        when (branch) {
        0 -> {
        val primaryView = target as View
        val secondaryView = secondary as View
        val animationListener = extra as Animator.AnimatorListener
        primaryView.animate().alpha(1f).translationYBy(-10.dpToPx().toFloat()).setDuration(300)
            // An empty listener replaces one a previous animation of this view may have left.
            .setListener(AnimatorCallbacks())
        // Only this second animation reports to animationListener, so the caller learns of
        // completion from the secondary view's animation.
        secondaryView.animate()
            .alpha(1f).translationYBy(-10.dpToPx().toFloat()).setDuration(300)
            .setListener(animationListener)
    }

    else -> {
        val binding = target as AbstractOrderViewBinding
        val activity = secondary as OrderActivity
        val text = extra as String
        ViewExtensions.setOnSafeClickListener(binding.orderBottomSheet.imClose, OrderActivityCallback(activity, 8))
        ViewExtensions.setOnSafeClickListener(
            activity.binding.orderBottomSheet.bigOrderIdRedeem,
            ViewActionLambda(
                text,
                25,
                activity
            )
        )
        activity.binding.orderBottomSheet.redeemContainer.visibility = View.GONE
        // Example: an order ID of 12345678 is shown as 5678, while an ID of four characters or
        // fewer is shown whole.
        activity.binding.orderBottomSheet.bigOrderIdRedeem.text = text.let {
            if (it.length > 4) it.substring(it.length - 4) else it
        }
        activity.binding.orderBottomSheet.redeemLayout.apply {
            // Alpha is set to 0 before the view becomes visible, so it does not flash at full
            // opacity before fading in over 250 ms.
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(250)
                .start()
        }
        activity.binding.orderBottomSheet.orderRedeemer.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(250)
                .start()
        }

        activity.binding.orderBottomSheet.orderRedeemer.viewTreeObserver.addOnGlobalLayoutListener(
            OrderLayoutListener(activity.binding.orderBottomSheet.orderRedeemer, activity, 1)
        )
    }
}
}
}
