/*
 * A one-argument callback for RecommendStoreFragment whose behaviour is fixed by mode. Mode 0
 * shows or hides the loading overlay from a Boolean, mode 1 shows a generic error toast for a
 * Throwable, and any other mode navigates to the recommend-store success screen.
 */
package app.store.login

import android.widget.Toast
import app.common.LoadingController as LoadingOverlay
import holder.ValueHolder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment
import kotlin.jvm.internal.Lambda

class RecommendStoreCallback(
    val fragment: RecommendStoreFragment,
    val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> setLoading(p1 as Boolean)
            1 -> {
                // The cast throws at once if anything but a Throwable arrives. The error's own
                // text is never shown.
                p1 as Throwable
                Toast.makeText(fragment.context, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
            }
            else -> setLoading(p1 as Boolean)
        }
    }

    /**
     * The overlay is created on the first true and reused afterwards. For modes other than 0 the
     * Boolean is ignored and only navigation happens.
     */
    private fun setLoading(value: Boolean) {
        when (mode) {
            0 -> {
                if (value) {
                    if (fragment.loadingDialog == null) {
                        fragment.loadingDialog = LoadingOverlay(fragment.context)
                    }
                    fragment.loadingDialog?.show((fragment.view))
                } else {
                    fragment.loadingDialog?.dismissLoading()
                }
            }
            else -> fragment.loginViewModel.navigation.setValue(ValueHolder(R.id.action_recommendStoreFragment_to_recommendStoreSuccessFragment))
        }
    }
}
