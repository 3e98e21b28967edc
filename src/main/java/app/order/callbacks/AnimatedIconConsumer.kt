/*
 * Animator callback that replaces one part of the loyalty details binding and fades it in. Tag 0
 * sets the background drawable, tag 1 the status text and any other tag the icon drawable. The
 * same imageResource id is read as a drawable or as a string depending on tag. The
 * loyaltyDetailsDrawableRes field is the activity and serves as the Context that resolves it.
 */
package app.order.callbacks

import android.animation.Animator
import app.databinding.LoyaltyDetailsBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.util.Consumer
import com.app.tgtg.activities.orderview.backgroundView
import com.app.tgtg.activities.orderview.iconView
import com.app.tgtg.activities.orderview.statusView
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity

class AnimatedIconConsumer(
    private val value: LoyaltyDetailsBinding,
    private val loyaltyDetailsDrawableRes: ManufacturerOrderActivity,
    private val imageResource: Int,
    private val tag: Int
) : Consumer<Animator> {
    override fun accept(obj: Animator) {
        when (tag) {
            0 -> {
                val animatorSet = obj as Animator
                value.apply {
                    backgroundView.background = AppCompatResources.getDrawable(
                        loyaltyDetailsDrawableRes,
                        imageResource
                    )
                    // Animates to full opacity from the view's current alpha, so a visible fade
                    // needs an earlier step that lowered it.
                    backgroundView.animate().alpha(1F)
                }
            }
            1 -> {
                val animatorSet = obj as Animator
                value.apply {
                    // In this branch imageResource must be a string resource id, unlike the
                    // drawable ids the other two branches expect.
                    statusView.text = loyaltyDetailsDrawableRes.getString(imageResource)
                    statusView.animate().alpha(1F)
                }
            }
            else -> {
                val animatorSet = obj as Animator

                value.apply {
                    iconView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            loyaltyDetailsDrawableRes,
                            imageResource
                        )
                    )
                    // Same fade as the other branches, applied to the icon after its drawable is
                    // swapped.
                    iconView.animate().alpha(1F)
                }
            }
        }
    }
}
