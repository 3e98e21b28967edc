/*
 * A seek bar that keeps its own reference to the thumb drawable, updated on every setThumb call,
 * and uses the thumb's bounds to decide which touches reach the normal seek-bar handling. While no
 * thumb has been set, it refuses every touch.
 */
package com.app.tgtg.activities.orderview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class OrderSwiper(context: Context, attributeSet: AttributeSet?) :
    AppCompatSeekBar(context, attributeSet, 0) {

    @JvmField
    var thumb: Drawable? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        thumb?.apply {
            event ?: return false
            // A press that starts to the right of the thumb is ignored, so only the thumb can be dragged
            if (event.action == MotionEvent.ACTION_DOWN &&
                event.x > thumb!!.bounds.left + thumb!!.bounds.width()
            ) {
                // Example: thumb bounds left 0 and width 60 give a right edge of 60, so a press at
                // x=80 is dropped and a press at x=50 goes on.
                return false
            }

            return super.dispatchTouchEvent(event)
        }

        return false
    }

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        this.thumb = thumb
    }
}
