/*
 * Observes success state with behaviour chosen by type. Types 0 and 1 treat the value as a
 * Boolean. Any other type treats it as an Intent and opens a chooser for it with request code 123.
 * A value of the wrong kind throws ClassCastException at the cast.
 */
package app.postpurchase.success

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

class PurchaseSuccessObserver(
    private val fragment: PurchaseSuccessFragment,
    private val type: Int
) : Observer<Any> {
    private fun handleStateChange(state: Boolean) {
        fragment.let { fragment ->
            when (type) {
                0 -> {
                    // After 2000 ms, runnable type 5 hides the negative button and shows the
                    // positive one.
                    if (state) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            PurchaseSuccessRunnable(fragment, 5),
                            2000
                        )
                    }
                }
                1 -> {
                    // true shows the loading state over the success layout and false removes it. A
                    // null viewBinding throws at the !!.
                    if (state) {
                        fragment.apply {
                            resumeHelperLazy.value.show(viewBinding!!.clPostpurchaseSuccess)
                        }
                    } else {
                        fragment.apply {
                            resumeHelperLazy.value.dismissLoading()
                        }
                    }
                }
            }
        }
    }

    override fun onChanged(state: Any) {
        if (type == 0) {
            handleStateChange(state as Boolean)
        } else if (type == 1) {
            handleStateChange(state as Boolean)
        } else {
            val shareIntent = state as Intent
            Intent.createChooser(shareIntent, "").run {
                fragment.startActivityForResult(this, 123)
            }
        }
    }
}
