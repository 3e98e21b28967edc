/*
 * Hosts a paged list of NPS rating items with a tab indicator, and passes rating changes and
 * dismissals on to a parent callback. setup must run before any rating event, because the list and
 * the parent callback are lateinit; the page-change listener registered in init checks for that
 * before it reports anything. Selecting a page reports that page's item as updated. While several
 * ratings remain, a dismissal is passed up directly; with only one left, the view first shrinks
 * and fades out, then notifies once.
 */
package com.app.tgtg.customview.nps_rating_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.AnimatorCallbacks
import utils.dpToPx
import app.data.IncludedLayouts
import app.nps.NpsItem
import app.nps.RatingAdapter
import app.nps.RatingCallback
import com.google.android.material.tabs.TabLayoutMediator as TabPageMediator
import util.toArrayList

class NpsRatingView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet), RatingCallback {
    private val binding: IncludedLayouts = IncludedLayouts.inflate(
        LayoutInflater.from(context), this, false
    )
    /**
     * Set once the last rating starts its exit animation, so any further dismissals are ignored.
     */
    private var isDismissed = false
    private lateinit var parentRatingCallback: RatingCallback
    private lateinit var ratingList: ArrayList<NpsItem>

    override fun onRatingDismissed(index: Int) {
        if (!isDismissed) {
            if (ratingList.size > 1) {
                parentRatingCallback.onRatingDismissed(index)
            } else {
                // Only one rating: shrink the view away before notifying
                isDismissed = true
                // Scales and fades the root to zero over 100 ms, and the parent is told only when
                // the animation ends.
                binding.root.animate().scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(100L)
                    .setInterpolator(AccelerateDecelerateInterpolator()).setListener(
                        AnimatorCallbacks(onEnd = {
                            parentRatingCallback.onRatingDismissed(index)
                        })
                    ).start()
            }
        }
    }

    override fun onRatingUpdated(item: NpsItem, position: Int) {
        parentRatingCallback.onRatingUpdated(item, position)
    }

    init {
        addView(binding.root)
        binding.pager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (this@NpsRatingView::parentRatingCallback.isInitialized) {
                        parentRatingCallback.onRatingUpdated(ratingList[position], position)
                    }
                }
            })
        }
    }

    fun setup(ratingList: List<NpsItem>, defaultPosition: Int, callback: RatingCallback) {
        this.ratingList = ratingList.toArrayList()
        this.parentRatingCallback = callback
        val adapter = RatingAdapter(
            this,
            ratingList.toArrayList()
        )
        binding.pager.adapter = adapter
        // Positions out of range, such as -1 or ratingList.size, leave the pager on its first
        // page.
        if (defaultPosition >= DEFAULT_POSITION && defaultPosition < ratingList.size) {
            binding.pager.setCurrentItem(defaultPosition)
        }
        // With a single rating the tabs are hidden, and the pager gets 16 dp of bottom padding
        // instead.
        if (ratingList.size > 1) {
            TabPageMediator(
                binding.tabLayout, binding.pager
            ) { _, _ -> }.attach()
        } else {
            binding.tabLayout.visibility = GONE
            binding.pager.setPadding(0, 0, 0, 16.dpToPx())
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
