/*
 * Binds one month row: header texts from a MonthlyOrders payload, and a nested vertical list of
 * that month's orders.
 */
package app.activities.injection

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListScreenBinding
import app.paging.ui.ItemHolder
import app.paging.ui.ListItem
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.MonthlyOrders

class MonthViewHolder(
        val binding: ListScreenBinding,
        val itemClickedCallback: ActivityInjectable
) : ItemHolder(binding, itemClickedCallback) {

    override fun bindLoading() {}

    override fun bind(listItem: ListItem?) {
        // Rows without a MonthlyOrders payload are left as they are; month and year below must be
        // non-null or the !! throws.
        val monthlyOrders = listItem?.payload as MonthlyOrders?
        if (monthlyOrders == null) return

        binding.apply {
            subtitleView.text = TimeUtil.formatMonthYear(monthlyOrders.month!!, monthlyOrders.year!!)
            titleView.text = String.format(titleView.context.getString(R.string.order_list_magic_bags_saved),
                    monthlyOrders.magicBagCount)
            listView.apply {
                setHasFixedSize(true)
                // A new OrderListAdapter is built on every bind, so edits that updateOrder makes
                // to orderList show once the row rebinds.
                adapter = OrderListAdapter(itemClickedCallback, monthlyOrders.orderList)
                layoutManager = LinearLayoutManager(context)
            }
        }
    }
}
