package tracking

import app.consent.state.ConsentRepository
import com.app.tgtg.model.remote.UserData
import trackers.AlarmScheduler
import trackers.AnalyticsClient
import trackers.CacheClient
import trackers.SignalClient
import trackers.TrackingSink

/**
 * Sends the app's tracking events and user attributes to its analytics sinks. Nothing is sent
 * while the user has not allowed tracking (ConsentRepository).
 */
class EventTrackingManager(
    private val analytics: AnalyticsClient,
    private val signal: SignalClient,
    private val alarmScheduler: AlarmScheduler,
    private val cache: CacheClient,
    private val consentRepository: ConsentRepository
) {
    /** The sinks attributes are submitted to. */
    val attributeContext: List<TrackingSink> = listOf(analytics, signal, alarmScheduler, cache)

    val userAttributes = UserAttributes()
    val analyticsIdentifiers = AnalyticsIdentifiers()

    private var trackingEnabled = consentRepository.isTrackingEnabled()

    fun track(action: TrackingAction, params: Map<EventParam, Any?>? = null, data: TrackingAction.Data? = null) {
        if (!trackingEnabled) return
        val values = LinkedHashMap<String, Any?>()
        params?.forEach { (key, value) -> values[key.key] = value }
        data?.reason?.let { values["reason"] = it }
        attributeContext.forEach { it.record(action.eventName, values) }
    }

    fun track(action: TrackingAction, key: EventParam, value: Any?) = track(action, mapOf(key to value))

    fun trackEvent(action: TrackingAction, params: Map<EventParam, Any?>? = null) = track(action, params)

    fun trackEvent(action: TrackingAction, key: EventParam, value: Any?) = track(action, key, value)

    fun trackEventWithParam(action: TrackingAction, key: EventParam, value: Any?) = track(action, key, value)

    fun logEvent(action: TrackingAction) = track(action)
    /** A home screen widget's item was tapped (the item page opened from it). */
    fun trackWidgetTap() = track(TrackingAction.ACTION_WIDGET_TAPPED, EventParam.SOURCE, "Widget")

    /** Identifies the user to the sinks and stores the attributes they segment on. */
    fun updateUserProperties(user: UserData, region: String?) {
        if (!trackingEnabled) return
        attributeContext.forEach { it.userId = user.userId }
        userAttributes.set("country", user.countryIso)
        userAttributes.set("region", region)
        userAttributes.set("newsletter", user.wantsNewsletter)
        userAttributes.submit(attributeContext)
    }

    /** Stores these attributes of the user in the sinks (e.g. whether delivery is offered to them). */
    fun trackUserAttributes(attributes: Map<EventParam, Any?>) {
        attributes.forEach { (param, value) -> userAttributes.set(param.key, value) }
        userAttributes.submit(attributeContext)
    }

    /** Re-reads the user's tracking choice; withdrawing it also forgets the user in the sinks. */
    fun refreshTrackingState() {
        trackingEnabled = consentRepository.isTrackingEnabled()
        if (!trackingEnabled) analyticsIdentifiers.clear()
    }

    /** Attributes collected until the next submit. */
    inner class UserAttributes {
        private val pending = LinkedHashMap<String, Any?>()

        fun set(key: String, value: Any?) {
            pending[key] = value
        }

        fun setPushEnabled(enabled: Boolean) = set("pushEnabled", enabled)

        fun submit(sinks: List<TrackingSink>) {
            if (trackingEnabled) pending.forEach { (key, value) -> sinks.forEach { it.setAttribute(key, value) } }
            pending.clear()
        }
    }

    /** The ids the sinks know the user by. */
    inner class AnalyticsIdentifiers {
        fun clear() = attributeContext.forEach { it.clearIdentity() }
    }
}
