/*
 * Holds a payment option row's binding and the adapter whose options list and callbacks its clicks
 * use.
 */
package app.payment2

import app.databinding.PaymentOptionItemBinding
import androidx.recyclerview.widget.RecyclerView

class PaymentOptionViewHolder(
    val adapter: PaymentOptionsAdapter,
    val binding: PaymentOptionItemBinding,
) : RecyclerView.ViewHolder(binding.root)
