package app.common

/** The parent of the checkout's overview step (AddressDetailsDialog): told when the step closes. */
interface OrderOverViewListener {
    fun notifyClosed()
}
