package app.repository

class RefreshTask(
    private val startupManager: StartupManager,
) {
    suspend fun run() {
        // Always runs the startup sync with isRefreshing set to false.
        startupManager.syncStartup(isRefreshing = false)
    }
}
