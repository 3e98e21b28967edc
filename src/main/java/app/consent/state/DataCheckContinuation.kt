/*
 * Runs one suspendable check against repository.dataStore and yields a Boolean, with a null result
 * read as false. On first entry (label 0) it wraps dataStore.data in a DataFlow and passes it,
 * with itself as continuation, to me.g_2.p. If that call suspends, the resumed value later arrives
 * through the label-1 branch and ends up at the same final return.
 */
package app.consent.state

import app.dispatch.DataFlow
import kotlin.jvm.functions.Function2

class DataCheckContinuation(
    val repository: ConsentRepository,
    completion: ym.f_2?
) : an.i_2(2, completion), Function2<pn.d0_2, ym.f_2, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: ym.f_2): ym.f_2 {
        return DataCheckContinuation(repository, completion)
    }

    override fun invoke(scope: pn.d0_2, continuation: ym.f_2): Any? {
        return (create(scope, continuation) as DataCheckContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = zm.a_2.COROUTINE_SUSPENDED
        var o = result
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(o)
        } else {
            throwOnFailure(o)
            val data = repository.dataStore.data
            val flow = DataFlow(data, 11)
            // label is set before the call so that a resume after suspension takes the label-1
            // path instead of starting the work again.
            label = 1
            o = me.g_2.p(flow, this)
            if (o == suspended) {
                return suspended
            }
        }
        return o as Boolean? ?: false
    }
}
