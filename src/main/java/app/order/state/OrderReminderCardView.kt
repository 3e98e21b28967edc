/*
 * Builds an order card that reminds the user about collection and reflects whether notifications
 * are enabled. Construction reads the notification setting once, inflates the layout, binds it and
 * applies the enabled or disabled variant. Binding an order only stores it; the card's content
 * does not depend on the order.
 */
package app.order.state

import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import actions.ViewClickAction
import app.databinding.ActionRowViews
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.google.android.gms.internal.measurement.ViewExtensions

class OrderReminderCardView(context: ActivityInjector) : OrderBaseView(context) {

    val binding: ActionRowViews

    init {
        // Read only at construction, so a later change in system settings is not reflected unless
        // setupView runs again.
        val areNotificationsEnabled =
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        // The layout is inflated without attaching and then added explicitly, which keeps it as
        // the single child of this card.
        val v: View = LayoutInflater.from(context).inflate(R.layout.order_collection_reminder_card, this, false)
        addView(v)

        binding = ActionRowViews.bind(v)
        // RecyclerView layout params make the card full width and as tall as its content when
        // placed as a list item.
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setupView(areNotificationsEnabled)
    }

    override fun bind(order: Order) {
        this.order = order
    }

    fun setupView(areNotificationsEnabled: Boolean) {
        if (areNotificationsEnabled) {
            binding.iconView.setImageResource(R.drawable.gfx_notification_icon)
            binding.titleView.setText(R.string.order_card_push_enabled_title)
            binding.subtitleView.setText(R.string.order_card_push_enabled_description)
            binding.actionButton.visibility = GONE
        } else {
            binding.iconView.setImageResource(R.drawable.gfx_bell_icon)
            binding.titleView.setText(R.string.order_card_push_disabled_title)
            binding.subtitleView.setText(R.string.order_card_push_disabled_description)
            binding.actionButton.visibility = VISIBLE

            // The click listener is attached only when notifications are disabled, the only state
            // in which the button is visible.
            ViewExtensions.setOnSafeClickListener(binding.actionButton, ViewClickAction(8, this))
        }
    }
}
