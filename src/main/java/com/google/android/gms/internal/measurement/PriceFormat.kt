package com.google.android.gms.internal.measurement

import com.app.tgtg.model.remote.payment.Price
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * The app's own price formatting, which the release build merged into a class of this package
 * (callers name it as k3_2.y): the amount with its currency's symbol and decimals in the device's
 * locale, e.g. minor units 350, 2 decimals, GBP gives "£3.50". A missing price is empty; an
 * unknown currency code is written after the amount.
 */
fun formatPrice(price: Price?): String {
    if (price == null) return ""
    val amount = BigDecimal.valueOf(price.minorUnits.toLong(), price.decimals)
    val currency = try {
        price.currency?.let { Currency.getInstance(it) }
    } catch (e: IllegalArgumentException) {
        null
    }
    if (currency == null) {
        return listOfNotNull(amount.toPlainString(), price.currency).joinToString(" ")
    }
    val format = NumberFormat.getCurrencyInstance()
    format.currency = currency
    format.minimumFractionDigits = price.decimals
    format.maximumFractionDigits = price.decimals
    return format.format(amount)
}
