/*
 * Serializable request body carrying a country id and store name under the JSON keys country_id
 * and store_name.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelfOnboardRequest(
	@SerialName(value = "country_id") val countryId: String,
	@SerialName(value = "store_name") val storeName: String
)
