/*
 * Handles the store login intro screen's buttons according to mode. Mode 0 goes to signup and any
 * other mode to the recommend-store screen, both through the shared navigation value. Mode 1 flips
 * a business-mode setting and closes the activity.
 */
package app.store.login

import android.app.Activity
import android.view.View
import app.consent.state.AppSettings2
import holder.ValueHolder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginIntroFragment
import kotlin.jvm.internal.Lambda

class StoreLoginIntroClick(
    val fragment: StoreLoginIntroFragment,
    val mode: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        when (mode) {
            0 -> fragment.loginViewModel.navigation.setValue(ValueHolder(R.id.action_storeLoginIntroFragment_to_storeSignupFragment))
            1 -> {
                // The stored flag defaults to false, so the first tap saves true and the next tap
                // saves false again.
                val isBusinessMode = !AppSettings2.settings.getBoolean("isBusinessMode", false)
                AppSettings2.settings.edit().putBoolean("isBusinessMode", isBusinessMode).apply()
                // RESULT_OK is set before finish so that the result reaches the caller.
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
            }
            else -> fragment.loginViewModel.navigation.setValue(ValueHolder(R.id.action_storeLoginIntroFragment_to_recommendStoreFragment))
        }
    }
}
