/*
 * Handles one of two activity buttons by id: 0 pops the screen through the back-press dispatcher,
 * and any other id opens the discover destination with the back stack cleared.
 */
package app.telvarex

import android.view.View
import app.ui.Destination
import app.ui.MainActivityNavigator
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity

class TelvaRexClickListener(
    val activity: MoneySavedActivity,
    val id: Int
)  : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            CLICK_ID_BACK -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                MainActivityNavigator(activity, Destination.DISCOVER, clearStack = true).start()
            }
        }
    }

    private companion object {
        const val CLICK_ID_BACK = 0
    }
}
