package app.ui.tasks

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment

/**
 * The dialogs' button actions that the release build merged into one class; [kind] selects which
 * one runs on [target]: 16 (the e-mail screen's too-many-attempts dialog) and 17 (the PIN screen's
 * error dialog) go back from their screen, 18 (the opt-in screen's push explanation) opens the
 * system's notification settings of the app, 22 (the post-purchase e-mail prompt's receipt was
 * sent) moves the post-purchase flow on to its next step.
 */
class DialogActionWrapper(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16, 17 -> (target as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            18 -> {
                val activity = target as Activity
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                if (Build.VERSION.SDK_INT > 25) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                } else {
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
                activity.startActivity(intent)
            }
            22 -> (target as EmailPromptFragment).postPurchaseViewModel.onNextTapped()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
