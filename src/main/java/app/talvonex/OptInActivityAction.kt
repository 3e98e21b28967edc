/*
 * Handles clicks and callbacks from the opt-in screen, choosing what to do by the integer kind
 * given at construction. Kind 0 goes back, kind 1 shows a busy-servers toast and closes the
 * screen, kind 2 records an opt-in, and any other kind records an opt-out. The opt-in and opt-out
 * paths send tracking events through the view model's opt-in helper and then either finish the
 * flow or raise the view model's Boolean event for the push case.
 */
package app.talvonex

import android.view.View
import android.widget.Toast
import app.tracking.EventParam
import app.tracking.TrackingAction
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity

class OptInActivityAction(
    private val kind: Int,
    private val activity: OptInActivity,
) : (Any?) -> Unit {

    /**
     * Shared by kinds 0, 2 and others. The view argument is not read, so only the kind decides the
     * branch.
     */
    private fun handleClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            // Sets optInClicked first, because the navigation observer checks this flag during
            // onboarding before it starts the next screen.
            2 -> {
                activity.optInClicked = true
                if (activity.viewModel.optInType == "newsletter") {
                    // Newsletter opt-ins are not tracked during onboarding, but push opt-ins below
                    // are tracked in every case.
                    if (!activity.isOnboarding) {
                        activity.viewModel.optInHelper.track(
                            TrackingAction.CORE_EMAIL_OPTIN,
                            mapOf(
                                EventParam.ANSWER to "Opt_In",
                                EventParam.PLACEMENT to activity.viewModel.placement()
                            )
                        )
                    }
                } else if (activity.viewModel.optInType == "push") {
                    activity.viewModel.optInHelper.track(
                        TrackingAction.CORE_PUSH_OPTIN,
                        mapOf(
                            EventParam.ANSWER to "Opt_In",
                            EventParam.PLACEMENT to activity.viewModel.placement(),
                            EventParam.TYPE to "General"
                        )
                    )
                }

                // Tracking comes before this block, so the event is sent even if the opt-in step
                // that follows fails.
                when (activity.viewModel.optInType) {
                    "newsletter" -> {
                        // For example, with context LOGIN, setOptIn(true) runs even when the user
                        // already wants the newsletter. With any other context, it runs only when
                        // wantsNewsletter was false.
                        val optInMarketing =
                            activity.viewModel.context == OptInContext.SIGNUP || activity.viewModel.context == OptInContext.LOGIN
                        if (optInMarketing || !activity.viewModel.userRepository.currentUser()
                                .wantsNewsletter
                        ) {
                            activity.viewModel.optInHelper.setOptIn(true)
                        }

                        // The cached user is marked as subscribed whether or not setOptIn ran, and
                        // only then is the flow finished.
                        activity.viewModel.userRepository.currentUser().wantsNewsletter = true
                        activity.viewModel.finishOptIn()
                    }

                    else -> activity.viewModel.boolEvent.value = true
                }
            }

            else -> {
                // The opt-out is applied before tracking. Opt-type values other than newsletter
                // and push are opted out without any event.
                activity.viewModel.onOptOut()
                when (activity.viewModel.optInType) {
                    "newsletter" ->
                        activity.viewModel.optInHelper.track(
                            TrackingAction.CORE_EMAIL_OPTIN,
                            mapOf(
                                EventParam.ANSWER to "Opt_Out",
                                EventParam.PLACEMENT to activity.viewModel.placement()
                            )
                        )

                    "push" ->
                        activity.viewModel.optInHelper.track(
                            TrackingAction.CORE_PUSH_OPTIN,
                            mapOf(
                                EventParam.ANSWER to "Opt_Out",
                                EventParam.PLACEMENT to activity.viewModel.placement(),
                                EventParam.TYPE to "General"
                            )
                        )
                }
            }
        }
    }

    /**
     * Kinds 0, 2 and the fallback all cast the argument to View, so a non-View argument throws
     * ClassCastException. Kind 1 never reads the argument.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleClick(p1 as View)
            1 -> {
                // The duration value 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, R.string.generic_error_servers_are_busy, 0).show()
                activity.finish()
            }
            2 -> handleClick(p1 as View)
            else -> handleClick(p1 as View)
        }
    }
}
