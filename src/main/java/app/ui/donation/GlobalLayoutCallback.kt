/*
 * Runs a single layout-dependent adjustment once the views have been measured, with the type
 * choosing the target and dataBinding cast to match. Each branch removes the listener, so only the
 * first layout pass acts. Heights read here are the measured ones, not the zeros seen before
 * layout. A type that does not match the object passed in fails the cast.
 */
package app.ui.donation

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import app.databinding.HomeScreenBinding
import app.databinding.ItemViewBinding
import app.ui.AnimationCallbacks
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.customview.BottomFadingScrollView
import androidx.core.view.updatePadding

class GlobalLayoutCallback(private val type: Int, private val view: ViewGroup, private val dataBinding: Any) : ViewTreeObserver.OnGlobalLayoutListener {
         override fun onGlobalLayout() {
             when (type) {
                 0 -> {
                     view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                     val activity = dataBinding as DonationActivity
                     with(activity.binding) {
                         content.container.updatePadding(bottom = root.height)
                         // The bar slides up from 1.5 times its own height to its final spot. With
                         // a root height of 400, it starts 600 px below.
                         val animation = TranslateAnimation(0f, 0f, (root.height * 1.5).toFloat(), 0f)
                         animation.duration = 500
                         // Types 2 and 3 give the animation-end handlers that reveal the success
                         // or the loading layout.
                         animation.setAnimationListener(
                             AnimationCallbacks(
                                 DonationClickHandler(activity, 2),
                                 DonationClickHandler(activity, 3)
                             )
                         )
                         // The animation starts 500 ms after layout and then runs for another 500
                         // ms.
                         Handler(Looper.getMainLooper()).postDelayed({
                             successLayout.startAnimation(animation)
                         }, 500)
                     }

                 }
                 1 -> {
                     view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                     (dataBinding as ItemViewActivity).showContent(true)
                 }
                 2 -> {
                     view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                     (dataBinding as ItemViewBinding).let {
                         // Bottom padding equal to the header height keeps the end of the scroll
                         // content visible.
                         it.scrollView.updatePadding(bottom = it.headerLayout.height)
                     }
                 }
                 3 -> {
                     view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                     (dataBinding as HomeScreenBinding).let {
                         it.scrollView.updatePadding(bottom = it.footerLayout.height)
                     }
                 }
                 else -> {
                     view as BottomFadingScrollView
                     val child: View? = view.getChildAt(0)
                     // With a view height of 800, a child of 700 and padding of 50 and 100, the
                     // 850 needed exceeds 800, so the image is hidden.
                     if (child != null) {
                         // Hide the image when the content is taller than the scroll view
                         if (view.height < child.height + view.paddingTop + view.paddingBottom) {
                             (dataBinding as ImageView).visibility = View.GONE
                         }
                     }
                     view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                 }
             }
        }
    }
