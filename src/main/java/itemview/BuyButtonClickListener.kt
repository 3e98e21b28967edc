package itemview

import android.view.View
import androidx.core.os.bundleOf
import app.checkout.EmbeddedCheckoutFragment
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * The item page's reserve button (kind 1): opens the checkout sheet for the item shown, with the
 * item page as the payment's return address. Nothing happens while no item is loaded.
 */
class BuyButtonClickListener(private val activity: ItemViewActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = activity.viewModel().item.value ?: return
        val checkout = EmbeddedCheckoutFragment()
        checkout.arguments = bundleOf("item" to item, "return_url" to "adyencheckout://com.app.tgtg.itemview")
        checkout.show(activity.supportFragmentManager, "EmbeddedCheckoutFragment")
    }
}
