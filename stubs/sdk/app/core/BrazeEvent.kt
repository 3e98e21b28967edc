// Stand-in for the recorded event, its factory and the session id of Braze's SDK core
// (com.braze:android-sdk-base keeps them under obfuscated names in bo.app): only what the
// Braze internals copied into app.core (GeofenceRequest, LocationManager2) call.
package app.core

import com.braze.models.IBrazeLocation
import com.braze.models.IPutIntoJson
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.nowInSecondsPrecise
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/** One event the SDK sends: its type name, its data and when it happened (seconds). */
class BrazeEvent(
    val type: String,
    val data: JSONObject,
    val time: Double = nowInSecondsPrecise()
) : IPutIntoJson<JSONObject> {
    override fun forJsonPut(): JSONObject =
        JSONObject().put("name", type).put("data", data).put("time", time)
}

object EventFactory {
    private const val LOCATION_RECORDED = "lr"

    /** The "location recorded" event of [location]; null when its JSON can't be built. */
    fun createLocationEvent(location: IBrazeLocation): BrazeEvent? =
        try {
            BrazeEvent(LOCATION_RECORDED, location.forJsonPut())
        } catch (error: JSONException) {
            brazelog(W, error) { "Failed to create the location event" }
            null
        }
}

/** The id of one app session. */
class SessionId(private val id: UUID = UUID.randomUUID()) {
    override fun equals(other: Any?) = other is SessionId && other.id == id

    override fun hashCode() = id.hashCode()

    override fun toString() = id.toString()
}
