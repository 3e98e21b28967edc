package platform

import app.region.AnalyticsCore
import events.CacheEntry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A destination's own plugins, by type (the app's copy of Amplitude's Timeline): a plugin is set
 * up with [core] when added; the plugins of a type run in the order added.
 */
class PluginTimeline {
    lateinit var core: AnalyticsCore

    private val plugins: Map<PluginType, CopyOnWriteArrayList<Plugin>> = mapOf(
        PluginType.Before to CopyOnWriteArrayList(),
        PluginType.Enrichment to CopyOnWriteArrayList(),
        PluginType.Destination to CopyOnWriteArrayList(),
        PluginType.Utility to CopyOnWriteArrayList(),
    )

    fun add(plugin: Plugin) {
        plugin.setup(core)
        plugins[plugin.type]?.add(plugin)
    }

    /** Runs the event through the plugins of [type]; null once one of them drops it. */
    fun applyPlugins(type: PluginType, event: CacheEntry?): CacheEntry? {
        var result = event
        plugins[type]?.forEach { plugin ->
            result = result?.let { plugin.execute(it) }
        }
        return result
    }
}
