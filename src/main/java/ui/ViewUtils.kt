package ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import app.consent.state.AppSettings
import coil.dispose
import coil.load
import coil.transform.CircleCropTransformation
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import logging.Logger3

/** View and settings helpers under the name the repositories import. */
object ViewUtils {
    /**
     * The search radius around the selected location, in kilometres, as AppSettings.setRadius
     * stores it; 5 km while the user has not picked one.
     */
    @JvmStatic
    fun getRadius(): Double =
        AppSettings.settings.getFloat(AppSettings.getPreferencePrefix() + "_radius", 5f).toDouble()

    /** Forgets the picture a recycled row showed, so it does not flash before the new one. */
    @JvmStatic
    fun clearImage(view: ImageView) {
        view.dispose()
        view.setImageDrawable(null)
    }

    @JvmStatic
    fun loadCoverImage(url: String?, view: ImageView) {
        view.load(url)
    }

    /** Store logos are shown round. */
    @JvmStatic
    fun loadLogoImage(url: String?, view: ImageView) {
        view.load(url) { transformations(CircleCropTransformation()) }
    }

    @JvmStatic
    fun isBlankOrNull(text: String?): Boolean = text.isNullOrBlank()

    /** The bag's own name, else the generic name of a surprise bag. */
    @JvmStatic
    fun getItemDisplayName(context: Context, item: Item): String =
        item.information.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.item_default_name)

    /** Whether bags are left and the store sells today. */
    @JvmStatic
    fun isItemAvailable(item: BasicItem): Boolean =
        item.itemsAvailable > 0 && (item.itemState == null || item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT)

    /** "Sold out", "Closed" or how many bags are left; the long form is read out by accessibility. */
    @JvmStatic
    fun getStockText(context: Context, item: Item, longForm: Boolean): String = when {
        item.itemState == ItemState.INACTIVE_TODAY || item.itemState == ItemState.SALES_ENDED ->
            context.getString(R.string.store_item_label_closed)
        item.itemsAvailable <= 0 || item.itemState == ItemState.SOLD_OUT -> context.getString(R.string.item_stock_sold_out)
        longForm -> context.resources.getQuantityString(R.plurals.item_stock_bags_left, item.itemsAvailable, item.itemsAvailable)
        else -> context.getString(R.string.item_stock_left, item.itemsAvailable)
    }

    @JvmStatic
    fun getStockTextColor(item: Item, onDark: Boolean): Int =
        if (isItemAvailable(item)) (if (onDark) R.color.neutral_10 else R.color.neutral_80) else R.color.neutral_60

    /** The badge behind the stock text: yellow while bags are left, white otherwise. */
    @JvmStatic
    fun getStockBackground(context: Context, item: Item, onDark: Boolean): Drawable? =
        AppCompatResources.getDrawable(
            context,
            if (isItemAvailable(item)) R.drawable.item_view_status_yellow else R.drawable.item_view_status_white
        )

    /** Reports a failure that was handled (shown to the user) to the app's log. */
    @JvmStatic
    fun reportError(context: Context?, throwable: Throwable) = Logger3.logError(context?.javaClass?.simpleName, throwable)

    /** Logs a failure the screen recovered from. */
    @JvmStatic
    fun logError(context: Context?, throwable: Throwable) = reportError(context, throwable)

    @JvmStatic
    fun dpToPx(dp: Int): Int = app.util.ViewUtils.dpToPx(dp)

    /** Loads the image at the URL into the view. */
    @JvmStatic
    fun loadImage(url: String?, view: ImageView) {
        view.load(url)
    }
}
