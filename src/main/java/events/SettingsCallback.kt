package events

import colorspace.TaskDispatcher
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import features.Feature
import features.FeatureManager

/**
 * Told when the app's Facebook settings are loaded (the SDK's AppEventsManager start callback):
 * each app-events feature is then checked, and TaskDispatcher's mode for it starts it when on.
 */
class SettingsCallback : FetchedAppSettingsManager.FetchedAppSettingsCallback {
    override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) {
        FeatureManager.checkFeature(TaskDispatcher(18), Feature.AAM)
        FeatureManager.checkFeature(TaskDispatcher(19), Feature.RestrictiveDataFiltering)
        FeatureManager.checkFeature(TaskDispatcher(20), Feature.PrivacyProtection)
        FeatureManager.checkFeature(TaskDispatcher(21), Feature.EventDeactivation)
        FeatureManager.checkFeature(TaskDispatcher(22), Feature.IapLogging)
        FeatureManager.checkFeature(TaskDispatcher(23), Feature.ProtectedMode)
        FeatureManager.checkFeature(TaskDispatcher(24), Feature.MACARuleMatching)
        FeatureManager.checkFeature(TaskDispatcher(25), Feature.CloudBridge)
    }

    override fun onError() {
    }
}
