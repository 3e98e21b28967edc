/*
 * Records the result of one photo-staging request in a slot shared with other requests, then
 * counts down a latch so that code waiting for every request can go on.
 */
package app.auth

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import graph.RequestCallback
import graph.Response
import graph.errorMessage
import graph.json
import java.util.concurrent.CountDownLatch

class PhotoStagingCallback(
    val results: Array<String?>,
    val index: Int,
    val owner: FetchAllBucketsBlock,
    val latch: CountDownLatch
) : RequestCallback {

    // Handles the response to staging a single photo.
    override fun onResponse(response: Response) {
        try {
            val error = response.error
            if (error != null) {
                throw FacebookGraphResponseException(
                    response,
                    error.errorMessage() ?: "Error staging photo."
                )
            }
            val data = response.json ?: throw FacebookException("Error staging photo.")
            val stagedUri = data.optString("uri") ?: throw FacebookException("Error staging photo.")
            // Each callback writes only its own index, so callbacks with different indexes never
            // overwrite each other's result or error.
            results[index] = stagedUri
        } catch (e: Exception) {
            owner.errors[index] = e
        }
        // This runs after both success and a caught failure, so one failed photo does not leave
        // the waiter blocked.
        latch.countDown()
    }
}
