package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import collections.CallbackStack

/**
 * Dispatcher for the [OnBackPressedCallback] instances.
 *
 * Your application can provide a default [fallbackOnBackPressed] handler
 * that will be called when no callback is enabled.
 *
 * @property fallbackOnBackPressed The default handler that will be called
 * when no callback is enabled.
 */
class OnBackPressedDispatcher(
    @JvmField val fallbackOnBackPressed: Runnable?,
) {
    @JvmField
    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null

    /**
     * Records the current registration so that register and unregister each run once per
     * transition, never twice in a row.
     */
    @JvmField
    var isRegistered = false

    @JvmField
    val onBackPressedCallbacks: CallbackStack<OnBackPressedCallback> = CallbackStack<OnBackPressedCallback>()

    @JvmField
    var enabledChangedCallback: DispatcherAction? = null

    @JvmField
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    /**
     * Adds callback to the [OnBackPressedDispatcher]
     */
    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        // The returned cancellable is dropped here but stays in the callback's cancellables list.
        addCancellableCallback(onBackPressedCallback)
    }

    /**
     * Adds callback to the [OnBackPressedDispatcher], tied to the [owner]'s [Lifecycle].
     * Nothing is added when that lifecycle has already been destroyed.
     */
    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: LambdaOnBackPressedCallback,
    ) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return // Ignore the call since the Lifecycle has already been destroyed
        }
        val cancellable = `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`(
            this, lifecycle, onBackPressedCallback
        )
        onBackPressedCallback.cancellables.add(cancellable)

        if (Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedCallbackRegistration()
            onBackPressedCallback.onBackInvokedAdapter = enabledChangedCallback
        }
    }

    /**
     * Adds callback to the [OnBackPressedDispatcher]
     *
     * @return a [Cancellable] which can be used to manually remove the [onBackPressedCallback]
     */
    fun addCancellableCallback(onBackPressedCallback: OnBackPressedCallback): OnBackPressedCancellable {
        // Added last, so onBackPressed checks this callback before any added earlier.
        onBackPressedCallbacks.addLast(onBackPressedCallback)
        val cancellable = OnBackPressedCancellable(this, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)

        if (Build.VERSION.SDK_INT >= 33) {
            // Re-evaluated after the callback is in the stack, so an enabled new callback can
            // trigger registration.
            updateBackInvokedCallbackRegistration()
            onBackPressedCallback.onBackInvokedAdapter = enabledChangedCallback
        }
        return cancellable
    }

    /**
     * Trigger a call to the currently added callbacks in reverse order in which they
     * were added. Only the most recently added [enabled][OnBackPressedCallback.isEnabled]
     * callback receives the call; when none is enabled, [fallbackOnBackPressed] runs.
     */
    fun onBackPressed() {
        // Disabled callbacks are skipped, not removed; only the newest enabled one handles the
        // press.
        val callback = onBackPressedCallbacks.lastOrNull { it.isEnabled }
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        // With no enabled callback and no fallback, the press does nothing.
        fallbackOnBackPressed?.run()
    }

    /**
     * Registers the system back callback while at least one callback is enabled
     * and unregisters it once none is.
     */
    fun updateBackInvokedCallbackRegistration() {
        // One enabled callback anywhere in the stack is enough to keep the system callback
        // registered.
        val hasEnabledCallbacks = onBackPressedCallbacks.any(OnBackPressedCallback::isEnabled)
        val dispatcher = onBackInvokedDispatcher
        val callback = onBackInvokedCallback

        // Both are needed to register, and the callback is created only on API 33 and up, so below
        // that this does nothing.
        if (dispatcher != null && callback != null) {
            if (hasEnabledCallbacks && !isRegistered) {
                OnBackInvokedApi.registerCallback(dispatcher, 0, callback)
                isRegistered = true
            } else if (!hasEnabledCallbacks && isRegistered) {
                OnBackInvokedApi.unregisterCallback(dispatcher, callback)
                isRegistered = false
            }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= 33) {
            // Below API 33 both fields stay null, and added callbacks get a null
            // onBackInvokedAdapter.
            enabledChangedCallback = DispatcherAction(this, 0)
            onBackInvokedCallback = OnBackInvokedApi.createCallback(DispatcherAction(this, 1))
        }
    }
}
