// R8 short name of foundation's LazyListIntervalContent (a LazyColumn's content scope, lazylist.ListScope) and its intervals, used by the compiled lazy-list contents; passes through to lazylist
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package b0

import lazylist.Intervals
import lazylist.ListScope
import lazylist.intervals

typealias h0_2 = ListScope

/** The scope's item intervals. */
val ListScope.a: Intervals get() = intervals

/** addInterval(size, value): [size] items of one interval. */
fun Intervals.a(size: Int, value: Any) = add(size, value)
