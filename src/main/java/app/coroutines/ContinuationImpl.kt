// BaseContinuationImpl, CompletedContinuation and DispatchedContinuation are internal to the
// standard library and kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation
import kotlin.jvm.Transient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.DispatchedContinuation

abstract class ContinuationImpl : BaseContinuationImpl {

    constructor(
        completion: Continuation<Any?>?
    ) : super(completion) {
        // A null completion leaves the context null, and reading context then throws.
        _context = completion?.context
    }

    constructor(
        completion: Continuation<Any?>?,
        context: CoroutineContext?
    ) : super(completion) {
        _context = context
    }

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    /**
     * Computed once and cached. Without a CoroutineDispatcher interceptor the continuation stands for
     * itself.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: ((context[ContinuationInterceptor] as? CoroutineDispatcher)?.let {
                DispatchedContinuation(it, this)
            }
                ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Cleanup runs only when a dispatcher wrapper was created, after the claimed slot clears
        // and any parked task is detached.
        if (intercepted != null && intercepted !== this) {
            // Throws if the interceptor has left the context; the dispatcher waits until the
            // reusable slot is no longer claimed and detaches any parked task.
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // After the completed marker is set, intercepted() returns that marker instead of wrapping
        // again.
        this.intercepted = CompletedContinuation
    }
    private val _context: CoroutineContext?
}
