/*
 * Holds user impact data, decoded from JSON and made Parcelable so Android components can pass it
 * along.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MePageResponse(
    @SerialName("mobile_user_impact_response")
    var userImpactResponse: UserImpactResponse,
) : Parcelable
