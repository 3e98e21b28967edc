/*
 * Inflates a heart icon layout into this row, binds its two image views into an ImagePair, and
 * swaps the heart drawable by active and dimmed state. Construction fails fast with a
 * NullPointerException that names the first missing child id. setFavorite only forwards to
 * updateIcon, which hides the pair's right image while dimmed and gives its left image one of four
 * heart drawables.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.app.tgtg.R
import app.databinding.ImagePair
import utils.getActivity
import androidx.viewbinding.ViewBindings as ViewFinder

class FavoriteIconView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_STYLE) {

    var binding: ImagePair

    init {
        // Inflated without attaching so the root can be added as this LinearLayout's single child
        // on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.favorite_icon_view, this, false)
        addView(view)

        val constraintLayout = view as ConstraintLayout

        // Look the child views up in order and report the first one that is missing
        val icon = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
        val iconBackground = if (icon != null) {
            ViewFinder.findChildViewById(view, R.id.iconBackground) as ImageView?
        } else {
            null
        }
        if (icon == null || iconBackground == null) {
            val missingId = if (icon == null) R.id.icon else R.id.iconBackground
            val missingName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        }
        binding = ImagePair(icon, iconBackground)
    }

    /** The store rows' name for [updateIcon]. */
    fun setFavorite(isActive: Boolean, animate: Boolean, isDimmed: Boolean) = updateIcon(isActive, animate, isDimmed)

    fun updateIcon(isActive: Boolean, animate: Boolean, isDimmed: Boolean) {
        binding.apply {
            // Hide the background while dimmed
            rightImage.isGone = isDimmed
            // Dimmed picks the 80 variant of each heart and undimmed the 10 variant, for active
            // and inactive alike.
            with(leftImage) {
                when {
                    isActive -> {
                        // With animate set and an activity behind the context, the drawable is
                        // posted through runOnUiThread and the return leaves updateIcon, so the
                        // direct set below is skipped; without an activity the same drawable is
                        // set at once.
                        if (animate && this@FavoriteIconView.context.getActivity() != null) {
                            this@FavoriteIconView.context.getActivity()?.runOnUiThread {
                                setBackgroundResource(
                                    if (isDimmed) {
                                        R.drawable.system_icon_heart_active_neutral_80
                                    } else {
                                        R.drawable.system_icon_heart_active_neutral_10
                                    }
                                )
                            }
                            return
                        }
                        setBackgroundResource(
                            if (isDimmed) {
                                R.drawable.system_icon_heart_active_neutral_80
                            } else {
                                R.drawable.system_icon_heart_active_neutral_10
                            }
                        )
                    }
                    else -> {
                        setBackgroundResource(
                            if (isDimmed) {
                                R.drawable.system_icon_heart_inactive_neutral_80
                            } else {
                                R.drawable.system_icon_heart_inactive_neutral_10
                            }
                        )
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Passed as defStyleAttr; zero means no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0
    }
}
