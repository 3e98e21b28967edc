package c0

import app.di.ApplicationComponent
import app.di.SwitchingProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import android.content.SharedPreferences

/**
 * The singleton component's provider helper: a scoped binding is its SwitchingProvider id wrapped
 * in DoubleCheck, so it is built once, on the first get().
 */
object h0_2 {
    @JvmStatic
    fun s(component: ApplicationComponent, id: Int): Provider<Any> = DoubleCheck.provider(SwitchingProvider(component, id))

    @JvmStatic
    fun o(a: String, b: String, c: String): String = a + b + c

    /** A per-user flag: [key] stored under the user id [userId] in [prefs]. */
    @JvmStatic
    fun z(userId: String?, key: String, prefs: SharedPreferences, default: Boolean): Boolean =
        prefs.getBoolean(userId + key, default)
}
