// Stand-in for the closed IxbeNia captcha SDK (not served by the registry): one recorded SDK
// event, sent with the device details (app/ixbenia/DeviceInfo.java). Only what the app calls.
package co.ixbenia.sdk

import org.json.JSONObject

class IxbeNiaEvent(val type: Int, val message: String, val date: Long) {
    /** The event as one JSON object. */
    fun customJsonString(): String =
        JSONObject().put("id", type).put("message", message).put("date", date).toString()
}
