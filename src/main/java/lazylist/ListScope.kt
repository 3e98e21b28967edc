// Made-up names of the foundation lazy list's content (LazyListScope, its intervals and LazyListInterval), used by the lowered lazy-list contents; pass through to them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package lazylist

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.internal.ComposableLambda

/** The receiver of a LazyColumn's content block (a LazyListIntervalContent, what `items` adds to). */
typealias ListScope = LazyListScope

/** The intervals `items` adds to, as the lowered content reads them. */
val LazyListScope.intervals: Intervals get() = Intervals(LazyListIntervals.intervals(this as LazyListIntervalContent))

/** A lazy list's MutableIntervalList of item intervals. */
class Intervals(private val list: MutableIntervalList<LazyListInterval>) {
    /** `items(count, ...)` as lowered: [size] items of one [value] interval (made by [Interval]). */
    fun add(size: Int, value: Any) = list.addInterval(size, value as LazyListInterval)
}

/**
 * One `items` interval: keys, content types and the (lowered) item content. Built from Java, which
 * sees the item content's real JVM type (Function4 with composer and changed flags). Typed as Any
 * for its callers: LazyListInterval is internal to foundation, and a local inferred with that type
 * in a file that cannot see it compiles against error/NonExistentClass.
 */
fun Interval(key: ((Int) -> Any)?, type: (Int) -> Any?, item: ComposableLambda): Any =
    LazyListIntervals.interval(key, type, item)
