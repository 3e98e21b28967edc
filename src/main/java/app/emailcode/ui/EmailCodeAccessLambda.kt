/*
 * Routes callbacks from the email-code screen by the kind fixed at construction. Kind 0 handles
 * one-shot UI events, and kind 1 reacts to login state. All other kinds are view clicks passed to
 * handleClick, which branches on kind again: 3 clears the code input, 2 opens the email help
 * popup, and anything else goes back. Each branch reads the activity's binding, so the binding
 * must be set before any callback fires. The kind 1 branch also updates the activity's shared
 * attempts counter.
 */
package app.emailcode.ui

import android.graphics.Point
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.lambdas.ViewActionLambda
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.google.android.gms.internal.measurement.ViewExtensions
import com.google.android.material.textfield.TextInputEditText
import app.obnedor.callbacks.SwitchingLambda
import id.ActivityLaunchRequest
import id.UiEvent
import loginstate.LoginUiState
import tracking.TrackingAction
import app.common.AlertDialogBuilder
import app.common.BoundedLinearLayout
import kotlin.jvm.internal.Lambda
import app.util.ViewUtils
import app.ui.tasks.DialogActionWrapper

/**
 * One instance serves one role; kind never changes, so a separate instance is needed for each
 * callback slot.
 */
class EmailCodeAccessLambda(
    val activity: EmailCodeAccessActivity,
    val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * The argument's expected type depends on kind: UiEvent for 0, LoginUiState for 1, View
     * otherwise; a mismatched argument throws ClassCastException at the cast.
     */
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val event = p as UiEvent
                // Throws if the binding is null, so events must not arrive after the binding is
                // cleared.
                val b0 = activity.binding!!
                val b1 = b0.footerView as TGTGLoadingView
                // The loader is hidden for every event, including ones that are not launch
                // requests.
                b1.setVisibility(View.GONE)
                // Events other than ActivityLaunchRequest do nothing beyond hiding the loader.
                if (event is ActivityLaunchRequest) {
                    val activityLaunchRequest = event
                    val intent = activityLaunchRequest.createIntent(activity)
                    activity.startActivity(intent)
                    // The transition must be set right after startActivity so that it applies to
                    // this launch.
                    if (activityLaunchRequest.slideFromLeft) {
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_left_to_right,
                            R.anim.slide_out_from_left_to_right,
                        )
                    } else {
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left,
                        )
                    }
                    // clearStack wins over finishCurrent; if neither is set, this activity stays
                    // beneath the new one.
                    if (activityLaunchRequest.clearStack) {
                        activity.finishAffinity()
                    } else if (activityLaunchRequest.finishCurrent) {
                        activity.finish()
                    }
                }
                return Unit
            }
            1 -> {
                val codeResult = p as LoginUiState
                // Other state codes are ignored here and leave the loader and input unchanged.
                if (codeResult.code == 2) {
                    val b2 = activity.binding!!
                    val b3 = b2.footerView as TGTGLoadingView
                    b3.setVisibility(View.GONE)
                    // The old value is kept before incrementing. On failures one, two and three
                    // the values are 0, 1 and 2, which gives the inline error; the fourth failure
                    // sees 3 and shows the dialog, as does every later failure.
                    val i0 = activity.attempts
                    val i1 = activity.attempts
                    activity.attempts = i1 + 1
                    if (i0 < 3) {
                        val tv = b2.subtitleView as TextView
                        tv.setVisibility(View.VISIBLE)
                        val iv = b2.iconView as ImageView
                        iv.setVisibility(View.VISIBLE)
                        val et = b2.inputField as TextInputEditText
                        et.setBackground(activity.getDrawable(R.drawable.signup_input_text_field_error))
                    } else {
                        ViewUtils.dismissDialogs(activity)
                        val builder = AlertDialogBuilder(activity)
                        builder.setTitle(R.string.email_login_pin_error_popup_title)
                        builder.setDescription(R.string.email_login_pin_error_popup_message)
                        builder.setPositiveText(R.string.email_login_pin_error_popup_button)
                        // The dialog's positive button runs this wrapper, bound to the activity.
                        val action = DialogActionWrapper(17, activity)
                        builder.positiveAction = action
                        builder.show()
                        val vm = activity.viewModel
                        // Tracking fires only on the dialog path, not for inline errors.
                        vm.trackEvent(TrackingAction.SCREEN_LOGIN_CODE_ATTEMPT_ERROR, null)
                    }
                }
                return Unit
            }
            2 -> {
                val v = p as View
                handleClick(v)
                return Unit
            }
            3 -> {
                val v = p as View
                handleClick(v)
                return Unit
            }
            else -> {
                val v = p as View
                handleClick(v)
                return Unit
            }
        }
    }

    /**
     * Also reachable directly; kinds 0 and 1 fall into the back-press branch here.
     */
    fun handleClick(view: View) {
        when (kind) {
            3 -> {
                val b = activity.binding!!
                val et = b.inputField as TextInputEditText
                et.setText("")
                return
            }
            2 -> {
                val email = activity.viewModel.email
                // With no stored email, the help popup is not shown and the click does nothing.
                if (email != null) {
                    val content = BoundedLinearLayout(activity)
                    val point = Point()
                    val wm = activity.getWindowManager()
                    val display = wm.getDefaultDisplay()
                    display.getSize(point)
                    val marginDp = ViewUtils.dpToPx(64)
                    // The popup width is the screen width minus a margin, capped. For example, if
                    // dpToPx(64) gives 192 and dpToPx(400) gives 1200 on a 1080px-wide screen, the
                    // width is min(888, 1200) = 888.
                    val width = (point.x - marginDp).coerceAtMost(ViewUtils.dpToPx(400))
                    val popup = PopupWindow(content, width, -2)
                    popup.setAnimationStyle(R.anim.fade_in_duration_500)
                    val dim = activity.findViewById<View>(android.R.id.content)
                    popup.showAtLocation(dim, 17, 0, 0)
                    popup.setFocusable(true)
                    val marginDp2 = ViewUtils.dpToPx(64)
                    // The height cap uses the same margin against the screen height, and it is
                    // applied to the bounded layout after inflation.
                    val maxSize = point.y - marginDp2
                    val ctx = content.getContext()
                    // Inflates the layout directly into content, so the findViewById lookups below
                    // search the popup's views.
                    View.inflate(ctx, R.layout.email_login_help_popup, content)
                    content.maxSize = maxSize
                    val tvEmail = content.findViewById<TextView>(R.id.tvEmail)
                    if (tvEmail != null) {
                        val cResources = content.getResources()
                        val res = cResources.getString(R.string.no_email_popup_explanation)
                        // The help text's format placeholder is filled with the stored email.
                        tvEmail.text = String.format(res, email)
                    }
                    val btnChange = content.findViewById<View>(R.id.btnChangeEmail)
                    // The change-email button gets the popup and the activity, so its handler can
                    // work with both.
                    val changeClick = ViewActionLambda(popup, 15, activity)
                    ViewExtensions.setOnSafeClickListener(btnChange, changeClick)
                    val btnClose = content.findViewById<View>(R.id.btnClose)
                    val closeClick = SwitchingLambda(28, popup)
                    ViewExtensions.setOnSafeClickListener(btnClose, closeClick)
                    ViewUtils.showPopup(popup)
                }
                return
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
        }
    }
}
