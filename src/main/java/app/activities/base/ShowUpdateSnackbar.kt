/*
 * Shows a snackbar saying an update has finished downloading, with an action that installs it. The
 * snackbar is styled and placed above the bottom inset, and it stays up until it is dismissed.
 */
package app.activities.base

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

fun showUpdateSnackbar(
    scope: MainState,
    bottomOffset: Int,
    view: ViewGroup,
    activity: BaseActivity,
    message: String
) {
    val snackbar = Snackbar
        .make(view, view.resources.getText(R.string.in_app_update_download_complete_snackbar), Snackbar.LENGTH_INDEFINITE)
    val snackbarView = snackbar.view
    // The action installs the downloaded update, which restarts the app.
    val actionListener = View.OnClickListener { activity.manager.completeUpdate() }
    snackbar.setAction(message, actionListener)
    val color = ContextCompat.getColor(activity, R.color.neutral_10)
    ((snackbarView as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    // Margins are raw pixels. The bottom margin adds the caller's offset, 24 and the inset, so an
    // offset of 100 and an inset of 48 give 172.
    params.setMargins(24, 24, 24, bottomOffset + 24 + scope.bottomInset)
    snackbarView.layoutParams = params
    val bg = ContextCompat.getDrawable(activity, R.drawable.snackbar_bg)
    snackbarView.background = bg
    snackbar.show()
}
