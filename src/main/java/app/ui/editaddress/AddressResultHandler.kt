/*
 * Handles an address request's outcome by kind: kind 0 shows a generic error toast whatever the
 * error is, and any other kind presses back unless the activity is already finishing or destroyed.
 */
package app.ui.editaddress

import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity

class AddressResultHandler(
    private val activity: EditAddressActivity,
    private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(result: Any?) {
    when (kind) {
      0 -> {
        val error = result as Throwable?
        Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
      }
      else -> {
        val success = result as Boolean?
        if (!activity.isFinishing && !activity.isDestroyed) {
          activity.onBackPressedDispatcher.onBackPressed()
        }
      }
    }
  }
}
