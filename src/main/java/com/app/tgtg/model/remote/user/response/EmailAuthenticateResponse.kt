package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to asking for a login mail: WAIT with a polling id, TERMS when the user must sign up, or
 * PARTNER with the partner's log-in page.
 */
@Serializable
data class EmailAuthenticateResponse(
    var state: String? = null,
    @SerialName("polling_id")
    var pollingId: String? = null,
    @SerialName("partner_url")
    var partnerUrl: String? = null
)
