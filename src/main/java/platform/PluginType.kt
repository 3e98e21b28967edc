// Hand-restored name of Amplitude's plugin kinds (com.amplitude.core.platform.Plugin.Type: Before, Enrichment, Destination, Utility, Observe); passes through to it
package platform

typealias PluginType = com.amplitude.core.platform.Plugin.Type
