// Part of the sign-in stand-ins (FacebookLogin, GoogleLogin): where they report.
package social

/** Receives a sign-in's token, or null when it ended without one. */
interface SignInCallback {
    fun onSignInResult(token: String?)
}
