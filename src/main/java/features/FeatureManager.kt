// R8 short name of com.facebook.internal.FeatureManager (callback first, as the release build
// passes it); passes through to it.
package features

object FeatureManager {
    /** FeatureManager.checkFeature: [callback] is told whether [feature] is on once the gatekeepers are known. */
    @JvmStatic
    fun checkFeature(callback: SerialDataW, feature: Feature) =
        com.facebook.internal.FeatureManager.checkFeature(feature, callback)

    @JvmStatic
    fun isEnabled(feature: Feature): Boolean = com.facebook.internal.FeatureManager.isEnabled(feature)
}
