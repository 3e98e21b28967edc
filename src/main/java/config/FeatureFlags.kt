package config

import analytics.AnalyticsHolder

/** Whether product analytics runs in this process (its client has been created). */
object FeatureFlags {
    fun isEnabled(): Boolean = AnalyticsHolder.instance.isSet()
}
