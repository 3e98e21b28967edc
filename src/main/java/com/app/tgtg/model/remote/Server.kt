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
        // whatever the https flag says.
        if (!https && !production) {
            return "http://$domain"
        }
        return "https://$domain"
    }

    /**
     * The port is serialized here, but getUrl never uses it.
     */
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * A null string gives null; malformed JSON throws rather than returning null.
         */
        fun fromJson(jsonString: String?): Server? {
            return if (jsonString == null) null else Json.decodeFromString(serializer(), jsonString)
        }
    }
}
