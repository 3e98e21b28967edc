package com.google.android.gms.internal.measurement

import com.app.tgtg.model.remote.payment.Price
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The app's price and distance formatters, which the release build merged into a class of this
 * package.
 */
object CoroutineUtils {
    /** The price in its currency, for example "€3.99"; empty without a price. */
    @JvmStatic
    fun formatPrice(price: Price?): String {
        if (price == null) return ""
        val amount = BigDecimal.valueOf(price.minorUnits.toLong(), price.decimals)
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        price.currency?.let { code -> runCatching { format.currency = Currency.getInstance(code) } }
        format.minimumFractionDigits = price.decimals
        format.maximumFractionDigits = price.decimals
        return format.format(amount)
    }

    /** The distance in kilometres with one decimal, for example "1.2 km". */
    @JvmStatic
    fun formatDistance(distance: Double): String = String.format(Locale.getDefault(), "%.1f km", distance)

    /** Miles in kilometres. */
    @JvmStatic
    fun milesToKm(miles: Double): Double = miles * 1.609344

    /** The opening tag of a link to [url]; the caller's text closes it with "</a>". */
    @JvmStatic
    fun linkStart(url: String): String = "<a href=\"$url\">"
}
