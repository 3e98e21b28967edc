/*
 * Reports the chosen login method to the view model when invoked: kind 0 reports Facebook, 1
 * reports Google and any other value reports Email, matching the kinds that LoginButtonClick
 * passes.
 */
package app.deeplink

import com.app.tgtg.activities.login.LoginActivity

class LoginMethodTracker(private val activity: LoginActivity, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.viewModel.onLoginMethodSelected("Facebook");

            }
            1 -> {
                activity.viewModel.onLoginMethodSelected("Google");

            }
            else -> {
                activity.viewModel.onLoginMethodSelected("Email");

            }
        }
    }


}
