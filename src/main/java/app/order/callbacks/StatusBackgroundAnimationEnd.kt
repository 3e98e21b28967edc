package app.order.callbacks

import android.animation.Animator
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.util.Consumer
import app.databinding.LoyaltyDetailsBinding
import com.app.tgtg.activities.orderview.statusBackground

/** Kind 0: the manufacturer order status background is swapped for [backgroundRes]. */
class StatusBackgroundAnimationEnd(private val binding: LoyaltyDetailsBinding, private val context: Context, private val backgroundRes: Int, private val kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        binding.statusBackground.background = AppCompatResources.getDrawable(context, backgroundRes)
        binding.statusBackground.animate().alpha(1f)
    }
}
