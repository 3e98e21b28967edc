package payment

/**
 * The payment sheet under the name the item pages look it up by (its fragment tag,
 * "EmbeddedPaymentFragment").
 */
typealias EmbeddedPaymentFragment = app.checkout.PaymentFragment
