@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cloudbridge

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager

/**
 * The answer to the "/cloudbridge_settings" request ([kind] 0, the only one): the Conversions API
 * gateway settings it carries are taken over by the SDK's AppEventsCAPIManager.
 */
class CloudBridgeCallback(private val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        AppEventsCAPIManager.getCAPIGSettingsFromGraphResponse(response)
    }
}
