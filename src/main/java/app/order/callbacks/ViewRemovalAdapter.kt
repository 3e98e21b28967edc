package app.order.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.app.tgtg.R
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

    /** One step of what comes next: its page is built from the step's title and text and added. */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val steps = if (status == 0 || (result as WhatsNextView).isManufacturer) PARCEL_STEPS else BAG_STEPS
        val page = LayoutInflater.from(collection.context).inflate(R.layout.order_whats_next_page, collection, false)
        page.findViewById<TextView>(R.id.stepTitle).setText(steps[position].first)
        page.findViewById<TextView>(R.id.stepText).setText(steps[position].second)
        collection.addView(page)
        return page
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        when(status) {
            // Both branches remove the view the same way.
            0 -> collection.removeView(view as View)
            else -> collection.removeView(view as View)
        }
    }

    companion object {
        /** A bag's steps: go in the pickup window, swipe at the store, enjoy it. */
        private val BAG_STEPS = listOf(
            R.string.order_whats_next_step1_title to R.string.order_whats_next_step1_text,
            R.string.order_whats_next_step2_title to R.string.order_whats_next_step2_text,
            R.string.order_whats_next_step3_title to R.string.order_whats_next_step3_text,
        )

        /** A parcel's steps: it is sent, then it arrives. */
        private val PARCEL_STEPS = listOf(
            R.string.order_whats_next_parcel1_title to R.string.order_whats_next_parcel1_text,
            R.string.order_whats_next_parcel2_title to R.string.order_whats_next_parcel2_text,
        )
    }
}
