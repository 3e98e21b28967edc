// R8 short name of com.facebook.FacebookSdk; passes through to it.
package core

import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/**
 * Static accessors over FacebookSdk's switches and getters; each property reads or writes the
 * SDK's own field at the moment of the call, so nothing is cached here and a write reaches the SDK
 * at once.
 */
object Sdk {
    /** FacebookSdk.hasCustomTabsPrefetching (feature ChromeCustomTabsPrefetching). */
    @JvmStatic
    var optionalFeatureEnabled: Boolean
        get() = FacebookSdk.hasCustomTabsPrefetching
        set(value) { FacebookSdk.hasCustomTabsPrefetching = value }

    /** FacebookSdk.ignoreAppSwitchToLoggedOut (feature IgnoreAppSwitchToLoggedOut). */
    @JvmStatic
    var secondaryFeatureEnabled: Boolean
        get() = FacebookSdk.ignoreAppSwitchToLoggedOut
        set(value) { FacebookSdk.ignoreAppSwitchToLoggedOut = value }

    /** FacebookSdk.bypassAppSwitch (feature BypassAppSwitch). */
    @JvmStatic
    var tertiaryFeatureEnabled: Boolean
        get() = FacebookSdk.bypassAppSwitch
        set(value) { FacebookSdk.bypassAppSwitch = value }

    @JvmStatic
    fun getExecutor(): Executor = FacebookSdk.getExecutor()

    /**
     * Application id as FacebookSdk reports it, read from the SDK on every call like the rest of
     * this object.
     */
    @JvmStatic
    fun getApplicationId(): String = FacebookSdk.getApplicationId()
}
