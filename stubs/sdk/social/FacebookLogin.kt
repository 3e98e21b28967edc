// Stand-in for sign-in with Facebook (the Facebook Login SDK's LoginManager behind the app's
// login button): no Facebook account can be reached here, so a sign-in ends without a token and
// the login screen offers the other ways in again.
package social

import android.content.Context
import android.view.View

class FacebookLogin(val context: Context, val loginButton: View) {

    /** Receives the outcome: here always no token. */
    var callback: SignInCallback? = null

    init {
        loginButton.setOnClickListener { callback?.onSignInResult(null) }
    }
}
