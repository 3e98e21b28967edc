/*
 * Feeds a RecyclerView with either order receipts or text entries, depending on which public
 * constructor built it; both constructors delegate to the private one with a fixed kind. Each
 * method branches on that kind. It creates ReceiptItemView or TextItemView holders and binds the
 * matching array element. Text entries are shifted by one, so the first array element is never
 * shown.
 */
package app.contactus

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.Order
import providers.ValueProvider

/**
 * Adapter for the contact us lists.
 *
 * @property kind 0 = receipt, else = text
 */
class ContactUsAdapter private constructor(
        val kind: Int,
        val activity: ContactUsActivity,
        val context: Context,
        val items: Array<*>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Text list, kind 1: the items are providers of Int values.
     */
    constructor(activity: ContactUsActivity, context: Context, items: Array<ValueProvider<Int>>) :
            this(1, activity, context, items)

    /**
     * Receipt list, kind 0: the context parameter here is typed as ContactUsActivity itself.
     */
    constructor(activity: ContactUsActivity, context: ContactUsActivity, items: Array<Order>) :
            this(0, activity, context, items)

    override fun getItemCount(): Int = when (kind) {
        0 -> items.size // order receipts
        else -> items.size - 1 // the first text item is not listed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> ReceiptViewHolder(ReceiptItemView(activity, context))
            else -> TextViewHolder(TextItemView(activity, context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> (holder as ReceiptViewHolder).receiptItemView
                    .bind(items[position] as Order, true)
            else -> {
                val lh = holder as TextViewHolder
                // Position 0 binds items[1]. Together with the count of size - 1, this means the
                // last position binds the last element: with 4 items, positions 0 to 2 show items
                // 1 to 3.
                val item = items[position + 1] as ValueProvider<Int>
                lh.textItemView.bind(item)
            }
        }
    }
}
