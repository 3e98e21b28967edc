package app.checkout

import android.animation.Animator
import android.graphics.drawable.Drawable
import androidx.core.util.Consumer
import app.databinding.LoyaltyDetailsBinding
import com.app.tgtg.activities.orderview.statusIcon

/** Kind 4: the manufacturer order status icon faded out; the new [icon] is set and fades in. */
class StatusIconAnimationEnd(private val binding: LoyaltyDetailsBinding, private val kind: Int, private val icon: Drawable?) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        binding.statusIcon.setImageDrawable(icon)
        binding.statusIcon.animate().alpha(1f)
    }
}
