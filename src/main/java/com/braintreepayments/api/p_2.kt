package com.braintreepayments.api

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.postpurchase.notification.SolleTiaFragment

/**
 * The app's activity result callbacks that the release build merged into one class (nothing of
 * Braintree's): [kind] picks the screen and [target] is that screen; [T] is the result type of
 * the contract the callback is registered with.
 */
class p_2<T>(val kind: Int, val target: Any?) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            // Back from the page the server message sent the user to: the message closes as on
            // back, which keeps a blocking message open.
            0 -> {
                result as ActivityResult
                (target as ServerMessageActivity).onBackPressedDispatcher.onBackPressed()
            }
            // The notification permission is answered (granted or not): the post-purchase flow
            // moves on to its next step.
            3 -> (target as SolleTiaFragment).handleAndroidPermissionResult()
        }
    }
}
