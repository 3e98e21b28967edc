package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Server(
    val name: String = "Prod (nearest)",
    val domain: String = "server.example",

    val production: Boolean = true,
    val https: Boolean = true,
    val port: Int? = null
) {

    // Plain HTTP is only used for non-production servers without HTTPS
    fun getUrl(): String {
        // HTTP applies only when both flags are false. A production server always gets HTTPS,
        // whatever the https flag says. A set port is appended after the domain.
        val host = if (port == null) domain else "$domain:$port"
        if (!https && !production) {
            return "http://$host"
        }
        return "https://$host"
    }

    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * A null string or one that does not decode as a Server gives null, so callers fall back
         * to a default Server.
         */
        fun fromJson(jsonString: String?): Server? {
            return if (jsonString == null) null else try {
                Json.decodeFromString(serializer(), jsonString)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
