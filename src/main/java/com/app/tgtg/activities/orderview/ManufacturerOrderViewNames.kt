package com.app.tgtg.activities.orderview

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LoyaltyDetailsBinding

// The manufacturer order screen's status footer (layout mnu_order_details_status) under the names
// its code reads the views by; the generated binding keeps them in numbered slots (see
// OrderItemBinding for which id fills which slot). The third step, "completed", is the refund.

val LoyaltyDetailsBinding.statusText: TextView get() = text9
val LoyaltyDetailsBinding.tvItemName: TextView get() = text4
val LoyaltyDetailsBinding.statusIcon: ImageView get() = image5
val LoyaltyDetailsBinding.statusBackground: LinearLayout get() = layout1
// The same three views under the names the status fade-ins (AnimatedTextConsumer, AnimatedIconConsumer) read.
val LoyaltyDetailsBinding.statusView: TextView get() = text9
val LoyaltyDetailsBinding.iconView: ImageView get() = image5
val LoyaltyDetailsBinding.backgroundView: LinearLayout get() = layout1
val LoyaltyDetailsBinding.paymentStatusLayout: ConstraintLayout get() = container
val LoyaltyDetailsBinding.receivedIcon: ImageView get() = image8
val LoyaltyDetailsBinding.tvReceivedTitle: TextView get() = text8
val LoyaltyDetailsBinding.tvReceivedDate: TextView get() = text7
val LoyaltyDetailsBinding.topLine: ImageView get() = image9
val LoyaltyDetailsBinding.processedIcon: ImageView get() = image7
val LoyaltyDetailsBinding.tvProcessedTitle: TextView get() = text6
val LoyaltyDetailsBinding.tvProcessedDate: TextView get() = text5
val LoyaltyDetailsBinding.reversalLine: ImageView get() = image1
val LoyaltyDetailsBinding.reversalCheck: ImageView get() = image2
val LoyaltyDetailsBinding.tvReversalEstimate: TextView get() = text2
// The payment status toggle (OrderActionHandler): the expander arrow and the rows it measures,
// as the order screen's toggle does (received, processed; the completed step is optional).
val LoyaltyDetailsBinding.expandArrow: ImageView get() = image3
val LoyaltyDetailsBinding.firstRow: TextView get() = text8
val LoyaltyDetailsBinding.secondRow: TextView get() = text7
val LoyaltyDetailsBinding.thirdRow: TextView get() = text6
val LoyaltyDetailsBinding.fourthRow: TextView get() = text5
val LoyaltyDetailsBinding.optionalRow: TextView get() = text3
val LoyaltyDetailsBinding.optionalRowDetail: TextView get() = text2
