package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Observes a flow for a screen: each value goes to [action], a newer value cancels a run still going. */
object FlowObserving {
    suspend fun <T> observe(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
