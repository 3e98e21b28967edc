package analytics

import trackers.AnalyticsClient

/** The process's product analytics client, once the DI graph has created it. */
object AnalyticsHolder {
    @JvmField val instance = Holder()

    class Holder {
        @Volatile private var client: AnalyticsClient? = null

        fun set(client: AnalyticsClient) {
            this.client = client
        }

        fun isSet(): Boolean = client != null

        fun get(): AnalyticsClient = client ?: error("analytics client not created yet")
    }
}
