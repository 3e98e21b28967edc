/*
 * Fills each list row from the matching entry in lines, reusing a recycled row when the list view
 * offers one.
 */
package app.listeners

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.checkout.EmbeddedCheckoutFragment
import app.checkout.LabelledAmount
import com.app.tgtg.R

/**
 * The checkout sheet's price breakdown (subtotal, fees, taxes, total) as rows of a list view; the
 * total is shown in bold.
 */
class PriceLinesAdapter(
    val fragment: EmbeddedCheckoutFragment,
    context: Context,
    val lines: List<LabelledAmount>,
) : ArrayAdapter<LabelledAmount>(context, R.layout.price_line_item, lines) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its old text and typeface, so both are set again for every
        // position.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.price_line_item, parent, false)
        val line = lines[position]
        // Label and amount share one style: a line with isTotal true gets BOLD on both texts, and
        // any other line is set back to NORMAL.
        val style = if (line.isTotal) Typeface.BOLD else Typeface.NORMAL
        view.findViewById<TextView>(R.id.tvPriceLabel).apply {
            text = line.label
            setTypeface(null, style)
        }
        view.findViewById<TextView>(R.id.tvPriceAmount).apply {
            text = line.amount
            setTypeface(null, style)
        }
        return view
    }
}
