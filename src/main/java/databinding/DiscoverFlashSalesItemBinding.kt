package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * View binding of a flash sale card in the discover row (layout discover_flash_sales_item): the
 * store's cover and logo, name, distance and price, and the pill with the collect countdown or
 * "out of time". The greyed-out state names the cover [thumbnailView], the logo [badgeView] and
 * the price [valueView].
 */
class DiscoverFlashSalesItemBinding(
    private val rootView: CardView,
    val primaryView: View,
    val space: Space,
    val storeCoverImage: ImageView,
    val ivStoreLogo: ImageView,
    val storeName: TextView,
    val distance: TextView,
    val price: TextView,
    val contentLayout: LinearLayout,
    val collectWithinTitle: TextView,
    val collectTimer: TextView,
    val outOfTime: TextView,
) : ViewBinding {
    val thumbnailView: ImageView get() = storeCoverImage
    val badgeView: ImageView get() = ivStoreLogo
    val valueView: TextView get() = price

    override fun getRoot(): CardView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DiscoverFlashSalesItemBinding {
            val view = inflater.inflate(R.layout.discover_flash_sales_item, parent, false) as CardView
            if (attachToParent) parent?.addView(view)
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return DiscoverFlashSalesItemBinding(
                view,
                required(R.id.flashSaleCard),
                required(R.id.space),
                required(R.id.storeCoverImage),
                required(R.id.ivStoreLogo),
                required(R.id.storeName),
                required(R.id.distance),
                required(R.id.price),
                required(R.id.collectContainer),
                required(R.id.collectWithinTitle),
                required(R.id.collectTimer),
                required(R.id.outOfTime),
            )
        }
    }
}
