package utils

import android.content.Context
import android.graphics.drawable.Drawable
import app.util.ViewUtils
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.CoroutineUtils

// The item cards' texts and badges, on the app's ViewUtils.

/** The store's city and its distance, e.g. "Copenhagen • 1.2 km"; the city alone at distance 0. */
fun Context.getStoreCityDistanceString(item: Item): String {
    val city = item.store.storeLocation.address.city ?: ""
    if (item.distance == 0.0) return city
    val distance = CoroutineUtils.formatDistance(item.distance)
    return if (city.isEmpty()) distance else "$city • $distance"
}

/** The stock badge's text ("2 left", "Sold out", closed); [longForm] spells it out for screen readers. */
fun Context.getRatingString(item: Item, longForm: Boolean): String = ViewUtils.getStockText(this, item, longForm)

fun Context.getRatingViewBackground(item: Item, onDark: Boolean): Drawable? = ViewUtils.getStockBackground(this, item, onDark)

/** The colour resource of the stock badge's text. */
fun getTextColor(item: Item, onDark: Boolean): Int = ViewUtils.getStockTextColor(item, onDark)

fun Item.itemAvailable(): Boolean = ViewUtils.isItemAvailable(this)
