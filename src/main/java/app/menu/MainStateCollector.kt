// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menu

import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/**
 * Outer coroutine body: it collects activity.insetsFlow with collectLatest and passes a
 * MainPaddingCollector as the action, so each emitted value resizes the fragment's padding;
 * resumeState records whether collection has already been started.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class MainStateCollector(
    val activity: MainActivity,
    val fragment: MePageFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not run yet, 1 means collection was started; any other value falls into
     * the error branch.
     */
    var resumeState: Int = 0

    /**
     * Unlike MainPaddingCollector, the value argument is dropped, and the new instance starts with
     * resumeState 0.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MainStateCollector(activity, fragment, completion as Continuation<Any?>)

    override fun invoke(o: Any?, c: Any?): Any? =
        (create(o, c as Continuation<*>) as MainStateCollector).invokeSuspend(
            Result.success(Unit)
        )

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.resumeState) {
            0 -> {
                result.throwOnFailure()
                val s = activity.insetsFlow
                // The action gets a null completion because collectLatest calls it through invoke,
                // which makes a new instance with a real continuation for each value.
                val collector = MainPaddingCollector(activity, fragment, null)
                // Set before collection starts, so a later resume takes branch 1 and does not
                // start a second collection.
                this.resumeState = 1
                // collectLatest is given insetsFlow, the padding collector and this continuation; if it
                // returns COROUTINE_SUSPENDED, that value is passed up and the resume later enters
                // branch 1.
                if ((suspend { s.collectLatest(collector as suspend (Any?) -> Unit) })
                        .startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else Unit
            }

            // Reached when collection ends after a suspension; a failed result is rethrown here,
            // otherwise the coroutine completes with Unit.
            1 -> {
                result.throwOnFailure()
                Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
