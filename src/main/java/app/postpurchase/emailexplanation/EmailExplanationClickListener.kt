/*
 * Handles a click on the fragment's email-choice buttons. Kind 0 submits an email preference of
 * true to the fragment's PostPurchaseViewModel, and any other kind submits false. The argument
 * must be a View, or the cast throws.
 */
package app.postpurchase.emailexplanation

import android.view.View
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationFragment
import j3.ResultConsumer

class EmailExplanationClickListener(
    val fragment: EmailExplanationFragment,
    val kind: Int,
) : ResultConsumer {
    override fun accept(p: Any?) {
        when (kind) {
            0 -> {
                val v = p as View
                val viewModel = fragment.postPurchaseViewModel as PostPurchaseViewModel
                viewModel.submitEmailPreference(true)
            }
            else -> {
                val v = p as View
                val viewModel = fragment.postPurchaseViewModel as PostPurchaseViewModel
                viewModel.submitEmailPreference(false)
            }
        }
    }
}
