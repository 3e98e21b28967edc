package app.order.state

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.customview.HeightWrappingViewPager
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import com.google.android.material.tabs.TabLayout
import app.order.callbacks.ViewRemovalAdapter

/**
 * Hosts the order's "what's next" pager; bind inflates into this view, so calling it more than
 * once adds the layout again.
 */
class WhatsNextView(context: OrderActivity) : OrderBaseView(context) {

    var isManufacturer = false

    override fun bind(order: Order) {
        this.order = order

        // Any other order type leaves the flag false, including a null order type.
        isManufacturer = order.orderType == OrderType.MANUFACTURER

        val view = View.inflate(context, R.layout.order_whats_next, this)

        // Initialize layout params
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val viewPager = view.findViewById<HeightWrappingViewPager>(R.id.viewpagerContainer)

        // Keeping three pages off screen avoids recreating them while swiping.
        viewPager.setOffscreenPageLimit(3)
        viewPager.adapter = ViewRemovalAdapter(1, this)

        val tabIndicator = view.findViewById<TabLayout>(R.id.indicator)
        tabIndicator.m(viewPager, false)

    }

}
