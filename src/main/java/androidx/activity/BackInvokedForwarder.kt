package androidx.activity

import android.window.OnBackInvokedCallback
import screens.BackHandlingScreen

/**
 * Forwards a system back invocation to [target]; [kind] selects how the target is called.
 */
class BackInvokedForwarder(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Kind 0 expects a no-argument function, 1 a Runnable, any other value a
        // BackHandlingScreen; any other target type throws ClassCastException.
        when (kind) {
            0 -> (target as () -> Any?).invoke()
            1 -> (target as Runnable).run()
            else -> (target as BackHandlingScreen).handleBack()
        }
    }
}
