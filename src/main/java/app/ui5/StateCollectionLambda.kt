package app.ui5

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Collection never completes on its own. It runs until the calling coroutine is cancelled.
 */
internal class StateCollectionLambda(
    private val `$source`: Transition<*>,
    private val `$target`: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Values read from the transition in snapshots are collected into the target state.
        snapshotFlow(TransitionSnapshot(`$source`, 0)).collect(StateValueCollector(`$target`, 0))
    }
}
