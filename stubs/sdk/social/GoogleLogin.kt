// Stand-in for sign-in with Google (Google Sign-In's GoogleSignInClient): the sign-in intent
// reaches no Google account here, so its result carries no token and the login screen offers the
// other ways in again.
package social

import android.app.Activity
import android.content.Intent

class GoogleLogin(val activity: Activity) {

    /** Receives the outcome: here always no token. */
    var callback: SignInCallback? = null

    val client = Client()

    class Client {
        val signInIntent: Intent = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
    }

    /** The sign-in screen's result (request code 4321): no account, so no token. */
    fun handleResult(resultCode: Int, data: Intent?) {
        callback?.onSignInResult(null)
    }
}
