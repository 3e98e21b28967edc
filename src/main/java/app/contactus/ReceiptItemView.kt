/*
 * Shows one order as a receipt row. It inflates a layout, wraps its logo, date and store-name
 * views in an AvatarTitleBinding, and fills them from an Order. Manufacturer orders show the item
 * name and a store or item logo. Other orders show the store name and branch and load a logo only
 * when the store has one. The purchase time is formatted, with the raw string shown if formatting
 * fails, and a click handler can be attached.
 */
package app.contactus

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import app.databinding.AvatarTitleBinding
import java.text.ParseException
import app.discover.items.ClickDispatcher
import app.ui.TimeUtil
import app.util.ViewUtils
import androidx.viewbinding.ViewBindings as ViewLookup

class ReceiptItemView(val activity: ContactUsActivity,
                      context: Context) : ConstraintLayout(context) {

    val binding: AvatarTitleBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated row becomes
        // a child of this layout.
        val view = activity.layoutInflater.inflate(R.layout.contact_us_receipt_item, this, false)
        addView(view)
        // Each required child view fails fast, naming its resource, if the layout lacks it,
        // instead of leaving a null view for bind().
        val iconView = ViewLookup.findChildViewById<ImageView>(view, R.id.ivLogo)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.ivLogo))
        val dateView = ViewLookup.findChildViewById<TextView>(view, R.id.tvOrderDate)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.tvOrderDate))
        val nameView = ViewLookup.findChildViewById<TextView>(view, R.id.tvStoreName)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.tvStoreName))
        // bind() writes the name into subtitleView and the date into titleView.
        val binding = AvatarTitleBinding(iconView, nameView, dateView)

        this.binding = binding
    }

    fun bind(order: Order, addClickListener: Boolean) {
        val r = binding
        when {
            order.orderType == OrderType.MANUFACTURER -> {
                r.subtitleView.text = order.itemName

                // Prefers the store logo URL and uses the item logo only when storeLogo is null;
                // if both are null, null is passed to loadImage.
                ViewUtils.loadImage(order.storeLogo?.currentUrl ?: order.itemLogo?.currentUrl,
                        r.iconView)
            }
            else -> {
                r.subtitleView.text = order.storeNameAndBranch
                // Without a store logo, no image is loaded in this branch.
                if (order.storeLogo != null) {
                    ViewUtils.loadImage(order.storeLogo!!.currentUrl, r.iconView)
                }
            }
        }
        try {
            binding.titleView.text = TimeUtil.formatUtcDate(context, order.timeOfPurchase)
        } catch (ex: ParseException) {
            binding.titleView.text = order.timeOfPurchase
            ViewUtils.logError(null, ex)
        }

        // The adapter passes true here for every receipt row it binds.
        if (addClickListener) {
            setOnClickListener(ClickDispatcher(activity, 3, order))
        }
    }

    companion object {
        const val viewType = 0
    }
}
