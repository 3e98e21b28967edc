package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.tgtg.R

/**
 * A row of a menu (settings, profile): its title, which is the content description the layout
 * gives it; the screen sets what a click does.
 */
class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val breadcrumbView = ImageView(context).apply {
        setImageResource(R.drawable.ic_me_dot)
        visibility = GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, 0, padding, 0)
        titleView.text = contentDescription
        titleView.setTextColor(ContextCompat.getColor(context, R.color.neutral_80))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(breadcrumbView)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** Marks the row with a dot while a saved payment method has expired. */
    fun setExpiredPaymentBreadcrumb(hasExpired: Boolean) {
        breadcrumbView.visibility = if (hasExpired) VISIBLE else GONE
    }
}
