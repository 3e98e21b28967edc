/*
 * Wraps a ThreeDSecureObject, which must itself be serializable, in a SealedModel subtype encoded
 * under its qualified class name.
 */
package app.checkout.adyen

import com.app.tgtg.model.remote.order.ThreeDSecureObject
import kotlinx.serialization.Serializable

@Serializable
class ThreeDSecureAction(
    val obj: ThreeDSecureObject
) : SealedModel()
