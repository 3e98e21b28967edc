package app.api2

import app.consent.state.AppSettings
import com.app.tgtg.model.remote.Server

/**
 * The back-end server the app talks to: the one the API client holds, else the one stored as the
 * server setting ("currentServer" in "TGTGas.PREF"), else the default production server.
 */
object ProductionCheck {

    fun currentServer(): Server =
        ApiClientHolder.server ?: Server.fromJson(AppSettings.appsettings.getString("currentServer", null)) ?: Server()

    fun isProduction(): Boolean = currentServer().production
}
