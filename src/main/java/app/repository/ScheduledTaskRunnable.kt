/*
 * Runnable that asks DiscoverRepository to log a slow load, passing its three flags and
 * 100,000,000, unless one is already logged.
 */
package app.repository

class ScheduledTaskRunnable(
    private val repository: DiscoverRepository,
    private val skipCache: Boolean, private val checkGpsEnabled: Boolean, private val shouldForce: Boolean
) : Runnable {
    override fun run() {
        if (!repository.slowLoadLogged)
            repository.logSlowLoading(100_000_000, skipCache, checkGpsEnabled, shouldForce)
    }
}
