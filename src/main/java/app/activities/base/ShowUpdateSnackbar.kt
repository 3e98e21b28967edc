package app.activities.base

import android.view.ViewGroup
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
    // Indefinite duration keeps the snackbar up until its action is tapped or it is dismissed
    // elsewhere.
    val snackbar = Snackbar
        .make(view, view.resources.getText(R.string.in_app_update_download_complete_snackbar), Snackbar.LENGTH_INDEFINITE)
    val snackbarView = snackbar.view
    val actionListener = com.adyen.checkout.qrcode.b_2(1, activity)
    snackbar.setAction(message, actionListener)
    val color = y2.i_2.b(activity, R.color.neutral_10)
    (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    // Bottom margin adds the caller's offset and the current bottom inset, e.g. offset 56 with
    // inset 48 gives 128.
    params.setMargins(24, 24, 24, bottomOffset + 24 + scope.bottomInset)
    snackbarView.layoutParams = params
    val bg = y2.c_2.b(activity, R.drawable.snackbar_bg)
    snackbarView.background = bg
    snackbar.show()
}
