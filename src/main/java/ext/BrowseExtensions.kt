package ext

import android.content.Context
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState

// The browse map's helpers, on the app's own ones.

/** The lists' search radius in kilometres (the stored one, 5 km until the user picks one). */
fun defaultSearchRadius(): Double = ui.ViewUtils.getRadius()

fun Context.isOnline(): Boolean = app.util.ViewUtils.isOnline(this)

/** Whether the bag is on sale now (available, or a few left); its stock is read apart. */
fun Item.isPurchasable(): Boolean = itemState == ItemState.AVAILABLE || itemState == ItemState.FEW_LEFT

/** Logs a failure the screen recovered from. */
fun logError(context: Context?, throwable: Throwable) = ui.ViewUtils.logError(context, throwable)
