package app.common

/** A checkout screen that is told when the user cancels the payment under way. */
interface CheckoutCancelListener {
    fun onCancel()
}
