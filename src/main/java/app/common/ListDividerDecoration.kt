/*
 * Draws the theme's list divider across a RecyclerView, inset from both horizontal paddings: one
 * strip at the very top, then one under every laid-out child.
 */
package app.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(context: Context, private val inset: Int) :
    RecyclerView.ItemDecoration() {

    private val divider: Drawable

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        // Throws if the theme defines no listDivider drawable.
        divider = a.getDrawable(0)!!
        a.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset
        var top = 0

        val bottom = top + divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each strip starts below the child's bottom margin; e.g. bottom 300 plus margin 8
            // with a 2px divider covers rows 308 to 310.
            top = child.bottom + params.bottomMargin

            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }

    }
}
