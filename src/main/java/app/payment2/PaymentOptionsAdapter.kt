/*
 * Shows payment methods and section headers in a RecyclerView. getItemViewType passes each
 * wrapper's type ordinal to onCreateViewHolder, which inflates an option row for 0 and a header
 * for 1, and throws for anything else. onBindViewHolder fills option rows from the wrapper's
 * paymentMethods: icon, title, text colour, arrow and expired tag. It also wires the select and
 * delete clicks to the constructor callbacks. Click handlers look the item up in options again at
 * click time, using bindingAdapterPosition.
 */
package app.payment2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PaymentOptionItemBinding
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutClickLambda
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentType
import com.google.android.gms.internal.measurement.ViewExtensions
import databinding.SectionHeaderBinding
import app.util.ViewUtils

class PaymentOptionsAdapter(
    activity: FragmentActivity,
    val options: ArrayList<PaymentMethodWrapper>,
    val onDeleteClick: CheckoutClickLambda,
    val onSelectClick: CheckoutClickLambda,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Each wrapper's type picks the layout by its ordinal: 0 is a payment option, 1 a section header.
     */
    override fun getItemViewType(position: Int): Int {
        return options[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentOptionViewHolder -> {
                val item = options[position]
                val showFakeDoorIcon =
                    item.paymentMethods?.paymentType == PaymentType.FAKE_DOOR

                // Other types use their local iconResId. With a null type, or a fake-door icon
                // without a URL, the icon is not set, so a recycled row keeps its previous image.
                if (!showFakeDoorIcon) {
                    item.paymentMethods?.paymentType?.iconResId?.let {
                        holder.binding.icon.setImageResource(item.paymentMethods!!.paymentType!!.iconResId)
                    }
                } else {
                    // Fake-door options take the first small icon's remote URL, if there is one.
                    item.paymentMethods?.icons?.smallIcons?.firstOrNull()?.let {
                        if (it.url != null) {
                            ViewUtils.loadImage(it.url!!, holder.binding.icon)
                        }
                    }
                }

                // Expired cards get no select listener; any listener bound earlier is cleared.
                if (item.paymentMethods?.cardStatus != CardStatus.EXPIRED) {
                    // The item is read at click time from the holder's current position, not
                    // captured from this bind.
                    ViewExtensions.setOnSafeClickListener(holder.binding.root) {
                        holder.adapter.onSelectClick(holder.adapter.options[holder.bindingAdapterPosition])
                    }
                } else {
                    holder.binding.root.setOnClickListener(null)
                }

                // A VOUCHER provider with recurringInfo takes its title from recurringInfo's
                // voucher display value; otherwise the title comes from the type's string
                // resource.
                val title = if (
                    item.paymentMethods?.recurringInfo != null
                    && item.paymentMethods!!.paymentProvider == "VOUCHER"
                ) {
                    item.paymentMethods!!.recurringInfo!!.getDisplayValue(PaymentType.VOUCHER)!!
                } else {
                    // A null paymentType gives no fallback title.
                    item.paymentMethods?.paymentType?.let {
                        holder.binding.root
                            .context
                            .getString(it.titleResId)
                    }
                }

                // A null or empty displayValue falls back to the title worked out above, which may
                // itself be null.
                holder.binding.title.text = item.paymentMethods!!.displayValue
                    ?.takeIf(String::isNotEmpty) ?: title

                // Both branches set a colour because rows are recycled: expired cards get
                // neutral_60, all others neutral_80.
                if (item.paymentMethods!!.cardStatus == CardStatus.EXPIRED) {
                    holder.binding.title.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.neutral_60
                        )
                    )
                } else {
                    holder.binding.title.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.neutral_80
                        )
                    )
                }

                // Delete is wired for every option row, expired or not.
                ViewExtensions.setOnSafeClickListener(holder.binding.trashCan) {
                    holder.adapter.onDeleteClick(holder.adapter.options[holder.bindingAdapterPosition])
                }

                // The arrow and the expired tag never show together: exactly one is visible,
                // depending on cardStatus.
                holder.binding.arrow.isVisible =
                    item.paymentMethods!!.cardStatus != CardStatus.EXPIRED
                holder.binding.expiredTag.isVisible =
                    item.paymentMethods!!.cardStatus == CardStatus.EXPIRED
            }
            is SectionHeaderViewHolder -> {
                // Nothing to bind
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            // These cases must match the ordinals from getItemViewType; a type with ordinal 2 or
            // more reaches the exception below.
            0 -> {
                val binding = PaymentOptionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                PaymentOptionViewHolder(this, binding)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payment_option_section_header, parent, false)
                SectionHeaderViewHolder(SectionHeaderBinding.bind(view))
            }
            else -> {
                throw Exception("There is no match for viewType -> $viewType")
            }
        }
    }

}
