/*
 * FastAdapter row for one PaymentMethods entry, with a fixed type id and layout and a
 * SavedCardViewHolder per view.
 */
package payment

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.mikepenz.fastadapter.items.AbstractItem

class SavedCardItem(val paymentOption: PaymentMethods) : AbstractItem<SavedCardViewHolder>() {

    override val type: Int
        get() = R.id.credit_card_list_item_id
    override val layoutRes: Int
        get() = R.layout.item_saved_card

    override fun bindView(holder: SavedCardViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        val  data : PaymentMethods = paymentOption
        // The title is set only when both paymentType and displayValue are non-null; otherwise it
        // keeps whatever text the recycled holder had.
        data.paymentType?.let { paymentType ->
            data.displayValue?.let { value->
                holder.title.text = value

            }
        }
    }

    override fun getViewHolder(view: View): SavedCardViewHolder {

        return SavedCardViewHolder(view)
    }

}
