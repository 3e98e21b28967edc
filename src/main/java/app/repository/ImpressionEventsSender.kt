/*
 * Turns a batch of impression buckets into one tracking request for the current user, posts it,
 * and reports whether the post succeeded. Each bucket is serialized to JSON on its own, so a
 * bucket that fails to encode is dropped rather than failing the whole batch. On an API failure or
 * a ClassCastException, the whole original list is written back through the owner's impression
 * DAO, including any buckets that were dropped.
 */
package app.repository

import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logging.Logger3
import pn.g0_2
import tracking.BucketImpression

/**
 * Posts queued impression buckets to the tracking API.
 */
class ImpressionEventsSender(
        private val owner: ImpressionTracker,
        private val events: List<BucketImpression>,
) {
    suspend fun run(): Boolean {
        val userId = owner.userRepository.currentUser().userId
        // Returns false without posting when there is no signed-in user id, the list is empty, or
        // the owner's isPosting flag is already set.
        if (userId.isNullOrEmpty() || events.isEmpty() || owner.isPosting) return false
        val trackingEvents =
                events
                        .mapNotNull { event ->
                            val data =
                                    try {
                                        Json.encodeToJsonElement(
                                                BucketImpression.serializer(),
                                                event
                                        )
                                    } catch (e: SerializationException) {
                                        g0_2.q1(null, e)
                                        null
                                    }
                            data?.let {
                                TrackingEventRequest(
                                        eventType = "IMPRESSIONS",
                                        eventData = it,
                                        timestampLocal = event.timeStampLocal,
                                        timestampUtc = event.timeStampUtc,
                                )
                            }
                        }
                        .toMutableList()
        // If every bucket failed to serialize, there is nothing to post, so nothing is stored back
        // either.
        if (trackingEvents.isEmpty()) return false

        // This is set only inside onSuccess, so every failure path leaves the result false.
        var posted = false
        try {
            val trackingEventsRequest =
                    TrackingEventsRequest(
                            userId = userId,
                            impressions = trackingEvents,
                    )
            val result = apiServiceSend(trackingEventsRequest)
            result.onSuccess {
                Logger3.instance.debug("POST: Success")
                posted = true
            }
            result.onFailure { e ->
                owner.isPosting = true
                g0_2.q1(null, e)
                Logger3.instance.error("API error", e)
                // Keep the events so they can be sent later.
                owner.impressionDao.insertAll(events)
            }
        } catch (e: ClassCastException) {
            g0_2.q1(null, e)
            // Stores the full original list back, the same as the API failure branch does.
            owner.impressionDao.insertAll(events)
        }
        return posted
    }

    private suspend fun apiServiceSend(trackingEventsRequest: TrackingEventsRequest) =
            owner.apiService.sendTrackingEvents(trackingEventsRequest)
}
