/*
 * Animator callback that applies a text appearance style and new text to a status label, then
 * fades it in. With tag 0, status is treated as a LoyaltyDetailsBinding and its statusView is
 * used. Any other tag treats it as an OrderStatusView and uses binding.tvStatus.
 */
package app.order.callbacks

import android.animation.Animator
import app.databinding.LoyaltyDetailsBinding
import androidx.core.util.Consumer
import androidx.core.widget.TextViewCompat
import com.app.tgtg.activities.orderview.statusView
import app.order.state.OrderStatusView

class AnimatedTextConsumer(
    private val styleRes: Int,
    private val tag: Int,
    private val status: Any,
    private val detail: String
) : Consumer<Animator> {
    override fun accept(obj: Animator) {
        when(tag) {
            // A status whose type does not match the tag fails here with a ClassCastException.
            0 -> with(status as LoyaltyDetailsBinding) {
                val animatorSet = obj as Animator
                TextViewCompat.setTextAppearance(statusView, styleRes)
                statusView.apply {
                    text = detail
                    animate().alpha(1F)
                }
            }
            else -> with(status as OrderStatusView) {
                val animatorSet = obj as Animator
                TextViewCompat.setTextAppearance(binding.tvStatus, styleRes)
                binding.apply {
                    tvStatus.text = detail
                    tvStatus.animate().alpha(1F)
                }
            }
        }
    }
}
