/*
 * Serializable body carrying one nullable email value, sent under the key email.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

@Serializable
data class OrderConfirmedEmailRequest(
    var email: String?
)
