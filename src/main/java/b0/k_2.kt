// R8 short name of foundation's LazyListInterval constructor (keys, content types, lowered item content), used by the compiled lazy-list contents; passes through to lazylist.Interval
package b0

import androidx.compose.runtime.internal.ComposableLambda

/** The interval, typed as Any as lazylist.Interval gives it (LazyListInterval is internal to foundation). */
fun k_2(key: ((Int) -> Any)?, type: (Int) -> Any?, item: ComposableLambda): Any = lazylist.Interval(key, type, item)
