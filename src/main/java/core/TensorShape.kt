// R8 short name of com.facebook.GraphRequest's static request builders; passes through to them.
package core

import com.facebook.AccessToken
import com.facebook.GraphRequest
import org.json.JSONObject

object TensorShape {
    /** GraphRequest.newPostRequest. */
    @JvmStatic
    fun newPostRequest(accessToken: AccessToken?, graphPath: String?, graphObject: JSONObject?, callback: GraphRequest.Callback?): GraphRequest =
        GraphRequest.newPostRequest(accessToken, graphPath, graphObject, callback)
}
