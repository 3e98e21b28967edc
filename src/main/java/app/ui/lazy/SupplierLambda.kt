/*
 * Wraps a supplier and, by variant number, either runs it and returns Unit, casts its result to
 * ViewModelStore, or casts it to a List, returning an empty list when the supplier throws
 * SSLPeerUnverifiedException.
 */
package app.ui.lazy

import androidx.lifecycle.ViewModelStore
import javax.net.ssl.SSLPeerUnverifiedException

class SupplierLambda(
    val variant: Int,
    val supplier: () -> Any?
) : () -> Any? {
    fun provideValue(): ViewModelStore {
        return supplier() as ViewModelStore
    }

    fun runBlock() {
        supplier()
    }

    override fun invoke(): Any? {
        return when (variant) {
            // Variants outside both listed sets, such as negatives or 27 and above, take the List
            // branch.
            0, in 6..8, in 13..23, 25 -> runBlock()
            in 1..5, in 9..12, 24, 26 -> provideValue()
            else -> try {
                supplier() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
    }
}
