package app.repository

class RefreshTask(
    private val startupManager: StartupManager,
) {
    suspend fun run() {
        // Always runs the startup sync without sending the initial notification state.
        startupManager.syncStartup(sendInitialNotifications = false)
    }
}
