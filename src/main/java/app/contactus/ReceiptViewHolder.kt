/*
 * Holds a ReceiptItemView as the holder's item view, so the adapter can reach it to bind orders.
 */
package app.contactus

import androidx.recyclerview.widget.RecyclerView

class ReceiptViewHolder(val receiptItemView: ReceiptItemView) :
        RecyclerView.ViewHolder(receiptItemView)
