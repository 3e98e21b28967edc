package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a stored payment method is shown again: a voucher by its name, anything else by its
 * masked card or account number.
 */
@Serializable
@Parcelize
data class RecurringInfo(
    @SerialName("voucher_name")
    var voucherName: String? = null,
    @SerialName("display_value")
    var displayValue: String? = null
) : Parcelable {

    fun getDisplayValue(paymentType: PaymentType): String? =
        if (paymentType == PaymentType.VOUCHER) voucherName else displayValue
}
