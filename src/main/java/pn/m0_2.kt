// R8 short name of kotlinx.coroutines' DelayKt, used by the compiled bodies; passes through to it
package pn

import kotlinx.coroutines.delay

object m0_2 {
    /** delay(timeMillis). */
    @JvmStatic
    suspend fun a(timeMillis: Long) = delay(timeMillis)
}
