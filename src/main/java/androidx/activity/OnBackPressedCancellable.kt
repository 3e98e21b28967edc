package androidx.activity

import android.os.Build

/**
 * Cancellable which removes the given [OnBackPressedCallback] from the
 * [OnBackPressedDispatcher] when [cancel] is called.
 */
class OnBackPressedCancellable(
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val onBackPressedCallback: OnBackPressedCallback,
) : Cancellable {
    override fun cancel() {
        // The callback leaves the stack first, so the registration update below counts only the
        // callbacks still present.
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        onBackPressedCallback.cancellables.remove(this)
        if (Build.VERSION.SDK_INT >= 33) {
            // Only API 33 and up track system back registration.
            onBackPressedCallback.onBackInvokedAdapter = null
            dispatcher.updateBackInvokedCallbackRegistration()
        }
    }
}
