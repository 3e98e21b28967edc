package app.touch

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverFragment
import app.util.ViewUtils

/** Touches on a list, by [kind]. 1: a touch on the discover list closes the keyboard of its search; the touch goes on to the list. */
class TouchListener(private val kind: Int, private val owner: Any) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (kind == 1 && e.actionMasked == MotionEvent.ACTION_DOWN) {
            (owner as DiscoverFragment).activity?.let { ViewUtils.hideKeyboard(it) }
        }
        return false
    }
}
