/*
 * Runs one of several deferred UI actions, chosen by kind, against target, with index as the
 * single argument each action uses. Each branch casts target to the type it expects, so a target
 * that does not match its kind fails with ClassCastException when run is called. The actions cover
 * a state change, a list footer reset, a tooltip popup, a star pulse animation, a carousel
 * auto-advance, a rating dismissal, a card refresh and a side sheet state change. All three fields
 * are vals set at construction.
 */
package app.ui.tasks

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.banner.AnimatorConsumer
import app.data.AppUtils
import app.discover.cards.CarouselView
import app.map.items.BrowseListFragment
import app.nps.RatingViewHolder
import app.order.state.OrderRatingModuleView
import app.order.state.ScaleAnimatorUpdateListener
import app.ui.AnimatorCallbacks
import bindings.BrowseBinding
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.google.android.material.sidesheet.SideSheetBehavior
import footer.IdleLoadState
import popup.PopupShowAction

/**
 * How index is used depends on kind: it goes to onStateChanged for 0, gates the footer for 1,
 * picks tooltip text for 2, picks a star and its scale for 3, is the current page for 4, goes to
 * onRatingDismissed for 5, is an item position for 6, and is a sheet state otherwise.
 */
class TaskRunner(
    @JvmField val target: Any,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Takes index before target and forwards both to the primary constructor in its order.
     */
    constructor(index: Int, target: LinearLayout, kind: Int) : this(target as Any, index, kind)

    override fun run() {
        when (kind) {
            0 -> (target as AppUtils).onStateChanged(index)
            1 -> {
                val browseFragment = target as BrowseListFragment
                // The footer is emptied before the checks, so an early return below leaves it
                // empty.
                browseFragment.footerAdapter.clear()
                val binding = browseFragment.binding
                // No footer is restored when the binding is gone, a refresh is in progress, or
                // index is 1.
                if (binding == null || (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing || index == 1) return
                // Otherwise the footer is set to a single IdleLoadState marked not visible.
                val footerState = IdleLoadState()
                footerState.visible = false
                browseFragment.footerAdapter.set(listOf(footerState))
            }
            2 -> {
                val activity = target as ManufacturerItemDetailsActivity
                val mView: View =
                    activity.layoutInflater.inflate(R.layout.popup_mnu_surprise_level, null, false)
                // i holds the ID of the lookup in progress, so when one lookup returns null,
                // control falls out of the nested checks and the exception below names that ID.
                var i: Int = R.id.dynamicPricingPopup
                val dynamicPricingPopup = ViewBindings.findChildViewById<View>(mView, i) as ConstraintLayout?
                if (dynamicPricingPopup != null) {
                    val viewGroup = mView as FrameLayout
                    i = R.id.tooltipRoot
                    val tooltipRoot = ViewBindings.findChildViewById<View>(mView, i) as ConstraintLayout?
                    if (tooltipRoot != null) {
                        i = R.id.triangleBottom
                        val triangleBottom: View? = ViewBindings.findChildViewById<View>(mView, i)
                        if (triangleBottom != null) {
                            i = R.id.triangleTop
                            val triangleTop: View? = ViewBindings.findChildViewById<View>(mView, i)
                            if (triangleTop != null) {
                                i = R.id.tvBody
                                val tvBody = ViewBindings.findChildViewById<View>(mView, i) as AppCompatTextView?
                                if (tvBody != null) {
                                    i = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<View>(mView, i) as AppCompatTextView?
                                    if (tvTitle != null) {
                                        i = R.id.verticalGuideline
                                        val verticalGuideline =
                                            ViewBindings.findChildViewById<View>(mView, i) as Guideline?
                                        if (verticalGuideline != null) {
                                            val binding = BrowseBinding(
                                                viewGroup, dynamicPricingPopup,
                                                viewGroup, tooltipRoot, triangleBottom, triangleTop, tvBody,
                                                tvTitle, verticalGuideline, 8
                                            )
                                            // Values 1, 2 and 3 select the low, medium and high
                                            // tooltip texts; any other value keeps the text from
                                            // the inflated layout.
                                            when (index) {
                                                1 -> {
                                                    (binding.tvTitle as AppCompatTextView).text = activity.resources.getString(R.string.mnu_surprise_tooltip_title_low)
                                                    (binding.tvBody as AppCompatTextView).text = activity.resources.getString(R.string.mnu_surprise_tooltip_body_low)
                                                }
                                                2 -> {
                                                    (binding.tvTitle as AppCompatTextView).text = activity.resources.getString(R.string.mnu_surprise_tooltip_title_medium)
                                                    (binding.tvBody as AppCompatTextView).text = activity.resources.getString(R.string.mnu_surprise_tooltip_body_medium)
                                                }
                                                3 -> {
                                                    (binding.tvTitle as AppCompatTextView).text = activity.resources.getString(R.string.mnu_surprise_tooltip_title_high)
                                                    (binding.tvBody as AppCompatTextView).text = activity.resources.getString(R.string.mnu_surprise_tooltip_body_high)
                                                }
                                            }
                                            (binding.root as FrameLayout).visibility = View.INVISIBLE

                                            // The popup spans the full width, wraps its content
                                            // height and is focusable.
                                            val mPopupWindow = PopupWindow(
                                                binding.root as FrameLayout, LayoutParams.MATCH_PARENT,
                                                LayoutParams.WRAP_CONTENT, true
                                            )
                                            mPopupWindow.animationStyle = R.style.PopupWindowAnimation

                                            val anchor = activity.binding.footerInclude.surpriseLevelInfoIcon
                                            // pos1 is filled with the info icon's screen x and y,
                                            // and pos below with the footer layout's, for use by
                                            // the posted action.
                                            val pos1 = IntArray(2)
                                            pos1[0] = 0
                                            pos1[1] = 0
                                            activity.binding.footerInclude.surpriseLevelInfoIcon.getLocationOnScreen(pos1)
                                            val displayMetrics = DisplayMetrics()
                                            activity.windowManager.defaultDisplay
                                                .getMetrics(displayMetrics)

                                            val pos = IntArray(2)
                                            pos[0] = 0
                                            pos[1] = 0
                                            activity.binding.footerLayout.getLocationOnScreen(pos)
                                            // Drops the popup under the anchor, shifted 1 pixel
                                            // left and 32 pixels up.
                                            mPopupWindow.showAsDropDown(anchor, -1, -32, Gravity.BOTTOM)
                                            (binding.root as FrameLayout).post(
                                                PopupShowAction(
                                                    mPopupWindow,
                                                    binding,
                                                    pos,
                                                    pos1,
                                                    anchor,
                                                    1,
                                                )
                                            )
                                            // Returning here is the only way past the missing-view
                                            // exception.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, with i still set to that lookup's ID.
                val resourceName = mView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            3 -> {
                val owner = target as OrderRatingModuleView
                // The target scale is built from text: index 2 gives "1.2" and so 1.2f, while
                // index 10 would give "1.10", which parses to 1.1f. The same index picks the star
                // from starViews.
                val targetRating: Float = ("1.$index").toFloat()
                val starView = owner.starViews[index]

                // Overshoots from 1.0 up to the target in 250 ms; the scale-down below eases back
                // to 1.0 in 100 ms.
                val scaleUpAnimator = ValueAnimator.ofFloat(1.0f, targetRating).apply {
                    this.interpolator = OvershootInterpolator()
                    this.duration = 250L
                    this.addUpdateListener(ScaleAnimatorUpdateListener(starView, 0))
                }

                val scaleDownAnimator = ValueAnimator.ofFloat(targetRating, 1.0f).apply {
                    this.interpolator = AccelerateInterpolator()
                    this.duration = 100L
                    this.addUpdateListener(ScaleAnimatorUpdateListener(starView, 1))
                }

                val animatorSet = AnimatorSet().apply {
                    // play().before() runs the scale-up to completion before the scale-down
                    // starts.
                    this.play(scaleUpAnimator).before(scaleDownAnimator)
                    val callbacks = AnimatorCallbacks()
                    // The set's start callback is an AnimatorConsumer built from the same star
                    // view.
                    callbacks.onStart = AnimatorConsumer(starView, 1)
                    this.addListener(callbacks)
                }
                animatorSet.start()
            }
            4 -> {
                val owner = target as CarouselView
                // Advances the carousel one bucket and wraps from the last bucket to the first.
                // With 3 buckets, index 0 goes to 1, 1 goes to 2 and 2 goes back to 0, while an
                // index past the last does nothing. Any Exception thrown here is caught and
                // dropped.
                try {
                    val next = index + 1
                    val size = owner.adapter.buckets.size
                    val binding = owner.binding
                    try {
                        if (next < size) {
                            binding.recyclerView.smoothScrollToPosition(next)
                            // The dots move to the same page as the scroll so the two stay in
                            // step.
                            owner.updateDots(next)
                        } else {
                            // Wrap back to the first page after the last one
                            if (index == owner.adapter.buckets.size - 1) {
                                binding.recyclerView.smoothScrollToPosition(0)
                                owner.updateDots(0)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }
                } catch (ignored: java.lang.Exception) {

                }
            }

            5 -> {
                val owner = target as RatingViewHolder
                val ratingCallback = owner.callback
                // With no callback set, the dismissal is dropped silently.
                if (ratingCallback != null) {
                    ratingCallback.onRatingDismissed(index)
                }
            }
            6 -> {
                val owner = target as ContentCardAdapter
                // index is the adapter position whose item is rebound.
                owner.notifyItemChanged(index)
            }
            else -> {
                // Any kind outside 0 to 6 lands here, so target must be a SideSheetBehavior and
                // index a sheet state.
                val behavior = target as SideSheetBehavior<*>
                // Settles the sheet to the state once it is laid out.
                behavior.setState(index)
            }
        }
    }
}
