/*
 * Routes OrderActivity events to handlers by a fixed id. The argument to invoke is cast to an
 * Animation, an update result, a Throwable or a View, depending on that id. Click handling drives
 * header fades, back navigation and the loyalty dialog. Error handling clears loading, resets the
 * redeem button and shows a toast chosen by API error code.
 */
package app.order.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.play.core.appupdate.AppUpdateInfo as AppUpdateResult
import app.ui.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.orderRoot
import com.app.tgtg.activities.orderview.OrderRedeemer
import app.api.ApiException2

class OrderActivityCallback(val activity: OrderActivity, val id: Int) : (Any) -> Unit {
    /**
     * The cast follows id, so an argument of the wrong type throws ClassCastException. Ids 2, 3,
     * 5, 7 and any unlisted id go to handleClick.
     */
    override fun invoke(argument: Any) {
        when (id) {
            0, 1 -> handleAnimationEnd(argument as Animation)
            6 -> handleAppUpdate(argument as AppUpdateResult)
            4 -> handleError(argument as Throwable)
            else -> handleClick(
                argument as View
            )
        }
    }

    fun handleClick(view: View) {
        when (id) {
            5 -> activity.onBackPressedDispatcher.onBackPressed()
            // Charity orders show the who-is-collecting popup instead of fading the order header.
            2, 3 -> if (activity.viewModel.isCharityOrder().not()) OrderActivity.fadeOutOrderHeader(activity) else OrderActivity.showWhoIsCollectingPopup(activity)
            7 -> {
                activity.collapseBottomSheet()
                // The sheet is collapsed first; the loyalty dialog opens only for eligible orders.
                if (activity.viewModel.isLoyaltyEligible()) OrderActivity.showLoyaltyCardDialog(activity)
            }

            else -> {
                (activity.binding.orderBottomSheet.headerLayout as RelativeLayout).run {
                    animate().alpha(0f).setDuration(250).start()
                }
                (activity.binding.orderBottomSheet.redeemButton as OrderRedeemer).animate().alpha(0f).setDuration(250).setListener(AnimatorCallbacks(onEnd = OrderActivityAction(activity, 5))).start()
                // The header and redeem button fade over 250 ms, and the button's fade end runs
                // OrderActivityAction 5. At 500 ms, OrderActionRunnable 3 reveals the info
                // container and fades the dim view.
                Handler(Looper.getMainLooper()).postDelayed(OrderActionRunnable(activity = activity, actionId = 3), 500)
            }
        }
    }

    fun handleAnimationEnd(animation: Animation) {
        when (id) {
            // Id 0 reveals the order layout when its animation ends.
            0 -> {
                (activity.binding.orderBottomSheet.orderLayout as CoordinatorLayout).visibility = View.VISIBLE
            }

            else -> {
                // Only reads the height of the layout
                activity.run {
                    (binding.orderBottomSheet.orderLayout as CoordinatorLayout).height
                }
            }
        }
    }

    private fun handleError(e: Throwable) {
        // Every branch dismisses the loading indicator first.
        when (e) {
            is ApiException2 -> when (e.code) {
                "ORDER_NOT_REDEEMABLE" -> {
                    // Resets the redeem button progress to 0 and shows the generic error itself,
                    // then returns so the trailing toast is not shown a second time.
                    activity.analyticsHelper.dismissLoading()
                    (activity.binding.orderBottomSheet.redeemButton as OrderRedeemer).setProgress(0)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.generic_err_undefined_error),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                "CANCEL_FAILED_ALREADY_CANCELLED" -> {
                    // The three cancel failures leave the redeem button untouched and show a
                    // specific message instead of the generic one.
                    activity.analyticsHelper.dismissLoading()
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.cancel_order_error_already_cancelled),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                "CANCEL_FAILED_ALREADY_REDEEMED" -> {
                    activity.analyticsHelper.dismissLoading()
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.cancel_order_error_already_redeemed),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                "CANCEL_FAILED_DEADLINE_EXCEEDED" -> {
                    activity.analyticsHelper.dismissLoading()
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.cancel_order_error_deadline_exceeded),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                else -> {
                    // Unknown API codes, like the non-API throwables below, reset progress and
                    // fall through to the generic toast.
                    activity.analyticsHelper.dismissLoading()
                    (activity.binding.orderBottomSheet.redeemButton as OrderRedeemer).setProgress(0)
                }
            }

            else -> {
                activity.analyticsHelper.dismissLoading()
                (activity.binding.orderBottomSheet.redeemButton as OrderRedeemer).setProgress(0)
            }
        }
        // Reached only by the branches that do not return early.
        Toast.makeText(
            activity,
            activity.getString(R.string.generic_err_undefined_error),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun handleAppUpdate(result: AppUpdateResult) {
        // The snackbar action is shown on the order root only when the install status is 11; any
        // other status is ignored.
        if (result.installStatus() == 11) {
            activity.showSnackbarAction(
                activity.binding.orderRoot,
                0
            )
        }
    }
}
