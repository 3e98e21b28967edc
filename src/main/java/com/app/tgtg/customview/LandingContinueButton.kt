/*
 * Builds a rounded button from an OrderConverter entry chosen by an XML attribute, defaulting to
 * FACEBOOK. The init reads the entry, sizes its icon, adds one centered, non-clickable TextView
 * with that icon on its left, then lays the entry's background over the container's style.
 * startAnimation makes the button visible before it animates.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import auth.OrderConverter
import com.app.tgtg.R
import androidx.appcompat.content.res.AppCompatResources
import app.di.ViewStyleables
import app.utils.dpToPx
import androidx.core.widget.TextViewCompat

class LandingContinueButton(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, R.style.rounded_button) {

    init {
        var style = OrderConverter.FACEBOOK

        // Set values from attributes
        attrs?.let {
            val a = context.obtainStyledAttributes(
                attrs,
                ViewStyleables.landingContinueButtonAttrs,
                0,
                0
            )
            if (a.hasValue(0)) {
                // The stored int is used as an index into values(), so 0 gives the first declared
                // entry and an index past the last entry throws.
                style = a.getInt(0, 0).let {
                    OrderConverter.values()[it]
                }
            }
            // The typed array must be recycled once read.
            a.recycle()
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to an
        // 18dp square; the safe call covers getDrawable returning null.
        val icon = ContextCompat.getDrawable(context, style.iconRes).apply {
            val size = 18.dpToPx()
            this?.setBounds(0, 0, size, size)
        }

        // Build the label with its icon and add it to this container
        addView(
            TextView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                background = null
                isClickable = false
                isFocusable = false
                minWidth = 0
                minHeight = 0
                TextViewCompat.setTextAppearance(this, style.textColor)
                setText(style.label)
                setCompoundDrawables(icon, null, null, null)
                // A raw pixel value, not dp.
                compoundDrawablePadding = 40
            }
        )

        // Apply the style's background
        if (style.backgroundRes > 0) {
            background = AppCompatResources.getDrawable(context, style.backgroundRes)
        }
    }

    override fun startAnimation(animation: Animation?) {
        // Made visible first so an animation started on a hidden button can be seen.
        visibility = VISIBLE
        super.startAnimation(animation)
    }

}
