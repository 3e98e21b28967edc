/*
 * Holds a kotlinx-serializable set of user demographic fields, mapping each property to a
 * snake_case key and pairing the skip flags with values for food preferences, gender, birth date
 * and postal codes.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDemographicsUpdate(
    @SerialName("user_id")
    val userId: String? = null,

    @SerialName("skip_food_preferences")
    val skipFoodPreferences: Boolean? = null,
    @SerialName("skip_gender")
    val skipGender: Boolean? = null,
    @SerialName("skip_date_of_birth")
    val skipDateOfBirth: Boolean? = null,
    @SerialName("skip_postal_code_home")
    val skipPostalCodeHome: Boolean? = null,
    @SerialName("skip_postal_code_work")
    val skipPostalCodeWork: Boolean? = null,
    @SerialName("skip_collection_flow")
    val skipCollectionFlow: Boolean? = null,

    @SerialName("food_preferences")
    val foodPreferences: DietaryPreferences? = null,
    val gender: UserGender? = null,
    @SerialName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerialName("postal_code_home")
    val postalCodeHome: String? = null,
    @SerialName("postal_code_work")
    val postalCodeWork: String? = null,
)
