/*
 * Sends network requests through a new execution task for each request, either on a coroutine or
 * on the calling thread. Only BrazeRequest instances go ahead; any other request is logged as a
 * warning and dropped.
 */
package app.core

import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.launch

class RequestDispatcher(
    private val httpConnector: HttpConnector,
    private val internalEventPublisher: IEventMessenger,
    private val externalEventPublisher: IEventMessenger,
    private val feedStorageProvider: FeedStorageProvider,
    private val serverConfigStorageProvider: ServerConfigStorageProvider,
    private val contentCardsStorageProvider: ContentCardsStorageProvider,
    private val brazeManager: BrazeManager
) : RequestExecutor {

    override fun executeAsync(request: NetworkRequest) {
        val brazeRequest = request as? BrazeRequest
            ?: return brazelog(W) { InvalidExecuteAsyncRequestLog }

        // Returns at once; the task runs later inside the shared coroutine scope.
        BrazeCoroutineScope.launch { sendRequest(brazeRequest) }
    }

    override fun execute(request: NetworkRequest) {
        val brazeRequest = request as? BrazeRequest
            ?: return brazelog(W) { InvalidExecuteRequestLog }

        // Runs the task on the calling thread.
        sendRequest(brazeRequest)
    }

    private fun sendRequest(brazeRequest: BrazeRequest) {
        // Each call builds a fresh task that holds all of the dispatcher's collaborators, so the
        // dispatcher keeps no per-request state.
        RequestExecutionTask(
            brazeRequest,
            httpConnector,
            internalEventPublisher,
            externalEventPublisher,
            feedStorageProvider,
            brazeManager,
            serverConfigStorageProvider,
            contentCardsStorageProvider
        ).execute()
    }
}
