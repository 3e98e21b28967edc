// R8 short name of androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller, used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package m0

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

typealias g0_2 = CompositionScopedCoroutineScopeCanceller

// The canceller is not public: reached through its RememberObserver type.
val RememberObserver.b: CoroutineScope get() = (this as CompositionScopedCoroutineScopeCanceller).coroutineScope
