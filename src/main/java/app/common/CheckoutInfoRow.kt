package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import com.app.tgtg.R

/**
 * An information row of the checkout sheet's first page: an icon, a title and a description.
 * Kind 0 is the allergens row, whose description may hold a link (HTML); a row with a [url] opens
 * it when tapped. Kind 1 is the pickup date row, kind 2 a packaging row. The row keeps the item and
 * store it was shown for.
 */
class CheckoutInfoRow @JvmOverloads constructor(
    context: Context,
    @DrawableRes icon: Int,
    title: String,
    description: String,
    val kind: Int,
    val url: String? = null,
    val isManufacturer: Boolean = false,
    val itemId: String = "",
    val storeId: String = "",
) : LinearLayout(context) {

    init {
        View.inflate(context, R.layout.checkout_info_row, this)
        findViewById<ImageView>(R.id.ivInfoIcon).setImageResource(icon)
        findViewById<TextView>(R.id.tvInfoTitle).text = title
        val descriptionView = findViewById<TextView>(R.id.tvInfoDescription)
        if (kind == 0) {
            descriptionView.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            descriptionView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            descriptionView.text = description
        }
        url?.let { link ->
            setOnClickListener { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        }
    }
}
