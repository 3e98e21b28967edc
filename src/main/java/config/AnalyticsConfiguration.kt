// Hand-restored name of Amplitude's client configuration (com.amplitude.core.Configuration), used by app/analytics/plugin/IdentifyForwardPlugin.kt; passes through to it
package config

typealias AnalyticsConfiguration = com.amplitude.core.Configuration
