// Facebook SDK's GraphResponse (com.facebook.GraphResponse) and its error's message under the names
// the tree gives them; passes through to them.
package graph

import com.facebook.FacebookRequestError
import com.facebook.GraphResponse
import org.json.JSONObject

typealias Response = GraphResponse

val GraphResponse.json: JSONObject? get() = jsonObject

fun FacebookRequestError.errorMessage(): String? = errorMessage
