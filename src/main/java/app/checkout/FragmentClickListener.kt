package app.checkout

import android.view.View
import app.common.CheckoutOverviewFragment

/** The overview's preferred-payment button (kind 2): pays with the preferred method as the buy button does. */
class FragmentClickListener(private val fragment: CheckoutOverviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismissAndConfirm()
    }
}
