/*
 * Runs one post-purchase UI step picked by type. Type 0 animates the manufacturer view, and 1
 * reveals the tip and then the rest of the success content. Type 2 opens the recommendation bottom
 * sheet, and 3 and 4 mark a share as requested and start share work on the IO dispatcher. Any
 * other value swaps the negative button for the positive one. PurchaseSuccessObserver posts type
 * 5, and type 2 wires its buttons to PurchaseSuccessClickListener types 4 and 5, so these numbers
 * must stay in step across those classes.
 */
package app.postpurchase.success

import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import androidx.lifecycle.viewModelScope

import com.google.android.material.bottomsheet.BottomSheetDialog as CheckoutBottomSheetDialog

import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import com.google.android.gms.internal.measurement.ViewExtensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.databinding.MnuReccommendationBottomsheetBinding

import app.ui.AnimationCallbacks as SimpleAnimationListener
import app.ui.SpringInterpolator

import app.network2.CallbackDispatcher as IndexedAction

class PurchaseSuccessRunnable(
    private val fragment: PurchaseSuccessFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Both lines use !!, so this type must only run while manufacturerBinding is set.
                fragment.manufacturerBinding!!.animationView.playAnimation()
                fragment.manufacturerBinding!!.apply {
                    ivIcon.animate().alpha(1f).setDuration(200)
                    // Grows the icon from 60% width and 25% height to full size, pivoting at its
                    // bottom centre. fillAfter keeps the final scale.
                    val popIn = ScaleAnimation(
                        0.6f, 1f,
                        0.25f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1f
                    ).apply {
                        duration = 800
                        interpolator = SpringInterpolator()
                        fillAfter = true
                    }
                    ivIcon.startAnimation(popIn)
                    // Squashes ivBounce to 80% height from 2500 ms to 2800 ms. Without fillAfter
                    // it would snap back when done, and the stretch below takes over at that
                    // moment instead.
                    val squash = ScaleAnimation(
                        1f, 1f,
                        1f, 0.8f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1f
                    ).apply {
                        duration = 300
                        startOffset = 2500
                        interpolator = LinearInterpolator()
                    }
                    ivBounce.startAnimation(squash)
                    val stretch = ScaleAnimation(
                        1f, 1f,
                        0.8f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1f
                    ).apply {
                        duration = 300
                        interpolator = OvershootInterpolator()
                    }
                    // Springs the squashed view back once the squash has finished
                    Handler(Looper.getMainLooper()).postDelayed({ ivBounce.startAnimation(stretch) }, 2800)
                }
            }

            1 -> {
                fragment.viewBinding?.let { binding ->
                    binding.ivPostpurchaseTip.apply {
                        animate().alpha(1f).setDuration(200)
                        // Scales the tip from 40% by 50% to 90% by 120% around a point 80% down
                        // the view. The listener is given an animation callback built from index
                        // 11 and the binding.
                        ScaleAnimation(
                            0.4f, 0.9f,
                            0.5f, 1.2f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.8f
                        ).apply {
                            duration = 300
                            fillAfter = true
                            setAnimationListener(SimpleAnimationListener(null, IndexedAction(11, binding)::onAnimation))
                            startAnimation(this)
                        }
                    }
                    val views = arrayListOf<View>(
                        binding.description,
                        binding.tvHashTag,
                        binding.sharingLayout,
                        binding.btnNegative
                    )
                    // Staggered fade-in with start delays of 800 + i × 300 ms, giving 800, 1100,
                    // 1400 and 1700 ms for the four views, each lasting 300 ms.
                    for (i in 0 until views.size) {
                        views[i].animate().alpha(1f).setDuration(300).setStartDelay(800L + i * 300)
                    }
                }
            }

            2 -> {
                fragment.apply {
                    // The dialog is stored on the fragment so the close and browse listeners,
                    // which receive only the fragment, can dismiss it.
                    eventLogger = CheckoutBottomSheetDialog(requireContext())
                    MnuReccommendationBottomsheetBinding.inflate(
                        LayoutInflater.from(requireContext())
                    ).apply {
                        // Type 4 only dismisses the sheet. Type 5 also sets manufactureMode and
                        // sends the event.
                        ViewExtensions.setOnSafeClickListener(btnCloseBS, PurchaseSuccessClickListener(fragment, 4))
                        ViewExtensions.setOnSafeClickListener(btnBrowseMnu, PurchaseSuccessClickListener(fragment, 5))
                        eventLogger?.setCancelable(true)
                        eventLogger?.setContentView(root)
                        eventLogger?.show()
                    }
                }
            }
            3 -> {
                val model = fragment.viewModel
                val shareRequested = model.shareRequested
                // Ends with shareRequested true, and a null value is treated like false.
                if (shareRequested.value != null) {
                    if (!shareRequested.value!!) {
                        shareRequested.value = true
                    }
                } else {
                    shareRequested.value = true
                }
                // Loading is shown on the current thread before the share work moves to
                // Dispatchers.IO in viewModelScope, which cancels that work if the view model is
                // cleared.
                model.showShareLoading.value = true
                model.viewModelScope.launch(Dispatchers.IO) {
                    ShareSuccessCoroutine(model)()
                }
            }
            4 -> {
                val model = fragment.viewModel
                val shareRequested = model.shareRequested
                if (shareRequested.value != null) {
                    if (!shareRequested.value!!) {
                        shareRequested.value = true
                    }
                } else {
                    shareRequested.value = true
                }
                model.showShareLoading.value = true
                // Same as type 3, except the IO work builds a share image and publishes an intent
                // for it.
                model.viewModelScope.launch(Dispatchers.IO) {
                    ShareImageCoroutine(model)()
                }
            }
            else -> {
                fragment.viewBinding?.let { binding ->
                    TransitionManager.beginDelayedTransition(binding.clPostpurchaseSuccess)
                    fragment.viewBinding!!.btnNegative.visibility = View.INVISIBLE
                    fragment.viewBinding!!.btnNegative.isClickable = false
                    fragment.viewBinding!!.btnPositive.visibility = View.VISIBLE
                }
            }
        }
    }
}
