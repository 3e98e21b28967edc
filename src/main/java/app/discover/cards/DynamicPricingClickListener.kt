/*
 * Runs on the dynamic pricing card's clicks. The dismiss path tells the adapter, stores a per-user
 * flag and tracks the event. The other path opens the help center on a single answer.
 */
package app.discover.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import app.consent.state.AppSettings2
import app.helpdesk.HelpDeskCategory
import app.helpdesk.HelpDeskTopic
import app.tracking.TrackingAction
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity

// action 0 dismisses the card, any other action opens the help center
class DynamicPricingClickListener(val card: DynamicPricingView, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                card.notifyCardDismissed?.invoke(card.discoverRow)

                val prefs = AppSettings2.usersettings
                val editor = prefs.edit()

                // Falls back to the stored id when none is cached; if both are null, StringBuilder
                // appends the text "null", which gives the key "nulldpCardShown".
                if (AppSettings2.currentUserId == null) {
                    AppSettings2.currentUserId = AppSettings2.settings.getString("currentUserId", null)
                }

                val shownKey = StringBuilder().append(AppSettings2.currentUserId).append("dpCardShown").toString()
                // apply() writes the flag asynchronously, so the click does not wait on storage.
                editor.putBoolean(shownKey, true).apply()

                val manager = card.eventTrackingManager
                manager.track(TrackingAction.TEMP_ACTION_DISCOVER_DISMISSED)
            }
            else -> {
                // Wraps the single how-it-works question in an FAQ topic, which is sent as the
                // redirectToAnswer extra.
                val frequentlyAskedQuestions = HelpDeskTopic(R.string.helpdesk_topic_how_does_it_work, HelpDeskCategory.FAQ, arrayListOf(card.helpDeskConstant.howItWorksQuestion()), null)

                val cardContext = card.getContext()
                val intent = Intent(cardContext, HelpCenterActivity::class.java)
                intent.putExtra("redirectToAnswer", frequentlyAskedQuestions)

                card.getContext().startActivity(intent)

                val context = card.getContext()
                // The transition runs only when the view's context is an Activity; with any other
                // context it is skipped.
                val activity = if (context is Activity) context else null
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
        }
    }
}
