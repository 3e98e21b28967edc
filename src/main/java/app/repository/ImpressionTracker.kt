/*
 * Collects item impressions and sends at most one heartbeat event per day for the current user.
 * trackImpression drops repeats using a key built from item id, context type and bucket id, then
 * runs a TimestampSync for each new impression on the IO dispatcher. A timer started at
 * construction runs a PostImpressionsTask for this tracker. postImpressions reads the stored
 * heartbeat time and sends a HEARTBEAT event only when no heartbeat is stored for today and a user
 * id exists. Session start and heartbeat times are kept in the preferences DataStore under the
 * companion keys.
 */
package app.repository

import android.content.Context
import android.text.format.DateUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.api2.TgtgApi
import app.consent.state.OrderLocalSource
import app.ui.TimeUtil
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger3
import tracking.BucketImpression
import java.util.Date
import java.util.LinkedHashMap
import java.util.Timer

class ImpressionTracker(
    context: Context,
    val externalScope: CoroutineScope,
    val apiService: TgtgApi,
    val userRepository: UserRepository,
    val impressionDao: OrderLocalSource,
    val eventDataStore: DataStore<Preferences>
) {
    private val pendingImpressions = LinkedHashMap<BucketImpression, Unit>()
    var isPosting = false

    /**
     * The items (by id, list and bucket) whose impression was taken in; a list clears it to count
     * its items again on return.
     */
    val trackedImpressions = HashSet<String>()

    init {
        // The timer is not a daemon, so its thread keeps running; the first run happens at once
        // and later runs follow every 20,000 ms.
        Timer("postImpressions", false).scheduleAtFixedRate(PostImpressionsTask(0, this), 0, 20_000)
    }

    // Keeps the stored session start unless it is missing or older than ten minutes
    suspend fun recordSession(): Long {
        val currentTime = System.currentTimeMillis()
        // runBlocking blocks the calling thread until DataLoader returns, even though this is a
        // suspend function; a null result counts as no stored session.
        val lastBootTime = runBlocking {
            DataLoader(this@ImpressionTracker).invoke()
        }
        // The limit is 10 * 60 * 1000 = 600,000 ms. For example, with a stored value of 1,000,000
        // and a current time of 1,600,000, the gap is exactly 600,000, so a new session starts and
        // the current time is stored.
        if (lastBootTime == null || currentTime - lastBootTime >= 10 * 60 * 1000) {
            eventDataStore.edit { it[sessionKey] = currentTime }
            return currentTime
        }
        return lastBootTime
    }

    fun trackImpression(impression: BucketImpression) {
        // Set.add returns false for a key already present, so each item/list/bucket triple is
        // handled only once until trackedImpressions is cleared.
        if (!trackedImpressions.add("${impression.itemId}/${impression.contextType}/${impression.discoverBucketId}")) return
        Logger3.tree.debug("Adding Impression $impression")
        externalScope.launch(Dispatchers.IO) {
            TimestampSync(
                impression,
                this@ImpressionTracker
            ).run()
        }
    }

    fun postImpressions() {
        externalScope.launch(Dispatchers.IO) {
            val heartbeatTimestamp = runBlocking {
                // A missing heartbeat reads as 0L, which isTodays never matches, so the first call
                // with a user present sends one.
                eventDataStore.data.map { it[heartbeatKey] }.first() ?: 0L
            }
            val userId = userRepository.getCurrentUser().userId
            if (!DateUtils.isToday(heartbeatTimestamp) && !userId.isNullOrEmpty()) {
                try {
                    val eventsRequest = TrackingEventsRequest(
                        userId,
                        arrayListOf(
                            TrackingEventRequest(
                                "HEARTBEAT",
                                null,
                                TimeUtil.dateFormatShort.get()!!.format(Date()),
                                TimeUtil.dateFormatMedium.get()!!.format(Date()),
                            )
                        )
                    )
                    val result = apiService.sendTrackingEvents(eventsRequest)
                    // The time is stored only on success, so a failed send is tried again on a
                    // later call.
                    if (result.isSuccess) {
                        val sentTime = System.currentTimeMillis()
                        eventDataStore.edit { it[heartbeatKey] = sentTime }
                        Logger3.tree.debug("Heartbeat sent...$userId")
                    }
                    result.exceptionOrNull()?.let {
                        Logger3.tree.e(it, "Heartbeat not sent...$userId")
                    }
                }
                catch (e: ClassCastException) {
                    Logger3.tree.d(e)
                }
            }
            else {
                Logger3.tree.debug("Heartbeat already sent today or no user ${userId}")
            }
        }
    }

    companion object {
        @JvmStatic
        val sessionKey = longPreferencesKey("session")
        @JvmStatic
        val heartbeatKey = longPreferencesKey("heartbeat")
    }
}
