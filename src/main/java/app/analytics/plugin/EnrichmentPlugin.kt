/*
 * An enrichment-stage plugin that returns every event unchanged; setup only passes itself and the
 * core to k3_2.Q, and setAmplitude ignores its argument.
 */
package app.analytics.plugin

import app.region.AnalyticsCore
import com.google.android.gms.internal.measurement.k3_2
import events.CacheEntry
import platform.Plugin
import platform.PluginType

class EnrichmentPlugin : Plugin {
    override val type: PluginType = PluginType.Enrichment

    override fun setup(amplitude: AnalyticsCore) {
        k3_2.Q(this, amplitude)
    }

    override fun execute(event: CacheEntry): CacheEntry {
        return event
    }

    override fun setAmplitude(amplitude: AnalyticsCore) {
    }
}
