/*
 * Collects the view model's data source updates with collectLatest, suspending until the flow
 * ends; it does nothing when the source or its flow is null.
 */
package app.common

import kotlinx.coroutines.flow.collectLatest

suspend fun loadState(viewModel: FetchItemPageCont) {
    val bundle = viewModel.dataSource
    if (bundle != null) {
        val flow = bundle.updates
        if (flow != null) {
            flow.collectLatest(FetchBucketsBlock(viewModel, null))
        }
    }
}
