package app.discover

import app.flow.FlowObserving
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Collects the insets of [activity] and hands each value to [InsetsCollectorCoroutine]. */
class InsetsObserverCoroutine(
	private val toolbarBase: Int,
	private val activity: MainActivity,
	private val owner: DiscoverFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every value emitted by insetsFlow is applied through a new InsetsCollectorCoroutine
        // bound to the same owner.
        FlowObserving.observe(activity.insetsFlow, InsetsCollectorCoroutine(toolbarBase, activity, owner))
    }
}
