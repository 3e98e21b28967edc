/*
 * Shows an order's current status in an order screen, as one inflated status module: logo, item
 * name, a status icon and label, a short order number, and for reversed orders a received,
 * processed and completed timeline. `bind` is the entry point. It fills the static parts, then
 * `setStatusAndIcon` picks the icon, label and info text for the order state. For non-charity
 * reversals it also calls `setupCancelOrRefundedViews` and `setupProcessTimeline`. The `state`
 * field keeps the previous order state across binds, so a state change between two binds fades the
 * old status out and the new one in, while a first bind sets it directly.
 */
package app.order.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderStatusBinding
import app.ui.AnimatorCallbacks
import app.ui.TimeUtil
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.gms.internal.measurement.ViewExtensions
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import app.util.ViewUtils
import androidx.core.widget.TextViewCompat

class OrderStatusView(context: OrderActivity) : OrderBaseView(context) {
    /**
     * Inflates without attaching, then adds the view to this layout by hand. The
     * RecyclerView.LayoutParams give full width and content height, the form a RecyclerView item
     * needs.
     */
    val binding: OrderStatusBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.order_status_module, this, false)
        addView(view)
        OrderStatusBinding.bind(view).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /**
     * Null until the first `bind`, so the first bind never animates. It is written in `bind` right
     * after `setStatusAndIcon` has read it.
     */
    private var state: OrderState? = null

    /**
     * Can be called again on the same view with a newer copy of the order. Views shown for one
     * state are not reset here, so each state branch sets the visibility it relies on.
     */
    override fun bind(order: Order) {
        this.order = order
        // Prefers the store logo and falls back to the item logo; when both are missing, null is
        // passed on to the image loader.
        val logoUrl = order.storeLogo?.currentUrl ?: order.itemLogo?.currentUrl
        ViewUtils.loadImage(logoUrl, binding.imLogo)
        binding.tvItemName.text = order.itemName
        setStatusAndIcon(order)
        // Remember the state only after it has been compared with the new one
        state = order.state
        setupOnClickListeners(order)

        // Only active orders show the order number. `orderId` must be non-null for them, or the
        // `!!` throws.
        if (order.state == OrderState.ACTIVE) {
            setupBigNumberId(order.orderId!!)
        } else {
            binding.tvOrderID.visibility = GONE
            binding.bigOrderId.visibility = GONE
        }
    }

    /**
     * Maps the order state to the icon, label, text appearance and optional background, mostly
     * through `applyStatus`. Reversal states also fill `orderInfoText` and, for non-charity
     * orders, the reversal text and timeline.
     */
    private fun setStatusAndIcon(order: Order) {
        // Example: a first bind with REDEEMED gives null versus REDEEMED, so no animation. A later
        // bind going from ACTIVE to REDEEMED animates, and a rebind with ACTIVE again does not.
        val shouldAnimate = state != null && state != order.state
        when (order.state) {
            OrderState.ACTIVE -> {
                applyStatus(
                    iconRes = R.drawable.system_icon_order_status_reserved,
                    textRes = R.string.order_status_state_active,
                    textStyle = R.color.neutral_70,
                    animate = shouldAnimate,
                )
            }

            OrderState.REDEEMED -> {
                applyStatus(
                    iconRes = R.drawable.system_icon_order_status_collected,
                    textRes = R.string.order_status_state_redeemed,
                    animate = shouldAnimate,
                )
            }

            // The cancellation info text is shown whether or not the status change is animated.
            OrderState.CANCELLED -> {
                binding.orderInfoText.visibility = VISIBLE
                val text = context.getString(R.string.order_status_cancellation_info_text)
                binding.orderInfoText.text = text

                // Animated cancel: text and icon each wait 500 ms, fade out over 500 ms, then get
                // the cancelled label or icon in their end callback and fade back in. The listener
                // is cleared before the fade-in so the callback does not run again.
                if (shouldAnimate) {
                    binding.parentLayout.layoutTransition = null
                    binding.orderInfoText.visibility = VISIBLE
                    binding.tvStatus.animate()
                        .alpha(0f)
                        .setDuration(500L)
                        .setListener(
                            AnimatorCallbacks(
                                onEnd = {
                                    binding.tvStatus.text =
                                        context.getString(R.string.order_status_state_cancelled)
                                    binding.tvStatus.animate().setListener(null).alpha(1f)
                                },
                            ),
                        ).setStartDelay(500)

                    // Same timing as the label, so icon and text swap together.
                    binding.imStatus.animate()
                        .alpha(0f)
                        .setDuration(500L)
                        .setListener(
                            AnimatorCallbacks(
                                onEnd = {
                                    binding.imStatus.setImageDrawable(
                                        getDrawable(context, R.drawable.system_icon_order_status_cancelled),
                                    )
                                    binding.imStatus.animate().setListener(null).alpha(1f)
                                },
                            ),
                        ).setStartDelay(500)
                } else {
                    // Without a state change the cancelled look is applied at once through the
                    // shared helper.
                    applyStatus(
                        iconRes = R.drawable.system_icon_order_status_cancelled,
                        textRes = R.string.order_status_state_cancelled,
                        animate = false,
                    )
                }
            }

            // Charity orders hide the info text and skip the reversal details and timeline below.
            OrderState.CANCELLED_AND_PAYMENT_REFUNDED -> {
                binding.orderInfoText.visibility =
                    if (order.orderType == OrderType.CHARITY) GONE else VISIBLE
                val text = context.getString(R.string.order_status_cancellation_info_text)
                binding.orderInfoText.text = text
                // The red text color set here stays on `orderInfoText` for later binds, since no
                // other branch sets its color.
                binding.orderInfoText.setTextColor(ContextCompat.getColor(context, R.color.red_40))

                applyStatus(
                    bgRes = R.drawable.order_status_state_red_background,
                    iconRes = R.drawable.system_icon_order_status_cancelled,
                    textRes = R.string.order_status_state_cancelled,
                    animate = shouldAnimate,
                )

                // May replace the generic cancellation info text with one chosen by payment state
                // and canceller, then builds the timeline.
                if (order.orderType != OrderType.CHARITY) {
                    setupCancelOrRefundedViews(order)
                    setupProcessTimeline(order)
                }
            }

            OrderState.NOT_COLLECTED -> {
                applyStatus(
                    iconRes = R.drawable.system_icon_order_status_not_collected,
                    textRes = R.string.order_status_state_uncollected,
                    textStyle = R.color.neutral_70,
                    animate = shouldAnimate,
                )
            }

            OrderState.UNREDEEMED -> {
                applyStatus(
                    iconRes = R.drawable.system_icon_order_status_unredeemed,
                    textRes = R.string.order_status_state_unredeemed,
                    textStyle = R.color.neutral_70,
                    animate = shouldAnimate,
                )
            }

            // Both refund kinds share one look. The generic info text is set first so that
            // `setupCancelOrRefundedViews` can overwrite it.
            OrderState.REFUNDED,
            OrderState.AUTO_REFUNDED,
            -> {
                binding.orderInfoText.visibility = VISIBLE
                val text = context.getString(R.string.order_status_cancellation_info_text)
                binding.orderInfoText.text = text
                applyStatus(
                    iconRes = R.drawable.system_icon_order_status_refund,
                    textRes = R.string.order_status_state_refunded,
                    textStyle = R.color.neutral_70,
                    animate = shouldAnimate,
                )

                if (order.orderType != OrderType.CHARITY) {
                    setupCancelOrRefundedViews(order)
                    setupProcessTimeline(order)
                }
            }

            // These states change nothing, so the status views keep whatever a previous bind put
            // there.
            OrderState.PICKED_UP,
            OrderState.ORDER_STATE_NOT_AVAILABLE,
            OrderState.DISCOUNT_AND_AMOUNT_REFUNDED,
            OrderState.CANCELLED_AND_AMOUNT_REFUNDED,
            OrderState.UPCOMING_UNDO,
            OrderState.AUTO_DELETED,
            -> Unit
            // So do the payment states, which share the enum.
            else -> Unit
        }
    }

    /**
     * Sets the status icon, label and text appearance, plus an optional background. With
     * `animate`, all of these are swapped at the midpoint of a fade out and fade in; without it,
     * they are set at once.
     */
    fun applyStatus(
        @DrawableRes bgRes: Int? = null,
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        @StyleRes textStyle: Int = R.style.Body1_Bold_Black,
        animate: Boolean,
    ) {
        if (animate) {
            // The drawable and string are resolved before the animations start, and the end
            // callbacks only apply these values.
            val icon = getDrawable(context, iconRes)
            val text = context.getString(textRes)

            // The text and the icon fade out, change and fade back in.
            binding.tvStatus
                .animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(
                    AnimatorCallbacks(
                        onEnd = {
                            TextViewCompat.setTextAppearance(binding.tvStatus, textStyle)
                            binding.tvStatus.text = text
                            binding.tvStatus.animate().setListener(null).alpha(1f)
                        },
                    ),
                )

            binding.imStatus
                .animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(
                    AnimatorCallbacks(
                        onEnd = {
                            binding.imStatus.setImageDrawable(icon)
                            binding.imStatus.animate().setListener(null).alpha(1f)
                        },
                    ),
                )

            // This animator changes no property; it only serves as a 500 ms timer. The background
            // is swapped when the text and icon have just finished fading out.
            if (bgRes != null) {
                binding.orderStateBackground
                    .animate()
                    .setDuration(500L)
                    .setListener(
                        AnimatorCallbacks(
                            onEnd = {
                                binding.orderStateBackground.background = getDrawable(context, bgRes)
                            },
                        ),
                    )
                    .start()
            }
        } else {
            // Instant path: applies the same four changes directly. The background keeps its
            // current drawable when `bgRes` is null.
            TextViewCompat.setTextAppearance(binding.tvStatus, textStyle)
            if (bgRes != null) {
                binding.orderStateBackground.background = getDrawable(context, bgRes)
            }
            binding.tvStatus.text = context.getString(textRes)
            binding.imStatus.setImageDrawable(getDrawable(context, iconRes))
        }
    }

    /**
     * Attaches tap handlers to the big order number, the order id label, the info button and the
     * expander, plus a long-press handler on the big order number.
     */
    private fun setupOnClickListeners(order: Order) {
        ViewExtensions.setOnSafeClickListener(binding.bigOrderId, OrderReversalInfoClickHandler(order, this))
        // The order id label and the expander button get the same toggle handler type, differing
        // only by the integer passed (0 or 1).
        ViewExtensions.setOnSafeClickListener(binding.tvOrderID, OrderPaymentToggleHandler(this, 0))
        binding.bigOrderId.setOnLongClickListener(OrderLongClickListener(this, order))
        ViewExtensions.setOnSafeClickListener(binding.info, OrderReversalInfoClickHandler(this, order))
        ViewExtensions.setOnSafeClickListener(binding.expanderBtn, OrderPaymentToggleHandler(this, 1))
    }

    /**
     * Picks the reversal explanation for `orderInfoText` from the payment state, with separate
     * wording for store-initiated and other cancellations.
     */
    private fun setupCancelOrRefundedViews(order: Order) {
        when (order.paymentState) {
            PaymentState.VOUCHER_REINSTATED -> {
                if (order.cancellingEntity == CancellingEntity.STORE) {
                    binding.orderInfoText.text = context.getString(
                        R.string.order_status_reversal_voucher_reinstated_store_cancel,
                    )
                } else {
                    binding.orderInfoText.text = context.getString(
                        R.string.order_status_reversal_voucher_reinstated_user_cancel,
                    )
                }
            }

            // The string is formatted with `expectedBankDays`, so the text can state how many days
            // the money takes to arrive.
            PaymentState.MONEY_RETURNED_TO_USER -> {
                if (order.cancellingEntity == CancellingEntity.STORE) {
                    binding.orderInfoText.text = context.getString(
                        R.string.order_status_reversal_money_returned_store_cancel,
                    ).format(order.expectedBankDays)
                } else {
                    binding.orderInfoText.text = context.getString(
                        R.string.order_status_reversal_money_returned_user_cancel,
                    ).format(order.expectedBankDays)
                }
            }

            PaymentState.RESERVATION_LIFTED -> {
                if (order.cancellingEntity == CancellingEntity.STORE) {
                    binding.orderInfoText.text = context.getString(
                        R.string.order_status_reversal_reservation_lifted_store_cancel,
                    ).format(order.expectedBankDays)
                } else {
                    binding.orderInfoText.text = context.getString(
                        R.string.order_status_reversal_reservation_lifted_user_cancel,
                    ).format(order.expectedBankDays)
                }
            }

            // These payment states keep the text the caller set before this call.
            PaymentState.PAYMENT_PENDING,
            PaymentState.REFUNDED_TO_USER_BANK_ACCOUNT,
            PaymentState.PENDING_PAY_OUT,
            PaymentState.NONE,
            -> Unit

            // With no payment state yet, a waiting message is shown.
            null -> {
                binding.orderInfoText.text =
                    context.getText(R.string.order_status_cancel_refund_waiting)
            }
        }
    }

    /**
     * Shows either the last four characters of the order id with a "click to see" label, or the
     * full id with the plain label.
     */
    private fun setupBigNumberId(orderId: String) = with(binding) {
        tvOrderID.visibility = VISIBLE
        bigOrderId.visibility = VISIBLE
        // The short form is used only when the id is longer than four characters and the big
        // number currently shows at most four. Example: for "AB123456" with an empty view, it
        // shows "3456". If the view already shows "AB123456", a rebind keeps the full id.
        if (orderId.length > 4 && binding.bigOrderId.text.toString().length <= 4) {
            tvOrderID.text = context.getString(R.string.order_status_order_id_click_to_see)
            bigOrderId.text = orderId.substring(orderId.length - 4)
        } else {
            tvOrderID.text = context.getString(R.string.order_status_order_id)
            bigOrderId.text = orderId
        }
    }

    /**
     * Makes the expander and payment status timeline visible, then fills the received and
     * processed steps, and the estimated completion step, from the order's timestamps.
     */
    private fun setupProcessTimeline(order: Order) {
        with(binding) {
            expanderBtn.visibility = VISIBLE
            paymentStatusLayout.visibility = VISIBLE
            // Reinstated vouchers use a shorter timeline: received and processed both use the
            // cancel time, and the completed step and info button are hidden. `return@with` then
            // skips the state-based branches.
            if (order.paymentState == PaymentState.VOUCHER_REINSTATED) {
                showReceived(
                    R.string.order_status_reversal_cancel_received,
                    TimeUtil.formatLongDate(order.cancelledOrRefundedAtUtc),
                )

                showProcessed(
                    R.string.order_status_reversal_voucher_processed,
                    order.cancelledOrRefundedAtUtc,
                )

                completedIcon.visibility = GONE
                tvCompletedTitle.visibility = GONE
                tvCompletedDate.visibility = GONE
                bottomLine.visibility = GONE

                info.visibility = GONE
                return@with
            }

            // Only CANCELLED and the two refund states fill the timeline here. Any other state
            // leaves just the visibility changes made above.
            when (order.state) {
                OrderState.CANCELLED -> {
                    when (order.cancellingEntity) {
                        CancellingEntity.USER -> {
                            showReceived(
                                R.string.order_status_reversal_cancel_received,
                                TimeUtil.formatLongDate(order.cancelledOrRefundedAtUtc),
                            )
                            showProcessed(
                                R.string.order_status_reversal_cancel_processed,
                                order.cancelledOrRefundedAtUtc,
                            )

                            // The estimate is set only when a cancel time exists, since
                            // `setEstimatedDate` needs a parseable timestamp.
                            order.cancelledOrRefundedAtUtc?.let {
                                setEstimatedDate(order.expectedBankDays, it)
                            }
                        }

                        CancellingEntity.STORE -> {
                            showReceived(
                                R.string.order_status_reversal_cancel_received_by_store,
                                TimeUtil.formatLongDate(order.cancelledOrRefundedAtUtc),
                            )
                            showProcessed(
                                R.string.order_status_reversal_cancel_processed,
                                order.cancelledOrRefundedAtUtc,
                            )

                            order.cancelledOrRefundedAtUtc?.let {
                                setEstimatedDate(order.expectedBankDays, it)
                            }
                        }

                        // Admin cancellations show the support request time when one exists, and
                        // otherwise the admin cancel wording with the cancel time.
                        CancellingEntity.ADMIN -> {
                            order.supportReqCreatedAtUtc?.let {
                                showReceived(
                                    R.string.order_status_reversal_support_req_received,
                                    TimeUtil.formatLongDate(it),
                                )
                            } ?: showReceived(
                                R.string.order_status_reversal_cancel_received_by_admin,
                                TimeUtil.formatLongDate(order.cancelledOrRefundedAtUtc),
                            )
                            showProcessed(
                                R.string.order_status_reversal_cancel_processed,
                                order.cancelledOrRefundedAtUtc,
                            )

                            order.cancelledOrRefundedAtUtc?.let {
                                setEstimatedDate(order.expectedBankDays, it)
                            }
                        }

                        null -> {
                            /*nop*/
                        }
                    }
                }

                // Refunds date the received step by the support request, falling back to the
                // refund time.
                OrderState.REFUNDED, OrderState.AUTO_REFUNDED -> {
                    showReceived(
                        R.string.order_status_reversal_support_req_received,
                        TimeUtil.formatLongDate(
                            order.supportReqCreatedAtUtc ?: order.cancelledOrRefundedAtUtc,
                        ),
                    )
                    showProcessed(
                        R.string.order_status_reversal_refund_processed,
                        order.cancelledOrRefundedAtUtc,
                    )
                    order.cancelledOrRefundedAtUtc?.let {
                        setEstimatedDate(order.expectedBankDays, it)
                    }
                    // This assignment runs even when the refund time is null, whereas
                    // `showProcessed` leaves the date text unchanged in that case.
                    tvProcessedDate.text = TimeUtil.formatLongDate(order.cancelledOrRefundedAtUtc)
                }

                OrderState.ACTIVE,
                OrderState.PICKED_UP,
                OrderState.COLLECTED,
                OrderState.CANCELLED_AND_PAYMENT_REFUNDED,
                OrderState.UNREDEEMED,
                OrderState.NOT_COLLECTED,
                OrderState.ORDER_STATE_NOT_AVAILABLE,
                OrderState.DISCOUNT_AND_AMOUNT_REFUNDED,
                OrderState.CANCELLED_AND_AMOUNT_REFUNDED,
                OrderState.UPCOMING_UNDO,
                OrderState.AUTO_DELETED,
                -> Unit
                else -> Unit
            }
        }
    }

    /**
     * Shows the received step. `date` must already be formatted, and a null date leaves the date
     * text empty.
     */
    fun showReceived(@StringRes txtRes: Int, date: String?) {
        with(binding) {
            receivedIcon.visibility = VISIBLE
            tvReceivedTitle.visibility = VISIBLE
            tvReceivedDate.visibility = VISIBLE
            tvReceivedTitle.text = context.getText(txtRes)
            tvReceivedDate.text = date
        }
    }

    /**
     * Shows the processed step. Unlike `showReceived`, it takes the raw timestamp and formats it
     * itself.
     */
    fun showProcessed(@StringRes txtRes: Int, date: String?) {
        with(binding) {
            processedIcon.visibility = VISIBLE
            tvProcessedTitle.visibility = VISIBLE
            tvProcessedTitle.text = context.getText(txtRes)
            tvProcessedDate.visibility = VISIBLE
            topLine.visibility = VISIBLE

            // Only with a timestamp does the step get its date and switch to the green line and
            // check icon, marking it as done.
            date?.let {
                tvProcessedDate.text = TimeUtil.formatLongDate(date)
                topLine.setImageDrawable(getDrawable(context, R.drawable.gfx_green_vertical_line))
                processedIcon.setImageDrawable(getDrawable(context, R.drawable.gfx_check_circle))
            }
        }
    }

    /**
     * Formats the estimated completion date. `cancelledAt` is parsed as an ISO zoned timestamp,
     * and a malformed value throws. The day count is added as calendar days and formatted in the
     * long style of the device locale. Example: 5 days added to a timestamp on the 1st gives the
     * 6th, even across a weekend.
     */
    fun setEstimatedDate(days: Int, cancelledAt: String) = with(binding) {
        tvCompletedDate.text = context.getString(R.string.order_status_reversal_estimated).format(
            ZonedDateTime
                .parse(cancelledAt)
                .plusDays(days.toLong())
                .format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        .withLocale(Locale.getDefault()),
                ),
        )

        // Once `TimeUtil.isOlderThanDays` reports that `days` have passed since `cancelledAt`, the
        // completed step is drawn as done with the green line and check icon.
        if (TimeUtil.isOlderThanDays(days, cancelledAt)) {
            bottomLine.setImageDrawable(
                getDrawable(context, R.drawable.gfx_green_vertical_line),
            )
            completedIcon.setImageDrawable(
                getDrawable(context, R.drawable.gfx_check_circle),
            )
        }
    }
}
