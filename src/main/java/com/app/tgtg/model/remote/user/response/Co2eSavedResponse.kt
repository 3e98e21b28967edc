package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CO2e the user saved, in kilograms, and what that equals in everyday terms.
 */
@Serializable
data class Co2eSavedResponse(
    @SerialName("co2e_saved")
    var co2eSavedValue: Int = 0,
    @SerialName("saved_electricity")
    var savedElectricity: Co2eSavedValue? = null,
    @SerialName("saved_smart_phone_charges")
    var savedSmartPhoneCharges: Co2eSavedValue? = null,
    @SerialName("saved_cups_of_coffee")
    var savedCupsOfCoffee: Co2eSavedValue? = null,
    @SerialName("saved_hot_shower")
    var savedHotShower: Co2eSavedHotShower? = null
)
