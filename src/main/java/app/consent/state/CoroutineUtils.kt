package app.consent.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Work the app starts without waiting for it (saving or clearing the stored tokens). */
object CoroutineUtils {
    /** Lives as long as the process; one failed job does not cancel the others. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(job: suspend () -> Unit): Job = appScope.launch { job() }

    /**
     * `launch` in the form the compiled callers use: [block] in [scope], in [context] (none: the
     * scope's) and started as [start] says (none: at once); [defaults] marks which of the two
     * were left out and is not needed here.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Unit,
        defaults: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }
}
