/*
 * Runs the buttons of the server-change confirmation. Kind 0 saves the checked server as the
 * current one, switches the Facebook app id and clears its access token, then greets the user by
 * server name. Any other kind only closes the picker popup.
 */
package app.common

import android.widget.Toast
import app.api2.ApiClientHolder
import app.api2.ProductionCheck
import app.consent.state.AppSettings2
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk

class SelectServerAction(
    private val owner: ServerPickerPopup,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // getOrNull gives null for an id outside the list, and then nothing is saved.
                val server = owner.servers?.getOrNull(owner.serverGroup!!.checkedRadioButtonId)

                if (server != null) {
                    val currentServer = server.toJson()
                    // Saved as JSON under "currentServer" for later launches, and set on
                    // ApiClientHolder for the running process.
                    AppSettings2.appsettings.edit().putString("currentServer", currentServer).apply()
                    ApiClientHolder.server = server
                    val iId = if (ProductionCheck.isProduction()) "APP_ID_PLACEHOLDER_1" else "APP_ID_PLACEHOLDER_2"
                    FacebookSdk.setApplicationId(iId)
                    // The access token is dropped along with the switch, so no session from the
                    // earlier app id remains.
                    AccessTokenManager.getInstance().currentAccessToken = null
                    val message = "Welcome to ${server.name}"
                    Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show()
                }

                // The picker closes in both outcomes.
                owner.popupWindow!!.dismiss()
            }

            else -> {
                owner.popupWindow!!.dismiss()
            }
        }
    }
}
