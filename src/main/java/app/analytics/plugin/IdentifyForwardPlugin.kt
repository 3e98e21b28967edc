/*
 * A before-stage plugin that copies events carrying user properties onto the identify queue of an
 * event bridge, which is shared by all plugins with the same instance name. setup looks up the
 * bridge once, and execute then forwards events to it and always returns each event unchanged.
 */
package app.analytics.plugin

import app.event.Event
import app.event.EventBridge
import app.event.EventBridgeHolder
import app.event.EventChannel
import app.event.EventQueue
import app.event.send
import app.region.AnalyticsCore
import com.google.android.gms.internal.measurement.k3_2
import config.AnalyticsConfiguration
import events.CacheEntry
import events.eventType
import platform.Plugin
import platform.PluginType

class IdentifyForwardPlugin : Plugin {

    override val type: PluginType = PluginType.Before
    private lateinit var eventBridge: EventBridge

    override fun setup(amplitude: AnalyticsCore) {
        k3_2.Q(this, amplitude)
        // Throws ClassCastException if the configuration is not an AnalyticsConfiguration.
        val instanceName = (amplitude.configuration as AnalyticsConfiguration).instanceName
        // one holder per instance name, created on first use
        val holder = synchronized(EventBridgeHolder.lock) {
            EventBridgeHolder.instances.getOrPut(instanceName) { EventBridgeHolder() }
        }
        eventBridge = holder.eventBridge
    }

    override fun execute(event: CacheEntry): CacheEntry {
        // An event with null userProperties passes on without being sent. Otherwise the bridge
        // event copies the event type, event properties, user properties, groups and group
        // properties.
        event.userProperties?.let {
            val bridge = eventBridge
            val bridgeEvent = Event(event.eventType(), event.eventProperties, event.userProperties, event.groups, event.groupProperties)
            // one queue per channel, created on first use
            val queue = synchronized(bridge.lock) {
                bridge.queues.getOrPut(EventChannel.IDENTIFY) { EventQueue() }
            }
            queue.send(bridgeEvent)
        }
        return event
    }

    override fun setAmplitude(amplitude: AnalyticsCore) {
    }
}
