// R8 short name of kotlin.coroutines.EmptyCoroutineContext, used by the compiled Compose bodies
package ym

import kotlin.coroutines.EmptyCoroutineContext

typealias l_2 = EmptyCoroutineContext

val EmptyCoroutineContext.b get() = this
