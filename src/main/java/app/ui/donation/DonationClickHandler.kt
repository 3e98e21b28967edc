/*
 * Handles either a click or an animation end for the donation screen, with the integer type
 * choosing the action. The generic invoke(Any) casts the argument and routes it. Types 0 and 1 go
 * to the View overload, where 0 goes back and any other type opens the checkout. Other types go to
 * onAnimationFinished, which shows a layout.
 */
package app.ui.donation

import android.view.View
import android.view.animation.Animation
import app.checkout.EmbeddedCheckoutFragment as AnalyticsInitializer
import com.app.tgtg.activities.donations.DonationActivity

class DonationClickHandler(private val activity: DonationActivity, private val type : Int) : Function1<Any, Unit> {

    operator fun invoke(view: View) {
        when (type) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The checkout fragment is built from the donation currently held by the view
                // model, so it must already be set.
                AnalyticsInitializer.newInstance(
                        activity.viewModel.donation,
                        "donation",
                        "adyencheckout://com.app.tgtg.donation",
                        null
                ).run {
                    show(this@DonationClickHandler.activity.supportFragmentManager, "CHECKOUT")
                }
            }
        }
    }

    private fun onAnimationFinished(animation: Animation) {
        with(activity.binding) {
            // Type 2 reveals the success layout and any other type reveals the loading layout.
            if (type == 2) {
                successLayout.visibility = View.VISIBLE
            } else {
                loadingLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun invoke(p1: Any) {
        when (type) {
            0, 1 -> {
                // The cast makes Kotlin pick the View overload, not this method again.
                invoke(p1 as View)
            }
            else -> {
                onAnimationFinished(p1 as Animation)
            }
        }
    }
}
