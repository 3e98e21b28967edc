// R8 short name of androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller, used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package m0

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

// The canceller itself is not public; callers see it as the RememberObserver it is.
typealias g0_2 = RememberObserver

val RememberObserver.b: CoroutineScope get() = (this as CompositionScopedCoroutineScopeCanceller).coroutineScope
