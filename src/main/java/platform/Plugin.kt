package platform

import app.region.AnalyticsCore
import events.CacheEntry

/**
 * A plugin of the analytics client's timeline (the app's copy of Amplitude's Plugin): set up with
 * the client once it joins, then given each event of its [type]; returning null drops the event.
 * `setup` sets the client through [setAmplitude] before anything else (k3_2.Q).
 */
interface Plugin {
    val type: PluginType

    fun setup(amplitude: AnalyticsCore)

    fun execute(event: CacheEntry): CacheEntry?

    fun setAmplitude(amplitude: AnalyticsCore)
}
