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

    /** The name an item is shown under: its own display name, else its store's name. */
    fun getDisplayName(context: Context, item: Item): String =
        item.displayName ?: item.store.storeName.orEmpty()
}
