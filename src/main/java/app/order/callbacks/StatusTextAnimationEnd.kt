package app.order.callbacks

import android.animation.Animator
import androidx.core.util.Consumer
import androidx.core.widget.TextViewCompat
import app.databinding.LoyaltyDetailsBinding
import com.app.tgtg.activities.orderview.statusText

/** Kind 0: the manufacturer order status text faded out; the new [text] in [style] fades in. */
class StatusTextAnimationEnd(private val style: Int, private val kind: Int, private val binding: LoyaltyDetailsBinding, private val text: String) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        TextViewCompat.setTextAppearance(binding.statusText, style)
        binding.statusText.text = text
        binding.statusText.animate().alpha(1f)
    }
}
