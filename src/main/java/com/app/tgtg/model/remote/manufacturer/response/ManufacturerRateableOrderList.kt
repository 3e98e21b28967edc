package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The manufacturer orders the user can still rate, kept as JSON in the user's settings.
 */
@Serializable
data class ManufacturerRateableOrderList(
    @SerialName("manufacturer_ratable_orders")
    val manufacturerRatableOrderList: List<Order>? = null
) {
    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Stored JSON that no longer decodes gives null, as if nothing were stored.
         */
        fun fromJson(s: String): ManufacturerRateableOrderList? =
            try {
                json.decodeFromString(serializer(), s)
            } catch (e: Exception) {
                null
            }
    }
}
