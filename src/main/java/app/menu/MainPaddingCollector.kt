// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menu

import app.activities.base.MainState
import com.app.tgtg.activities.main.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/**
 * Body of a two-argument suspend lambda: each value it receives is cast to MainState and used to
 * set the top and bottom padding of the fragment's root layout, while the left and right padding
 * are read back and kept as they are.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class MainPaddingCollector(
    val activity: MainActivity,
    val fragment: MePageFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value handed to create, so invokeSuspend can read the value it was started for.
     */
    var state: Any? = null
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MainPaddingCollector(activity, fragment, completion as Continuation<Any?>).apply {
            this@apply.state = value
        }

    /**
     * Every call builds a new instance through create, so each value gets its own state, then runs
     * the body at once with a successful Unit result.
     */
    override fun invoke(o: Any?, c: Any?): Any? =
        (create(o, c as Continuation<*>) as MainPaddingCollector).invokeSuspend(
            Result.success(Unit)
        )

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // A value that is not a MainState throws ClassCastException here, before any padding
        // changes.
        val mainState = state as MainState
        // Bottom padding is the nav bar height plus the bottom inset, e.g. a height of 56 and an
        // inset of 24 give 80.
        fragment.binding.rootLayout.setPadding(
            fragment.binding.rootLayout.paddingLeft,
            mainState.topInset,
            fragment.binding.rootLayout.paddingRight,
            activity.getBottomNavHeight(false) + mainState.bottomInset
        )
        return Unit
    }
}
