/*
 * Click handler for the about screens that acts on its action code: 0 moves the activity's pager
 * one page forward, 1 moves it one page back, and 2 or any other value finishes the activity.
 */
package app.ui.about

import android.view.View
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import app.util.ViewUtils

class AboutActionClickListener(
    val activity: ManufacturerAboutActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Requires the activity's binding to be set already; the !! throws otherwise.
                ViewUtils.showNextPage(activity.binding!!.pager)
            }

            1 -> {
                ViewUtils.showPreviousPage(activity.binding!!.pager)
            }

            2 -> {
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
    }

}
