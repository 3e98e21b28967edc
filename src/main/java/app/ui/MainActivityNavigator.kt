/*
 * Builds an Intent for MainActivity from the constructor settings, launches it, and then closes
 * the calling activity. The mutable fields can be changed after construction, directly, through
 * withAction, or through source, which aliases toDeliveryFrom. Only values set before start()
 * reach the Intent, because start() reads them when it builds the extras.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import app.feedback.reasons.ConsentState

class MainActivityNavigator @JvmOverloads constructor(
    private val activity: Activity,
    var destination: Destination = Destination.DEFAULT,
    var action: DiscoverAction = DiscoverAction.NONE,
    val filter: ConsentState? = null,
    val token: String? = null,
    var animateTransition: Boolean = true,
    var finishAffinity: Boolean = false,
    var clearStack: Boolean = false,
    var enterAnim: Int = R.anim.slide_in_from_right_to_left,
    var exitAnim: Int = R.anim.slide_out_from_right_to_left,
    var id: String? = null,
    private var fromWidget: Boolean? = null,
    var toDeliveryFrom: String? = null,
    val checkForUpdate: Boolean = false
) {

    fun start() {
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra("DESTINATION", destination)
            .putExtra("ACTION", action)
            .putExtra("FILTER", filter)
            .putExtra("TOKEN", token)
            .putExtra("FROM_WIDGET", fromWidget)
            .putExtra("TO_DELIVERY_FROM", toDeliveryFrom)
            .putExtra("ID", id)
            .putExtra("SHOULD_LOOK_FOR_UPDATE", checkForUpdate)

        // CLEAR_TASK together with NEW_TASK empties the existing task, so MainActivity becomes its
        // root.
        if (clearStack) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        if (animateTransition) {
            // This must follow startActivity so that enterAnim and exitAnim apply to this
            // transition.
            activity.overridePendingTransition(enterAnim, exitAnim)
        }
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity. Otherwise only this activity finishes, so the caller never stays open.
        if (finishAffinity) {
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }

    /**
     * Alias of start(), including the launch and the finish of the current activity.
     */
    fun navigate() = start()

    /** Where the delivery (manufacturer) tab is opened from: the same as [toDeliveryFrom]. */
    var source: String?
        get() = toDeliveryFrom
        set(value) {
            toDeliveryFrom = value
        }

    /** The discover [action] the main screen performs when it opens. */
    fun withAction(action: DiscoverAction) = apply { this.action = action }
}
