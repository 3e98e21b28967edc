package platform

import app.region.AnalyticsCore
import events.CacheEntry

/**
 * A destination plugin (the app's copy of Amplitude's DestinationPlugin): it has its own
 * [timeline] of plugins; [execute] passes an event through that timeline's Before and Enrichment
 * plugins and returns what the destination is to deliver (null when a plugin dropped it).
 */
abstract class EventSinkPlugin : Plugin {
    override val type: PluginType = PluginType.Destination

    private lateinit var amplitude: AnalyticsCore

    protected val timeline = PluginTimeline()

    override fun setAmplitude(amplitude: AnalyticsCore) {
        this.amplitude = amplitude
    }

    /** The client this destination was set up with. */
    fun core(): AnalyticsCore = amplitude

    override fun execute(event: CacheEntry): CacheEntry? {
        val before = timeline.applyPlugins(PluginType.Before, event)
        return timeline.applyPlugins(PluginType.Enrichment, before)
    }
}
