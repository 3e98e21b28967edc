package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One way to pay: a payment type of a provider, or a card or voucher the user stored with it.
 * providerType tells which, e.g. "adyenPaymentMethod" or "adyenSavedPaymentMethod"; adyenPayload
 * is the provider's own description of the method as JSON.
 */
@Serializable
@Parcelize
data class PaymentMethods(
    @SerialName("payment_type")
    var paymentType: PaymentType? = null,
    @SerialName("payment_provider")
    var paymentProvider: String? = null,
    @SerialName("provider_type")
    var providerType: String? = null,
    @SerialName("card_identifier")
    var cardIdentifier: String? = null,
    @SerialName("display_value")
    var displayValue: String? = null,
    @SerialName("adyen_payload")
    var adyenPayload: String? = null,
    var icons: PaymentIcons? = null,
    @SerialName("card_status")
    var cardStatus: CardStatus? = null,
    @SerialName("recurring_info")
    var recurringInfo: RecurringInfo? = null,
    @SerialName("is_preferred")
    var isPreferred: Boolean = false
) : Parcelable
