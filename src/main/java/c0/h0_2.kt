package c0

import app.di.ApplicationComponent
import app.di.SwitchingProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The singleton component's provider helper: a scoped binding is its SwitchingProvider id wrapped
 * in DoubleCheck, so it is built once, on the first get().
 */
object h0_2 {
    @JvmStatic
    fun s(component: ApplicationComponent, id: Int): Provider<Any> = DoubleCheck.provider(SwitchingProvider(component, id))
}
