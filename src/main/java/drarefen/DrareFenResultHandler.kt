package drarefen

import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import app.util.ViewUtils

class DrareFenResultHandler(
    val fragment: DrareFenFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast checks that the result is a Boolean, but its value is ignored and the
                // preference is submitted as false either way.
                value as Boolean
                fragment
                    .postPurchaseViewModel
                    .value
                    .submitEmailPreference(false)
            }
            else -> {
                // Any non-Throwable value makes this cast throw ClassCastException.
                val error = value as Throwable
                // requireContext throws if the fragment is no longer attached when the error
                // arrives.
                val context = fragment.requireContext()
                ViewUtils.showError(context, error)
            }
        }
    }
}
