// R8 short name of com.facebook.internal.Utility's statics; passes through to them.
package util

import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONObject

object BucketSelection {
    /** Utility.convertJSONObjectToStringMap. */
    @JvmStatic
    fun jsonToMap(json: JSONObject): Map<String, String> = Utility.convertJSONObjectToStringMap(json)

    /** Utility.convertJSONArrayToList. */
    @JvmStatic
    fun jsonToList(json: JSONArray): List<String> = Utility.convertJSONArrayToList(json)

    /** Utility.isDataProcessingRestricted: the user asked for limited data use. */
    @JvmStatic
    fun isRestricted(): Boolean = Utility.isDataProcessingRestricted
}
