/*
 * Runs one suspendable step that passes repository.dataStore and a new FetchAllBucketsCont, built
 * from enabled, to w4_2.u0 with itself as continuation. label is set to 1 before that call, so a
 * resume lands in the label-1 branch. That branch rethrows any failure and otherwise returns the
 * resumed value unchanged.
 */
package app.consent.state

import com.google.android.gms.internal.measurement.w4_2
import kotlin.jvm.functions.Function2

class TransactionContinuation(
    val repository: ConsentRepository,
    val enabled: Boolean,
    completion: ym.f_2?
) : an.i_2(2, completion), Function2<pn.d0_2, ym.f_2, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: ym.f_2): ym.f_2 {
        return TransactionContinuation(repository, enabled, completion)
    }

    override fun invoke(scope: pn.d0_2, continuation: ym.f_2): Any? {
        return (create(scope, continuation) as TransactionContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = zm.a_2.COROUTINE_SUSPENDED
        var o = result
        val currentLabel = label
        if (currentLabel != 0) {
            // Any label other than 0 or 1 means resume arrived without a prior invoke, and that is
            // rejected.
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(o)
            return o
        }
        throwOnFailure(o)
        val context = repository.dataStore
        val allBuckets = FetchAllBucketsCont(enabled, null)
        label = 1
        o = w4_2.u0(context, allBuckets, this)
        return if (o == suspended) suspended else o
    }
}
