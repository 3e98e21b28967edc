package app.payment2

import androidx.appcompat.widget.ViewHolder
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter is held so click handlers read the current options list at click time.
 */
class PaymentOptionViewHolder(
    val adapter: PaymentOptionsAdapter,
    val binding: ViewHolder,
) : RecyclerView.ViewHolder(binding.root)
