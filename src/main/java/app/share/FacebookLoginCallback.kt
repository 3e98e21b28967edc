/*
 * Implements the three s_2 callbacks a, b and c, branching on kind in each. With kind 0, each
 * callback just runs the Runnable; c first casts its result to mf.a_2. Otherwise a posts
 * LoginEvent(4, null) to the login view model's events. b logs the error message and shows an
 * error, and c extracts the access token and asks for the user's profile. Every step on the login
 * target goes through null-safe calls, so a missing holder, view model or events skips the work
 * silently.
 */
package app.share

import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.facebook.FacebookException
import events.LoginEvent
import holder.ValueHolder
import jf.f0_2
import le.c0_2
import le.s_2
import sociallogin.FacebookLoginTarget
import sociallogin.FacebookProfileCallback

/**
 * Facebook callback used in two ways: with [kind] 0 the [target] is a [Runnable] that runs on
 * every outcome, otherwise the [target] is a [FacebookLoginTarget] whose login flow is driven.
 */
class FacebookLoginCallback(
    private val kind: Int,
    private val target: Any
) : s_2<Any> {

    override fun a() {
        when (kind) {
            0 -> (target as Runnable).run()
            else -> (target as FacebookLoginTarget).holder?.viewModel?.events?.post(
                ValueHolder(LoginEvent(4, null))
            )
        }
    }

    override fun b(error: FacebookException) {
        when (kind) {
            0 -> (target as Runnable).run()
            else -> {
                // Non-null only when the message contains "CONNECTION_FAILURE"; a null or other
                // message passes null to showError.
                val overrideMessageRes: Int? = error.message?.takeIf {
                    it.contains("CONNECTION_FAILURE")
                }?.let {
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
                }

                (target as FacebookLoginTarget).holder?.run {
                    zo.d_2.a.a("message: ${error.message}")
                    LoginViewModel.showError(viewModel, overrideMessageRes)
                }
            }
        }
    }

    override fun c(result: Any) {
        when (kind) {
            0 -> {
                result as mf.a_2
                (target as Runnable).run()
            }
            else -> {
                // The cast throws if the result is not an f0_2.
                val token: le.a_2 = (result as f0_2).a
                val callback = FacebookProfileCallback(
                    loginTarget = target as FacebookLoginTarget,
                    accessTokenString = token.f
                )
                // Builds a request for "me" whose response goes to a FacebookProfileCallback
                // holding the target and the token string taken from token.f.
                val request = c0_2(token, "me", null, null, le.d_2(2, callback))
                val parameters = Bundle()
                parameters.putString("fields", "name,email")
                // The fields Bundle is attached before d() is called on the request, so the
                // request asks only for name and email.
                request.d = parameters
                request.d()
            }
        }
    }
}
