package app.consent.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Work the app starts without waiting for it (saving or clearing the stored tokens). */
object CoroutineUtils {
    /** Lives as long as the process; one failed job does not cancel the others. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(job: suspend () -> Unit): Job = appScope.launch { job() }
}
