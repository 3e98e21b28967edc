package androidx.appcompat.widget

import android.view.animation.Animation
import app.databinding.HomeScreenBinding

/** Kind 15: the manufacturer item page's footer slides in, posted once its height is known. */
class j_2(private val binding: HomeScreenBinding, private val animation: Animation, private val kind: Int) : Runnable {
    override fun run() {
        binding.footerLayout.startAnimation(animation)
    }
}
