/*
 * Applies window insets from MainState to the fragment's views as a suspend block. create stores
 * the received state in insets on a fresh instance, and invoke runs that instance at once. The
 * empty container takes the top inset as its top padding, and the list takes bottom navigation
 * height plus bottom inset as its bottom padding; other sides are kept.
 */
package app.manufacturer.details

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.activities.base.MainState
import app.consent.state.CoroutineUtils
import com.app.tgtg.activities.main.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PaddingUpdateContinuation(
    val fragment: ManufacturerPager,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<MainState, Continuation<Unit>, Any?> {

    var insets: MainState? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation: PaddingUpdateContinuation =
            PaddingUpdateContinuation(this.fragment, completion as Continuation<Unit>)
        continuation.insets = value as MainState
        return continuation
    }

    override fun invoke(o: MainState, completion: Continuation<Unit>): Any? =
        (create(o, completion) as PaddingUpdateContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result is rethrown before any view is touched.
        CoroutineUtils.throwOnFailure(result)
        val currentInsets: MainState = insets!!
        val pager: ManufacturerPager = fragment
        val binding = pager.binding
        // With a null binding, no padding changes.
        if (binding != null) {
            val header: View = binding.emptyContainer
            val headerLeft: Int = header.paddingLeft
            val headerRight: Int = header.paddingRight
            val headerBottom: Int = header.paddingBottom
            header.setPadding(headerLeft, currentInsets.topInset, headerRight, headerBottom)
            val list: View = binding.rvSpinner
            val paddingLeft: Int = list.paddingLeft
            val paddingTop: Int = list.paddingTop
            val paddingRight: Int = list.paddingRight
            val activity: FragmentActivity? = pager.activity
            // Throws if the host activity is null or not a MainActivity. A navigation height of 56
            // plus a bottom inset of 24 gives a bottom padding of 80.
            val height: Int =
                (activity as MainActivity).getBottomNavHeight(true) + currentInsets.bottomInset
            list.setPadding(paddingLeft, paddingTop, paddingRight, height)
        }
        return Unit
    }
}
