/*
 * A FastAdapter list item for one voucher. Each time a row is bound, bindView fills the title and
 * the valid-until line from the voucher and installs a click listener that opens
 * VoucherDetailActivity for that voucher's id. ViewHolder looks up the two text views once per
 * inflated row, so repeated binds reuse them.
 */
package voucher

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.response.VoucherType
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * One active voucher in the payment details: its kind (a friend's gift or a voucher) and until
 * when it is valid; a tap opens the voucher's details.
 */
class VoucherItem(val voucher: Voucher) : AbstractItem<VoucherItem.ViewHolder>() {

    /**
     * The layout id also serves as the view type, so rows of this item are recycled only among
     * themselves.
     */
    override val type: Int
        get() = R.layout.item_voucher
    override val layoutRes: Int
        get() = R.layout.item_voucher

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val context = holder.itemView.context
        holder.title.text = context.getString(
            if (voucher.type == VoucherType.USER_REFERRAL) R.string.voucher_item_title_user_referral else R.string.voucher_item_title_other
        )
        // A null validToUtc falls back to 0L, and 0 blanks the line below rather than formatting
        // epoch zero as a date.
        val validTo = voucher.validToUtc?.let { TimeUtil.parseUtcMillis(it) } ?: 0L
        // The else branch writes "" so a recycled row never keeps the previous voucher's date.
        holder.validTo.text = if (validTo != 0L) {
            context.getString(
                R.string.voucher_item_valid_to,
                DateUtils.formatDateTime(context, validTo, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
            )
        } else {
            ""
        }
        // The listener is replaced on every bind and captures this item's voucher, so a recycled
        // row opens the voucher it now shows.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, VoucherDetailActivity::class.java)
            intent.putExtra("voucher_id", voucher.id)
            intent.putExtra("show_toolbar", true)
            intent.putExtra("show_button", false)
            context.startActivity(intent)
        }
    }

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Runs once per created holder, not once per bind.
        val title: TextView = itemView.findViewById(R.id.tvVoucherItemTitle)
        val validTo: TextView = itemView.findViewById(R.id.tvVoucherItemValidTo)
    }
}
