/*
 * Runs the charity document URL fetch on the IO dispatcher and writes the result, possibly null,
 * into the shared callUrl reference.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

suspend fun LoadCharityDocumentCoroutine(
    callUrl: Ref.ObjectRef<String?>,
    model: OrderViewModel,
    orderId: String
) {
    callUrl.element = withContext(Dispatchers.IO) {
        FetchCharityDocumentUrlCoroutine(model, orderId)
    }
}
