// R8 short name of foundation's LazyListInterval constructor (keys, content types, lowered item content), used by the compiled lazy-list contents; passes through to lazylist.Interval
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package b0

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.runtime.internal.ComposableLambda

fun k_2(key: ((Int) -> Any)?, type: (Int) -> Any?, item: ComposableLambda): LazyListInterval = lazylist.Interval(key, type, item)
