/*
 * Handles clicks on the CO2e screen: kind 0 forwards to the activity's back-press dispatcher, so
 * registered back callbacks run, and any other kind builds and shows an info popup dialog.
 */
package co2e

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import databinding.Co2eInfoPopupBinding

class Co2eClickListener(
    private val activity: Co2eSavedActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {

                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {

                val popupDialog = Dialog(activity)
                val view =
                    activity.layoutInflater.inflate(R.layout.co2e_info_popup, null, false)
                // Each required child is looked up on the inflated root; a missing one throws a
                // NullPointerException naming the resource, before any dialog is shown.
                val positiveButton = view.findViewById<Button>(R.id.btnPositive)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.btnPositive)
                        )
                    )
                val cover = view.findViewById<ImageView>(R.id.ivCover) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.ivCover)
                    )
                )
                val description = view.findViewById<TextView>(R.id.tvDescription)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.tvDescription)
                        )
                    )
                val title = view.findViewById<TextView>(R.id.tvTitle) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.tvTitle)
                    )
                )
                // The binding is built from the views already found, so the layout root must be a
                // LinearLayout or the cast throws.
                Co2eInfoPopupBinding(
                    view as LinearLayout,
                    positiveButton,
                    cover,
                    description,
                    title
                )

                // The button only dismisses the dialog; a new dialog is inflated and built on
                // every click.
                positiveButton.setOnClickListener {
                    popupDialog.dismiss()
                }
                popupDialog.setContentView(view)
                // Setting the window size and transparent background after setContentView makes
                // the popup span the screen width, fit its content height and show no default
                // dialog backdrop.
                popupDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                popupDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupDialog.show()
            }
        }
    }

}
