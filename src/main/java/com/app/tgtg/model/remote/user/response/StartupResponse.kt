package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.brief.BriefOrder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the app gets at start for a logged-in user: the user, their settings, the app settings and
 * the orders that changed since the app last looked.
 */
@Serializable
data class StartupResponse(
    var user: UserData? = null,
    @SerialName("user_settings")
    var userSettings: UserSettings? = null,
    @SerialName("app_settings")
    var appSettings: AppSettings? = null,
    @SerialName("brief_orders")
    var briefOrders: List<BriefOrder>? = null
)
