package app.discover2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.u_2
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/**
 * View binding of a discover store row (layout discover_store_view): the card with the cover
 * picture, the store logo and name, the item's name, pickup time, price, stock and "new" labels,
 * the rating or delivery line with the distance, the favourite heart and the dynamic price tag.
 */
class StoreViewBinding(
    private val rootView: View,
    val rootGroup: CardView,
    val reminderThree: ImageView,
    val toggleOne: ImageView,
    val bottomColumn: TextView,
    val leftColumn: LinearLayout,
    val subtitleView: TextView,
    val toggleTwo: TextView,
    val reminderOne: TextView,
    val rightColumn: LinearLayout,
    val reminderFour: TextView,
    val centerColumn: LinearLayout,
    val favIcon: FavoriteIconView,
    val ratingIcon: ImageView,
    val detailView: TextView,
    val headerView: View,
    val divider: View,
    val titleView: TextView,
    val scrollView: View,
    val dpTagView: u_2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Binds the row; a missing view fails here and names its id. */
        fun bind(view: View): StoreViewBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val dpTag = required<View>(R.id.dpTagView)
            return StoreViewBinding(
                view,
                required(R.id.rootGroup),
                required(R.id.reminderThree),
                required(R.id.toggleOne),
                required(R.id.bottomColumn),
                required(R.id.leftColumn),
                required(R.id.subtitleView),
                required(R.id.toggleTwo),
                required(R.id.reminderOne),
                required(R.id.rightColumn),
                required(R.id.reminderFour),
                required(R.id.centerColumn),
                required(R.id.favIcon),
                required(R.id.ratingIcon),
                required(R.id.detailView),
                required(R.id.headerView),
                required(R.id.divider),
                required(R.id.titleView),
                required(R.id.scrollView),
                // The tag is bound by its root, which is also the view shown or hidden (e).
                u_2(dpTag, null, null, dpTag, null, 0),
            )
        }
    }
}
