package holder

import androidx.lifecycle.Observer

/**
 * Observes one-shot values: hands a ValueHolder's value to [onEvent] the first time it is seen
 * (marking the holder dirty), so a screen re-subscribing after a rotation does not act on it again.
 */
class EventObserver(val onEvent: (Any?) -> Unit) : Observer<ValueHolder?> {
    override fun onChanged(value: ValueHolder?) {
        if (value == null || value.dirty) return
        value.dirty = true
        onEvent(value.value)
    }
}
