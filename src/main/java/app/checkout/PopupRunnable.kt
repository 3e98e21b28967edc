package app.checkout

/**
 * Posted when the checkout sheet comes back after a cancelled authorisation: shows the "order
 * has been cancelled" popup when the caller asked for it ([show], the "show_dialog" argument).
 */
class PopupRunnable(
    private val fragment: EmbeddedCheckoutFragment,
    private val show: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (show) fragment.showOrderCanceledPopup()
    }
}
