package androidx.recyclerview.widget

import app.discover.DiscoverFragment
import app.discover.items.NearByStoresListener
import app.tracking.ListType
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.model.remote.item.response.Item

/**
 * The app's list scroll listeners that the release build merged into one class (nothing of
 * RecyclerView's own): [kind] 1 is the item page's nearby list, 2 the discover list.
 */
class t_2(val kind: Int, val target: Any?) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                // A noticeable sideways scroll reports the nearby bags now in view, as the browse
                // and search lists do on their vertical scrolls.
                if (dx < -10 || dx > 10) {
                    val module = target as NearByStoresModuleViewExp
                    val items = module.adapter?.items ?: return
                    module.impressionHelper?.trackImpressions(
                        items.map { it as? Item },
                        null,
                        recyclerView.layoutManager as LinearLayoutManager,
                        ListType.LIST,
                        resultHandler = NearByStoresListener(module, 0),
                    )
                }
            }
            // The discover list keeps how far it is scrolled; the panic banner's hiding moves it.
            2 -> (target as DiscoverFragment).scrollOffset += dy
        }
    }
}
