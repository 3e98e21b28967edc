package app.checkout

import androidx.core.util.Consumer

/**
 * Kind 0: the checkout sheet's answer whether Google Pay can pay. The buy button gets [label]; the
 * "other payment" button shows only when Google Pay became the default method.
 */
class SwitchResultConsumer(private val target: Any, private val kind: Int, private val label: String? = null) : Consumer<Any?> {
    override fun accept(result: Any?) {
        val fragment = target as EmbeddedCheckoutFragment
        fragment.setPriceLoadingVisible(false)
        fragment.setPaymentOtherVisible(result as Boolean)
        fragment.setBuyButtonLabel(label)
    }
}
