package solletia

import android.Manifest
import android.os.Build
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.notification.SolleTiaFragment
import app.common.AlertDialogBuilder
import j3.ResultConsumer

/**
 * Type 0 asks for notification permission; any other type records the email preference as false
 * instead.
 */
class NotificationPermissionListener(
    private val fragment: SolleTiaFragment,
    private val type: Int
) : ResultConsumer {

    override fun accept(view: Any) {
        when (type) {
            0 -> {
                // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older
                // versions never reach the launcher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // Below Android 13 there is no runtime permission, so explain and let the user act
                    AlertDialogBuilder(fragment.requireActivity()).apply {
                        setTitle(R.string.order_card_push_alert_title)
                        setMessage(R.string.order_card_push_alert_description)
                        setPositiveButton(R.string.order_card_push_alert_positive_btn)
                        // Only the positive button hands control back to the fragment; the
                        // negative button has no action.
                        positiveBtnAction = {
                            fragment.handleAndroidPermissionResult()
                        }
                        setNegativeButton(R.string.order_card_push_alert_negative_btn)
                        // Not cancelable, so the dialog only closes through one of its two
                        // buttons.
                        cancelable = false
                    }.show()
                }
            }

            else -> {
                fragment.postPurchaseViewModel.submitEmailPreference(false)
            }
        }
    }
}
