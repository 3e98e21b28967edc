/*
 * Creates a share image URI from a drawable on the calling dispatcher, which is IO when started
 * from PurchaseSuccessRunnable type 4. It then switches to Main to publish the share intent.
 */
package app.postpurchase.success

import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareImageCoroutine(
    private val viewModel: PurchaseSuccessViewModel
) {

    suspend operator fun invoke() {
        val imageUri = viewModel.shareHelper!!.createShareImageUri(R.drawable.gfx_meals_save_share_small)
        withContext(Dispatchers.Main) {
            ShareToInstagramCoroutine(
                viewModel,
                imageUri
            )()
        }
    }
}
