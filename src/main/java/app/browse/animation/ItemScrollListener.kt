package app.browse.animation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.MapController
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.ViewExtensions
import app.util.ViewUtils

class ItemScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val mapFragment: BrowseMapFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Acts only when scrolling comes to rest, state 0, the idle state.
        if (newState != 0) return

        val firstVisible = layoutManager.N0()

        // A negative position means no item is visible, so nothing is matched.
        if (firstVisible >= 0) {
            val matchedItems = ArrayList<Item>()

            // Finds the map items whose id equals the id of the first entry of the top visible
            // adapter row.
            for (item in mapFragment.pendingItems) {
                if (item.information.itemId == mapFragment
                        .adapter
                        .items[layoutManager.N0()][0]
                        .information.itemId
                ) {
                    matchedItems.add(item)
                }
            }

            if (ViewExtensions.isNotNullOrEmpty(matchedItems)) {

                // The marker gets the "many" state only when the item is available and has a
                // positive count; otherwise it gets "no".
                mapFragment.clusterRenderer.animateMarker(
                    matchedItems[0],
                    if (ViewUtils.isItemAvailable(matchedItems[0]) &&
                        matchedItems[0].itemsAvailable > 0
                    ) {
                        "many"
                    } else {
                        "no"
                    },
                    ContactUsSpinnerType(mapFragment, 6)
                )

                // A camera animation failure is printed and dropped so scrolling keeps working.
                try {
                    (mapFragment.mapAdapter as MapController).animateCamera(
                        matchedItems[0].itemPosition,
                        null,
                        ContactUsSpinnerType(mapFragment, 7),
                        ContactUsSpinnerType(mapFragment, 8)
                    )
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
        }
    }
}
