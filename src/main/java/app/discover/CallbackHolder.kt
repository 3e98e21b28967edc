/*
 * Holds a two-argument callback with a mutable integer state that starts at -1.
 */
package app.discover

import adapters.ItemCallback
import app.ui.compose3.MultiLambda
import kotlin.jvm.functions.Function2

class CallbackHolder(callback: MultiLambda) : ItemCallback {
    @JvmField
    val callback: Function2<*, *, *> = callback

    @JvmField
    var state: Int = -1
}
