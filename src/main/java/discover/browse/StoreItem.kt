/*
 * A store row that binds a StoreInformation into the supermarket list layout: cover and logo
 * images, name, branch and formatted distance. It also sets an accessibility description that
 * joins them. When the store is null, the holder keeps whatever super.bind left in it.
 */
package discover.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.gms.internal.measurement.CoroutineUtils
import items.LoadState
import app.util.ViewUtils

class StoreItem(val store: StoreInformation?) : LoadState() {
    override val type: Int get() = R.id.browse_supermarket_list_item

    override val layoutId: Int get() = R.layout.supermarket_list_item_view

    override fun createViewHolder(v: View): RecyclerView.ViewHolder = StoreViewHolder(v)

    override fun bind(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val h = holder as StoreViewHolder
        super.bind(h, payloads)
        val s = store ?: return
        val coverUrl = s.coverImage.currentUrl
        val coverView = h.coverImage
        // Each image is cleared before loading so a reused holder does not show the previous
        // store's picture while the new one loads.
        ViewUtils.clearImage(coverView)
        ViewUtils.loadImage(coverUrl, coverView)
        val logoUrl = s.logoPicture.currentUrl
        val logoView = h.logo
        ViewUtils.clearImage(logoView)
        ViewUtils.loadLogoImage(logoUrl, logoView)
        // A blank or null name or branch hides its view. Otherwise VISIBLE is set again, because
        // holders are reused across rows.
        if (ViewUtils.isBlankOrNull(s.storeName)) h.storeName.visibility = View.GONE
        else { h.storeName.text = s.storeName; h.storeName.visibility = View.VISIBLE }
        if (ViewUtils.isBlankOrNull(s.branch)) h.branchName.visibility = View.GONE
        else { h.branchName.text = s.branch; h.branchName.visibility = View.VISIBLE }
        val dist = CoroutineUtils.formatDistance(s.distance)
        h.distance.text = dist
        // The ellipses separate the parts so a screen reader pauses between name, branch and
        // distance.
        h.root.contentDescription = "${s.storeName}... ${s.branch}... ${CoroutineUtils.formatDistance(s.distance)}... "
    }
}
