package observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import android.animation.ValueAnimator
import app.nps.NpsItem
import app.order.callbacks.CollectionCountdownTimer
import app.order.callbacks.ItemSelectionListener
import app.order.callbacks.OrderActionRunnable
import app.order.callbacks.OrderActivityAnimationConsumer
import app.order.callbacks.OrderItemAdapter
import com.app.tgtg.activities.orderview.optionalRow
import com.app.tgtg.activities.orderview.optionalRowDetail
import com.app.tgtg.activities.orderview.reversalCheck
import com.app.tgtg.activities.orderview.reversalLine
import com.app.tgtg.activities.orderview.tvItemName
import app.order.state.OrderBaseView
import app.order.state.WhatsNextView
import com.app.tgtg.activities.orderview.OrderActivity
import android.view.View
import app.order.callbacks.ClickHandlerLambda
import app.order.callbacks.OrderActionHandler
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.google.android.gms.internal.measurement.ViewExtensions
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The order screens' order observers, merged by kind: 4 binds the loaded order to the
 * manufacturer order screen (overview, NPS survey, status footer and its reversal steps), 5 shows it on the
 * order screen. Its modules list holds, in the adapter's order, the status and the overview, for an
 * active order the collection reminder and "what's next", and for a collected order the rating.
 * A null order (not loaded yet) changes nothing.
 */
class OrderLongClickListener(private val kind: Int, private val target: Any) : Observer<Order?> {
    override fun onChanged(value: Order?) {
        val order = value ?: return
        when (kind) {
            5 -> {
                val activity = target as OrderActivity
                // A new copy of the order ends the loading a swipe or a cancel started.
                activity.analyticsHelper.dismissLoading()
                val justCollected = activity.orderState == OrderState.ACTIVE && order.state == OrderState.REDEEMED
                activity.orderState = order.state
                activity.orderStateName = order.state.name
                // A screen event that waited for the state is sent now.
                if (activity.orderIdMissing) activity.trackOrderScreen(activity.orderStateName, activity.swipeActive)

                val list = activity.binding.rvOrder
                val adapter = list.adapter as? OrderItemAdapter ?: OrderItemAdapter().also {
                    list.layoutManager = LinearLayoutManager(activity)
                    list.adapter = it
                }
                val modules = arrayListOf<OrderBaseView>(activity.pickupSectionBinding, activity.dialogContainerBinding)
                val active = order.state == OrderState.ACTIVE
                if (active) {
                    modules.add(activity.notificationBannerView)
                    modules.add(WhatsNextView(activity))
                } else if (order.state == OrderState.REDEEMED) {
                    modules.add(activity.starsView)
                }
                // The reminder card follows notification permission changes only while it is shown.
                activity.notificationsBannerVisible = active
                adapter.order = order
                adapter.setItems(modules)

                with(activity.binding.orderBottomSheet) {
                    storeNameBottomSheet.text = order.storeNameAndBranch ?: order.storeName
                    tvBottomsheetItemName.text = order.itemName
                    tvBottomSheetQuantityLabel.text = activity.getString(R.string.order_overview_quantity, order.quantity)
                }
                // An active order's "tap to collect" opens with its pickup window.
                activity.pollTimer?.cancel()
                activity.pollTimer = if (active) {
                    val opensAt = order.pickupInterval?.intervalStart?.let { TimeUtil.parseUtcMillis(it) } ?: 0L
                    CollectionCountdownTimer((opensAt - TimeUtil.serverTime()).coerceAtLeast(0L), activity, order).start()
                } else {
                    null
                }
                when {
                    // The swipe went through: the sheet shows the order as collected (the
                    // consumer ignores the animator it is given).
                    justCollected -> OrderActivityAnimationConsumer(activity, 2).accept(ValueAnimator())
                    // A finished order has nothing to collect: no sheet.
                    !active -> OrderActionRunnable(activity, 1).run()
                }
            }
            4 -> {
                val activity = target as ManufacturerOrderActivity
                // As on the order screen, only a change from a state already shown animates.
                val animate = activity.currentOrderState != null && activity.currentOrderState != order.state
                val firstLoad = activity.screenState == null
                activity.currentOrderState = order.state
                activity.screenState = order.state.name
                // The screen event onResume could not send before the order was loaded.
                if (firstLoad) activity.trackOrderScreen(activity.screenState, false)
                with(activity.binding.header) {
                    idNumber.text = order.orderId
                    tvItemName.text = order.itemName
                    tvQuantityLabel.text = activity.getString(R.string.mnu_checkout_overview_quantity_label, order.quantity.toString())
                    tvPurchaseDate.text = TimeUtil.formatLongDate(order.timeOfPurchase)
                    val address = order.additionalOrderInformation?.userAddress
                    tvAddress1.text = address?.address1
                    tvAddress2.text = address?.address2
                    tvZipCity.text = listOfNotNull(address?.postalCode, address?.city).joinToString(" ")
                    tvUserEmail.text = address?.email
                    tvUserPhone.text = listOfNotNull(address?.phoneCountryCode, address?.phone).joinToString(" ")
                    // Only an active order can still be cancelled.
                    cancelLayout.visibility = if (order.state == OrderState.ACTIVE) View.VISIBLE else View.GONE
                    ViewExtensions.setOnSafeClickListener(tvCancelAction, OrderActionHandler(activity, order, 0))
                    ViewExtensions.setOnSafeClickListener(btnNeedHelp, ClickHandlerLambda(activity, 2))
                    // A delivered parcel not rated yet asks for the NPS score, which
                    // ItemSelectionListener sends when the survey closes.
                    if (order.canBeRated && npsLayout.visibility != View.VISIBLE) {
                        val items = arrayListOf(NpsItem(order.orderId!!, order.itemName.orEmpty(), null))
                        npsRatingView.setup(items, 0, ItemSelectionListener(items, activity, this))
                        npsLayout.visibility = View.VISIBLE
                    }
                }
                activity.binding.footer.tvItemName.text = order.itemName
                val cancelledAt = order.cancelledOrRefundedAtUtc
                when (order.state) {
                    OrderState.ACTIVE -> activity.applyStatusView(iconRes = R.drawable.system_icon_order_status_reserved, textRes = R.string.order_status_state_active, animated = animate)
                    OrderState.COLLECTED, OrderState.REDEEMED, OrderState.SHIPPED, OrderState.DELIVERED ->
                        activity.applyStatusView(iconRes = R.drawable.system_icon_order_status_collected, textRes = R.string.order_status_state_redeemed, animated = animate)
                    OrderState.UNREDEEMED -> activity.applyStatusView(iconRes = R.drawable.system_icon_order_status_unredeemed, textRes = R.string.order_status_state_unredeemed, animated = animate)
                    OrderState.NOT_COLLECTED -> activity.applyStatusView(iconRes = R.drawable.system_icon_order_status_not_collected, textRes = R.string.order_status_state_uncollected, animated = animate)
                    // A cancelled or refunded order shows its reversal: received, processed and
                    // the estimated return of the money.
                    OrderState.CANCELLED, OrderState.REFUNDED, OrderState.AUTO_REFUNDED -> {
                        val cancelled = order.state == OrderState.CANCELLED
                        activity.applyStatusView(
                            whenValue = if (cancelled) R.drawable.order_status_state_red_background else null,
                            iconRes = if (cancelled) R.drawable.system_icon_order_status_cancelled else R.drawable.system_icon_order_status_refund,
                            textRes = if (cancelled) R.string.order_status_state_cancelled else R.string.order_status_state_refunded,
                            animated = animate,
                        )
                        activity.showReceived(
                            when {
                                !cancelled -> R.string.order_status_reversal_support_req_received
                                order.cancellingEntity == CancellingEntity.STORE -> R.string.order_status_reversal_cancel_received_by_store
                                order.cancellingEntity == CancellingEntity.ADMIN -> R.string.order_status_reversal_cancel_received_by_admin
                                else -> R.string.order_status_reversal_cancel_received
                            },
                            TimeUtil.formatLongDate(if (cancelled) cancelledAt else order.supportReqCreatedAtUtc ?: cancelledAt),
                        )
                        activity.showProcessed(if (cancelled) R.string.order_status_reversal_cancel_processed else R.string.order_status_reversal_refund_processed, cancelledAt)
                        cancelledAt?.let { activity.showReversalEstimate(order.expectedBankDays, it) }
                        // The last step: the money back, by the estimated date.
                        with(activity.binding.footer) {
                            optionalRow.setText(R.string.order_status_reversal_info_popup_after_completed_title)
                            listOf(optionalRow, optionalRowDetail, reversalLine, reversalCheck).forEach { it.visibility = View.VISIBLE }
                        }
                    }
                    // The other states leave the status as it was last shown.
                    else -> Unit
                }
            }
        }
    }
}
