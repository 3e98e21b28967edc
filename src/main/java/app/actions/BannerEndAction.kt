package app.actions

import android.animation.Animator
import androidx.core.util.Consumer
import app.databinding.LoyaltyStampBinding
import com.google.android.gms.internal.measurement.ViewExtensions

/**
 * End of a banner animation, by kind: 3 hides the discover screen's panic banner once it has
 * faded out and moved up.
 */
class BannerEndAction(private val kind: Int, private val target: Any) : Consumer<Animator> {
    override fun accept(animation: Animator) {
        when (kind) {
            3 -> ViewExtensions.setVisible((target as LoyaltyStampBinding).root, false)
        }
    }
}
