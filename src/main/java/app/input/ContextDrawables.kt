// R8-merged statics; the one called here passes through to com.facebook.GraphRequest's batch check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.input

import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch

object ContextDrawables {
    /** GraphRequest.validateFieldsParamForGetRequests: warns of GET requests without a "fields" parameter. */
    @JvmStatic
    fun validateRequests(batch: GraphRequestBatch) = GraphRequest.validateFieldsParamForGetRequests(batch)
}
