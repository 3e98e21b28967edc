package app.postpurchase.success

import com.app.tgtg.R
import app.share.ShareImageHelper
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Generic share of the purchase: the sharing link as plain text, opened through successEvents. */
class ShareSuccessCoroutine(
    private val viewModel: PurchaseSuccessViewModel
) {

    suspend operator fun invoke() {
        // shareHelper must be non-null; it gives the context for the subject.
        val subject = viewModel.shareHelper!!.context.getString(R.string.purchase_success_shareable_image_title)
        val intent = ShareImageHelper.createShareIntent(viewModel.getSharingUrl().orEmpty(), subject)
        // successEvents is set with value, which requires the main thread.
        withContext(Dispatchers.Main) {
            viewModel.successEvents.value = intent
        }
    }
}
