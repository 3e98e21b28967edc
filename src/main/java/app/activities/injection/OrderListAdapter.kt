/*
 * Shows the orders of one month as cards, each styled by its OrderState. The adapter reads a fixed
 * list of Order objects and has one view type: onCreateViewHolder makes an OrderListViewHolder,
 * and onBindViewHolder fills its binding. Binding first resets the card margin and the visibility
 * of the subtitle, status icon and pending-detail text. The when branch on state then picks the
 * border drawable, the status icon, the texts and whether the rating stars show. A tap on a card
 * goes through a ClickDispatcher that is given this adapter and the order.
 */
package app.activities.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderListItemBinding
import app.discover.items.ClickDispatcher
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.order.OrderState
import java.text.ParseException
import ui.ViewUtils

/**
 * listener is the ActivityInjectable passed down from MonthViewHolder; itemList is read by
 * position and never changed in this adapter.
 */
class OrderListAdapter(
        val listener: ActivityInjectable,
        val itemList: List<Order>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The screen a tapped order is reported to. */
    val itemClickCallback: ActivityInjectable get() = listener

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: OrderListItemBinding = OrderListItemBinding.inflate(inflater, parent, false)
        return OrderListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OrderListViewHolder.
        val binding = (holder as OrderListViewHolder).binding
        val orderTransaction = itemList[position]

        // Manufacturer orders are titled by item name, and every other order type by store name
        // and branch.
        val titleText = if (orderTransaction.orderType == OrderType.MANUFACTURER) {
            orderTransaction.itemName
        } else {
            orderTransaction.storeNameAndBranch
        }
        binding.titleText.text = titleText

        // Store logo, falling back to the item logo
        val leftIconView = binding.ivStoreLogo
        // The image view is cleared before loading because rows are recycled. The store logo URL
        // is used, and the item logo URL only when the store logo or its URL is null.
        ViewUtils.clearImage(leftIconView)
        ViewUtils.loadImage(orderTransaction.storeLogo?.currentUrl
                ?: orderTransaction.itemLogo?.currentUrl, leftIconView)

        val cardViewLayoutParams = binding.cardView.layoutParams as MarginLayoutParams
        // The default 6dp top margin is set on every bind because the ACTIVE branch raises it to
        // 16dp, and a recycled card would keep that value.
        cardViewLayoutParams.topMargin = ViewUtils.dpToPx(6)

        val context = binding.root.context
        val orderStatus = orderTransaction.state
        val detailText = binding.tvPendingCollection
        val rightIconView = binding.orderStatus
        val infoLayout = binding.overallRating
        val subtitleText = binding.tvInfo
        // These defaults undo what earlier binds of a recycled row hid or showed; the branches
        // below only change what differs from them.
        subtitleText.setVisibility(View.VISIBLE)
        rightIconView.setVisibility(View.VISIBLE)
        detailText.setVisibility(View.GONE)
        when (orderStatus) {
            // Redeemed is the only state with a green border and the only one that can show stars.
            OrderState.REDEEMED -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_green_border_circle_bg))
                rightIconView.setImageResource(R.drawable.system_icon_order_list_status_collected)

                // Redeemed orders that cannot be rated show a collected-on date; ones that can be
                // rated swap the subtitle for the star layout.
                if (!orderTransaction.canBeRated) {
                    infoLayout.setVisibility(View.GONE)
                    val text1 = String.format(context.getString(R.string.order_list_status_collected),
                            TimeUtil.formatDate(context, orderTransaction.timeOfPurchase))
                    subtitleText.text = text1
                } else {
                    subtitleText.setVisibility(View.GONE)
                    infoLayout.setVisibility(View.VISIBLE)
                    val tempRating = orderTransaction.overallRating
                    // Star views, filled up to the overall rating
                    if (orderTransaction.isRated && tempRating != null) {
                        // The list order is the fill order. A rating of 3 selects bottomLeft,
                        // status and bottomRight (indices 0 to 2) and leaves topRight and topLeft
                        // deselected; a rating of 0 leaves all five empty.
                        for ((i, view) in listOf(
                                binding.bottomLeftIcon,
                                binding.statusIcon, binding.bottomRightIcon,
                                binding.topRightIcon, binding.topLeftIcon
                        ).withIndex()) {
                            view.setImageResource(if (i < tempRating) R.drawable.order_list_star_selected else R.drawable.order_list_star_deselected)
                        }
                    } else {
                        // Rateable orders that are not yet rated, or rated ones with no
                        // overallRating, show all five stars empty.
                        for (view in listOf(
                                binding.bottomLeftIcon,
                                binding.statusIcon, binding.bottomRightIcon,
                                binding.topRightIcon, binding.topLeftIcon
                        )) {
                            view.setImageResource(R.drawable.order_list_star_deselected)
                        }
                    }
                }
            }
            // Uncollected and unconfirmed rows differ only in status icon and label; both hide the
            // stars.
            OrderState.UNCOLLECTED -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_grey_border_circle_bg))
                rightIconView.setImageResource(R.drawable.system_icon_order_list_status_uncollected)
                subtitleText.setText(context.getText(R.string.order_list_item_label_not_collected))
                infoLayout.setVisibility(View.GONE)
            }
            OrderState.UNCONFIRMED -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_grey_border_circle_bg))
                rightIconView.setImageResource(R.drawable.system_icon_order_list_status_unconfirmed)
                subtitleText.setText(context.getText(R.string.order_list_item_label_not_unredeemed))
                infoLayout.setVisibility(View.GONE)
            }
            // Active orders hide the status icon and stars, show the pending text instead, and get
            // the larger 16dp margin.
            OrderState.ACTIVE -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_grey_border_circle_bg))
                infoLayout.setVisibility(View.GONE)
                rightIconView.setVisibility(View.GONE)
                detailText.setVisibility(View.VISIBLE)

                // Computed for every active order, but used only in the non-manufacturer text.
                val pickupTime = TimeUtil.timestampToCompleteHoursMinutes(context, orderTransaction.pickupInterval?.intervalStart)

                // Manufacturer orders read as pending shipment with the purchase time; others read
                // as pending collection with the pickup time and the interval dates.
                if (orderTransaction.orderType == OrderType.MANUFACTURER) {
                    detailText.text = context.getText(R.string.order_list_item_label_pending_shipment)
                    val text = String.format(context.getString(R.string.order_list_item_label_purchased_on),
                            TimeUtil.timestampToCompleteHoursMinutes(context, orderTransaction.timeOfPurchase))
                    subtitleText.text = text
                } else {
                    detailText.text = context.getText(R.string.order_list_item_label_pending_collection)
                    // This path requires pickupInterval to be non-null; otherwise the !! throws.
                    val detailInfoText = String.format(
                            context.getString(R.string.order_status_collect_info_certain_date),
                            pickupTime,
                            TimeUtil.formatUtcDate(context, orderTransaction.pickupInterval!!.intervalStart),
                            TimeUtil.formatUtcDate(context, orderTransaction.pickupInterval!!.intervalEnd)
                    )
                    subtitleText.text = detailInfoText
                }

                cardViewLayoutParams.topMargin = ViewUtils.dpToPx(16)
            }
            // Both cancel states share one red-bordered style, the only red border in this list.
            OrderState.CANCELLED, OrderState.AUTO_CANCELLED -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_red_border_circle_bg))
                rightIconView.setImageResource(R.drawable.system_icon_order_status_cancelled)
                infoLayout.setVisibility(View.GONE)
                // If formatDate throws ParseException, the raw timeOfPurchase goes into the same
                // string and the exception is logged, so the row still shows a date.
                try {
                    val statusText = String.format(context.getString(R.string.order_list_item_label_cancelled_on),
                            TimeUtil.formatDate(context, orderTransaction.timeOfPurchase))
                    subtitleText.text = statusText
                } catch (ex: ParseException) {
                    val statusText = String.format(context.getString(R.string.order_list_item_label_cancelled_on),
                            orderTransaction.timeOfPurchase)
                    subtitleText.text = statusText
                    ViewUtils.logError(null, ex)
                }
            }
            OrderState.REFUNDED, OrderState.AUTO_REFUNDED -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_grey_border_circle_bg))
                rightIconView.setImageResource(R.drawable.system_icon_order_list_status_refund)
                infoLayout.setVisibility(View.GONE)
                // Same fallback as for cancelled orders: the raw timeOfPurchase and a logged
                // ParseException.
                try {
                    val statusText = String.format(context.getString(R.string.order_list_status_refunded),
                            TimeUtil.formatDate(context, orderTransaction.timeOfPurchase))
                    subtitleText.text = statusText
                } catch (ex: ParseException) {
                    val statusText = String.format(context.getString(R.string.order_list_status_refunded),
                            orderTransaction.timeOfPurchase)
                    subtitleText.text = statusText
                    ViewUtils.logError(null, ex)
                }
            }
            // Incoming orders look like active manufacturer orders, with a shipped label and the
            // purchase date, but keep the default 6dp margin.
            OrderState.INCOMING -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_grey_border_circle_bg))
                detailText.setText(context.getString(R.string.order_list_item_label_shipped))
                val text = String.format(context.getString(R.string.order_list_item_label_purchased_on),
                        TimeUtil.formatDate(context, orderTransaction.timeOfPurchase))
                subtitleText.text = text
                detailText.visibility = View.VISIBLE
                infoLayout.visibility = View.GONE
                rightIconView.visibility = View.GONE
            }
            // Delivered rows show a grey border and the subtitle only, without status icon or stars.
            OrderState.CUSTOMER_COLLECTED -> {
                leftIconView.setBackground(AppCompatResources.getDrawable(context,
                        R.drawable.order_list_grey_border_circle_bg))
                rightIconView.visibility = View.GONE
                infoLayout.visibility = View.GONE
                subtitleText.text = context.getString(R.string.order_list_item_label_delivered)
            }
            else -> {
            }
        }

        // The click listener is set again on every bind, so a recycled card reports the order it
        // now shows, not the one bound before.
        binding.cardView.setOnClickListener(ClickDispatcher(this, 5, orderTransaction))
    }
}
