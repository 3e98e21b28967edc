package app.order.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.order.state.WhatsNextView

class ViewRemovalAdapter(
    private val status: Int,
    private val result: Any
) : PagerAdapter() {
    /**
     * Status 0 always gives 2; otherwise manufacturer views give 2 and others give 3.
     */
    override fun getCount(): Int = when(status) {
        0 -> 2
        else -> if ((result as WhatsNextView).isManufacturer) 2 else 3

    }
    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        when(status) {
            // Both branches remove the view the same way.
            0 -> collection.removeView(view as View)
            else -> collection.removeView(view as View)
        }
    }
}
