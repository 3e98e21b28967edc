package app.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/** Observer that keeps the last Boolean it sees in [flag] (kind 1: whether a search found nothing). */
class FlagCallback(private val kind: Int, private val flag: Ref.BooleanRef) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        flag.element = value as Boolean
    }
}
