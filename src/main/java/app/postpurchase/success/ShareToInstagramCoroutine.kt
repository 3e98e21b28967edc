/*
 * Builds an ACTION_SEND intent that carries the image URI as its stream with an image MIME type.
 * The package and an explicit component pin it to one external share activity. It is published by
 * assigning successEvents, and no activity is started here: whoever observes successEvents does
 * that.
 */
package app.postpurchase.success

import android.content.ComponentName
import android.content.Intent
import android.net.Uri

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel

class ShareToInstagramCoroutine(
    private val viewModel: PurchaseSuccessViewModel,
    private val imageUri: Uri
) {

    operator fun invoke() {
        viewModel.apply {
            val events = successEvents
            shareHelper!!
            // Sends the image straight to Instagram's share screen
            val intent = Intent("android.intent.action.SEND")
            intent.type = "image/*"
            intent.putExtra("android.intent.extra.STREAM", imageUri)
            intent.setPackage("com.instagram.android")
            intent.component = ComponentName(
                "com.instagram.android",
                "com.instagram.share.handleractivity.ShareHandlerActivity"
            )
            events.value = intent
        }
    }
}
