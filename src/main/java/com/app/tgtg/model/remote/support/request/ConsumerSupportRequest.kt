package com.app.tgtg.model.remote.support.request

import app.support.ContactMethod
import app.support.ContactUsReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a support request from a consumer, with the pictures uploaded before it.
 */
@Serializable
data class ConsumerSupportRequest(
    @SerialName("picture_urls")
    var pictureUrls: Array<String>? = null,
    var message: String? = null,
    var subject: String? = null,
    var topic: ContactUsReason? = null,
    @SerialName("contact_method")
    var contactMethod: ContactMethod? = null,
    @SerialName("order_id")
    var orderId: String? = null,
    @SerialName("supported_refund_types")
    var refundTypes: Array<String>? = null,
    @SerialName("user_id")
    var userId: String? = null,
    @SerialName("consumer_app")
    var consumerApp: Boolean
)
