// Facebook SDK's GraphRequest.Callback (com.facebook.GraphRequest.Callback) under the name the tree
// gives it, with onResponse for onCompleted; passes through to it.
package graph

import com.facebook.GraphRequest
import com.facebook.GraphResponse

interface RequestCallback : GraphRequest.Callback {
    fun onResponse(response: Response)

    override fun onCompleted(response: GraphResponse) = onResponse(response)
}
