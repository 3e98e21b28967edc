package app.map.items

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.data.IncludedLayouts
import app.util.ViewUtils
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R

class InfoRowView : LinearLayout {
    /**
     * Used for store logo rows; a null URL is passed unchanged to ViewUtils.loadImage.
     */
    constructor(context: Activity, logoUrl: String?) : super(context, null, 0) {
        val bindings: IncludedLayouts = IncludedLayouts.inflate(LayoutInflater.from(context), this, true)
        val logo: ImageView = bindings.logo
        ViewUtils.loadImage(logoUrl, logo)
    }

    /**
     * Used for label and amount price lines; both texts take the Body1_Black style.
     */
    constructor(
        context: Context, label: String, amount: String
    ) : super(context, null, 0) {
        inflate(context, R.layout.checkout_price_part_view, this)

        with(findViewById<TextView>(R.id.tvLabel)) {
            TextViewCompat.setTextAppearance(this, R.style.Body1_Black)
            this.text = label
        }
        with(findViewById<TextView>(R.id.tvAmount)) {
            TextViewCompat.setTextAppearance(this, R.style.Body1_Black)
            this.text = amount
        }
    }
}
