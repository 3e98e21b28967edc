package app.activities.base

import android.content.Intent
import app.consent.state.AppSettings2
import com.app.tgtg.activities.ServerMessageActivity

/**
 * The base view model's app settings, as each screen on the base activity follows them: when the
 * server blocks this version of the app, its message opens over the screen and cannot be left (its
 * button leads to the update); any other message of the server opens once, until the user closed
 * it ("lastSeenServerMessageUrl").
 */
suspend fun observeBaseViewModel(activity: BaseActivity) {
    activity.baseViewModel.state.collect { settings ->
        val block = settings?.appBlockInfo ?: return@collect
        val url = block.messageUrl
        val seen = url != null && url == AppSettings2.appsettings.getString("lastSeenServerMessageUrl", null)
        if (block.blockVersion || (url != null && !seen)) {
            activity.startActivity(
                Intent(activity, ServerMessageActivity::class.java)
                    .putExtra("MESSAGE_URL", url)
                    .putExtra("BLOCK_APP", block.blockVersion)
                    .putExtra("FROM_UPDATE", block.blockVersion)
            )
        }
    }
}
