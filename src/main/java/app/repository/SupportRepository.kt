/*
 * Forwards each support action straight to the API service with one call per method, returning
 * whatever that call returns with no mapping, caching or error handling.
 */
package app.repository

import api.ApiService
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import java.util.ArrayList
import okhttp3.MultipartBody

class SupportRepository(private val apiService: ApiService) {

    suspend fun submitBusinessSupport(request: BusinessSupportRequest) =
        apiService.createBusinessSupportRequest(request)

    suspend fun requestByKey(uuid: String) = apiService.confirmSupportRequest(uuid)

    suspend fun submitConsumerSupport(request: ConsumerSupportRequest) =
        apiService.createConsumerSupportRequest(request)

    suspend fun submitRefundChoice(request: ConsumerRefundChoiceRequest) =
        apiService.requestRefundChoice(request)

    /**
     * All picture parts go in a single upload call, and the list is passed as is, so an empty list
     * still makes the call.
     */
    suspend fun submitAll(images: ArrayList<MultipartBody.Part>) =
        apiService.uploadSupportPictures(images)
}
