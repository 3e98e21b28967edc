// R8 short name of com.facebook.appevents.iap.InAppPurchaseManager; its members pass through to
// the manager (its enabled flag is private there, reached inlined by the release build).
package tracking

import com.facebook.appevents.iap.InAppPurchaseManager
import core.LibraryFields
import java.util.concurrent.atomic.AtomicBoolean

object EventTracker {
    /** Whether in-app purchases are logged. */
    @JvmStatic
    val enabled: AtomicBoolean
        get() = LibraryFields.get(InAppPurchaseManager::class.java, "enabled") as AtomicBoolean

    /** InAppPurchaseManager.startTracking: starts logging the billing library's purchases. */
    @JvmStatic
    fun initialize() = InAppPurchaseManager.startTracking()
}
