/*
 * Routes clicks on a how-it-works card to one of two actions, chosen by the kind fixed at
 * construction. The view it needs (context, tracking manager, removal runnable) is read from the
 * card only when a click arrives, not when the listener is built, so a runnable set after binding
 * is still used.
 */
package app.discover.cards

import android.content.Intent
import android.view.View
import app.activities.base.BaseActivity
import app.consent.state.AppSettings2
import app.tracking.EventParam
import app.tracking.TrackingAction
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Click handler for the "how does it work" card: kind 0 opens the explanation screen,
 * any other kind dismisses the card.
 */
class CardClickListener(
    private val card: HowDoesItWorkCardView,
    private val kind: Int
) : (View) -> Unit {

    /**
     * Lets the listener be passed wherever a (View) -> Unit is expected while keeping onClick
     * callable directly.
     */
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The card's context may be a wrapper, so findActivity unwraps it; the cast throws
                // ClassCastException if the host is not a BaseActivity.
                val baseActivity = FragmentComponentManager.findActivity(card.context) as BaseActivity
                baseActivity.startActivity(
                    Intent(baseActivity, HowDoesItWorkActivity::class.java).apply {
                        putExtra("IS_FROM_SIGN_UP", false)
                    }
                )
                // Called right after startActivity so the slide animations apply to that
                // transition.
                baseActivity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            else -> {
                AppSettings2.dismissHowDoesItWorkCard()
                card.eventTrackingManager.trackEvent(
                    TrackingAction.ACTION_DISCOVER_CARD_DISMISSED,
                    EventParam.TYPE,
                    "How_It_Works"
                )
                // Does nothing when no runnable was set through setSelfRemovalRunnable.
                card.selfRemovalRunnable?.run()
            }
        }
    }
}
