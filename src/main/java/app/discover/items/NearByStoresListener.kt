package app.discover.items

import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import tracking.BucketImpression
import app.userreferral.model.ListingItem

/** Forwards to the module's impression listener for kind 0, else to its favorite click listener. */
class NearByStoresListener(val module: NearByStoresModuleViewExp, val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            // The item must be a BucketImpression for kind 0 and a ListingItem otherwise, or the
            // cast throws.
            0 -> module.impressionListener?.invoke(item as BucketImpression)
            else -> module.onFavoriteClick?.invoke(item as ListingItem)
        }
    }
}
