/*
 * Holds two integers read from the JSON keys value_minute and value_hour, and is Parcelable so it
 * can be passed through Android bundles and intents.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Co2eSavedHotShower(
    @SerialName("value_minute")
    var valueMinute: Int,
    @SerialName("value_hour")
    var valueHour: Int
): Parcelable
