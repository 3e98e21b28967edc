package sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.share.ShareImageHelper
import com.app.tgtg.R

/**
 * Shares the purchase's sharing link to the app a share button stands for (the system chooser
 * for the generic button), then finishes with RESULT_OK.
 */
class ShareMessageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharingUrl = intent.getStringExtra(EXTRA_SHARING_URL).orEmpty()
        val type = intent.getSerializableExtra(EXTRA_SHARE_TYPE) as ShareType? ?: ShareType.GENERIC
        val shareIntent = ShareImageHelper.createShareIntent(
            sharingUrl,
            getString(R.string.purchase_success_shareable_image_title)
        )
        val targetPackage = PACKAGES[type]
        if (targetPackage != null) {
            // The button is shown only when this app is installed.
            startActivity(shareIntent.setPackage(targetPackage))
        } else {
            startActivity(Intent.createChooser(shareIntent, null))
        }
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_SHARING_URL = "SHARING_URL"
        private const val EXTRA_SHARE_TYPE = "SHARE_TYPE"

        /** The app each share type opens; the generic type has none and opens the chooser. */
        private val PACKAGES = mapOf(
            ShareType.FACEBOOK to "com.facebook.katana",
            ShareType.INSTAGRAM to "com.instagram.android",
            ShareType.SNAPCHAT to "com.snapchat.android",
            ShareType.TWITTER to "com.twitter.android",
        )

        fun createIntent(context: Context, sharingUrl: String?, type: ShareType): Intent =
            Intent(context, ShareMessageActivity::class.java)
                .putExtra(EXTRA_SHARING_URL, sharingUrl)
                .putExtra(EXTRA_SHARE_TYPE, type)
    }
}
