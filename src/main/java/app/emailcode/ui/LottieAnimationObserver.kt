/*
 * Receives a loaded Lottie composition and hands it to one screen's animation view, with kind
 * choosing which one. target must be the type that kind expects, or the cast throws. Most branches
 * set the composition and start playback at once. Kinds 3 and 4 only set it, and the default
 * branch sets up a looping loading view. Every branch except kind 3 throws on a null composition
 * at its !! dereference.
 */
package app.emailcode.ui

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import viewbinding.PostDonationSuccessViewBinding
import app.databinding.LoyaltyCardBinding
import app.databinding.OptInBinding
import app.databinding.PrivacyActionViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.postpurchase.notification.SolleTiaFragment
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import com.app.tgtg.customview.TGTGLoadingView

// kind selects which screen's animation view receives the loaded composition.
class LottieAnimationObserver(private val kind: Int, private val target: Any) : LottieListener<LottieComposition> {

    override fun onResult(value: LottieComposition?) {
        when (kind) {
            0 -> {
                val activity = target as EmailCodeAccessActivity
                val binding = activity.binding!!
                val animationView = binding.primaryView as LottieAnimationView
                animationView.setComposition(value!!)
                // Lottie's repeatCount counts repeats after the first run, so 1 plays the
                // animation twice.
                animationView.repeatCount = 1
                animationView.playAnimation()
            }
            1 -> {
                val activity = target as OptInActivity
                val binding = activity.binding!!
                // No repeat count is set here, so playback follows whatever the view already has.
                val animationView = (binding.endedAt as LottieAnimationView)
                animationView.setComposition(value!!)
                animationView.playAnimation()
            }
            2 -> {
                val binding = target as OptInBinding
                val animationView = binding.endedAt as LottieAnimationView
                // -1 is Lottie's infinite repeat, so this animation loops until stopped.
                animationView.repeatCount = -1
                animationView.setComposition(value!!)
                animationView.playAnimation()
            }
            3 -> {
                val fragment = target as SolleTiaFragment
                // Only this branch tolerates a null result, leaving the view as it was. It sets
                // the composition without calling playAnimation.
                if (value != null) {
                    val binding = fragment.binding!!
                    (binding.endedAt as LottieAnimationView).setComposition(value)
                }
            }
            4 -> {
                val fragment = target as PurchaseSuccessFragment
                // The view is reached through the fragment's manufacturerBinding and only gets the
                // composition; playback is not started here.
                val binding = fragment.manufacturerBinding!!
                (binding.animationView as LottieAnimationView).setComposition(value!!)
            }
            5 -> {
                val binding = target as PrivacyActionViewBinding
                val view = binding.content as LottieAnimationView
                view.setComposition(value!!)
                view.playAnimation()
            }
            6 -> {
                val binding = target as LoyaltyCardBinding
                val animationView = binding.celebrationAnimation as LottieAnimationView
                animationView.setComposition(value!!)
                animationView.playAnimation()
            }
            7 -> {
                val binding = target as PostDonationSuccessViewBinding
                val animationView = binding.animation as LottieAnimationView
                // 0 is View.VISIBLE, so the view is shown just before it starts playing.
                animationView.visibility = 0
                animationView.setComposition(value!!)
                animationView.playAnimation()
            }
            else -> {
                // Every unlisted kind lands here, and target must then be a TGTGLoadingView.
                val loadingView = target as TGTGLoadingView
                loadingView.setComposition(value!!)
                // 1 is restart mode and -1 is infinite repeats, so each cycle starts again from
                // the first frame.
                loadingView.repeatMode = 1
                loadingView.repeatCount = -1
                val resources: Resources = loadingView.context.resources
                loadingView.background = ResourcesCompat.getDrawable(resources, R.drawable.loading_bg, null)
                // resumeAnimation continues from the current progress instead of restarting at
                // frame zero.
                loadingView.resumeAnimation()
            }
        }
    }
}
