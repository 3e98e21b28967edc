package helpers

import android.content.Context
import android.widget.ImageView
import coil.load
import com.app.tgtg.model.remote.item.response.Item

/** Images and names of the items the lists show. */
object ImageLoader {
    /** Loads the image at [url] into [view]; a null url leaves the view empty. */
    fun loadImage(url: String?, view: ImageView) {
        view.load(url)
    }

    /**
     * The label an item is shown under beside its store: the item's own name (the display name
     * already holds the store's name and branch), else its display name.
     */
    fun getDisplayName(context: Context, item: Item): String =
        item.information.name?.takeIf { it.isNotEmpty() } ?: item.displayName ?: item.store.storeName.orEmpty()
}
