// R8 short name of com.facebook.internal.FeatureManager.Callback: onCompleted passes to onFeatureToggled.
package features

import com.facebook.internal.FeatureManager

interface SerialDataW : FeatureManager.Callback {
    fun onFeatureToggled(enabled: Boolean)

    override fun onCompleted(enabled: Boolean) = onFeatureToggled(enabled)
}
