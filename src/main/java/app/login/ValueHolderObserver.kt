package app.login

import androidx.lifecycle.Observer
import holder.ValueHolder

/** Hands each ValueHolder's value to [handler] once; a holder already handled is skipped. */
class ValueHolderObserver(private val handler: (Any?) -> Unit) : Observer<ValueHolder?> {
    override fun onChanged(value: ValueHolder?) {
        if (value == null || value.dirty) return
        value.dirty = true
        handler(value.value)
    }
}
