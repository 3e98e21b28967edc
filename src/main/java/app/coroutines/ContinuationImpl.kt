package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import dispatch.DispatchSymbols
import dispatch.InterceptedContinuation
import jobs.SuspendedTask
import jobs.TaskDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

abstract class ContinuationImpl : BaseContinuation {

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
     * Computed once and cached. Without a TaskDispatcher interceptor the continuation stands for
     * itself.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: ((context[ContinuationInterceptor] as TaskDispatcher?)?.let {
                InterceptedContinuation(it, this)
            }
                ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Cleanup runs only when a dispatcher wrapper was created, after the claimed slot clears
        // and any parked task is detached.
        if (intercepted != null && intercepted !== this) {
            // Throws if the interceptor has left the context.
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as InterceptedContinuation<*>
            // Spin until the reusable slot is no longer claimed.
            while (InterceptedContinuation.reusableState.get(dispatched) === DispatchSymbols.CLAIMED) {
            }
            (InterceptedContinuation.reusableState.get(dispatched) as? SuspendedTask<*>)?.detach()
        }
        // After the completed marker is set, intercepted() returns that marker instead of wrapping
        // again.
        this.intercepted = ContactUsSpinnerType.completed
    }
    private val _context: CoroutineContext?
}
