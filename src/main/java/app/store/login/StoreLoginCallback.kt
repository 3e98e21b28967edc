/*
 * Handles the base login fragment's observers and its toolbar click according to mode. Mode 0
 * navigates to a destination id, 1 shows or hides the shared loading overlay, and 2 turns a
 * Throwable into toasts. Any other mode takes the argument as the clicked View and runs
 * closeIfDone.
 */
package app.store.login

import android.view.View
import android.widget.Toast
import app.api.ApiException2
import app.common.LoadingController as LoadingOverlay
import com.app.tgtg.R
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class StoreLoginCallback(
    val fragment: StoreLoginBaseFragment,
    val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            // Any Number is accepted and narrowed with toInt, then passed to navigate with no
            // arguments.
            0 -> fragment.findNavController().navigate((p1 as Number).toInt(), null)
            1 -> {
                if (p1 as Boolean) {
                    if (fragment.loadingDialog == null) {
                        fragment.loadingDialog = LoadingOverlay(fragment.context)
                    }
                    fragment.loadingDialog?.show(fragment.view)
                } else {
                    fragment.loadingDialog?.dismissLoading()
                }
            }
            2 -> {
                val e = p1 as Throwable
                // An ApiException2 whose code is EMAIL_ALREADY_IN_USE gets the email-in-use toast.
                if (e is ApiException2 && e.code == "EMAIL_ALREADY_IN_USE") {
                    Toast.makeText(fragment.context, R.string.generic_error_email_already_in_use, Toast.LENGTH_LONG).show()
                }
                Toast.makeText(fragment.context, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
            }
            else -> {
                p1 as View
                val navController = fragment.findNavController()
                // closeIfDone always returns true, and that result is not used here.
                fragment.closeIfDone(navController, fragment.requireActivity())
            }
        }
    }
}
