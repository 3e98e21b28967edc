package app.itemview

import android.content.Intent
import android.view.View
import com.app.tgtg.activities.itemview.ItemViewActivity
import androidx.lifecycle.viewModelScope
import app.consent.state.CoroutineUtils
import app.util.ViewUtils

/**
 * The kind selects the click action; kinds 1 and 5 both close the view.
 */
class ItemViewClickListener(private val activity: ItemViewActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.showDynamicPricing(true)
            }
            1 -> {
                activity.closeView()
            }
            2 -> {
                // Loading is cleared before going back so the flag is not left set.
                activity.getViewModel().mutableLoading.l(false)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                // Nothing happens while no item is loaded.
                val item = activity.getViewModel()._item.d()
                item?.let {
                    val scope2 = activity.getViewModel().viewModelScope
                    CoroutineUtils.launch(scope2, null, null, ComponentHostT(activity.getViewModel(), it, null), 3)
                }
            }
            4 -> {
                val item = activity.getViewModel()._item.d()
                item?.let {
                    val s = ViewUtils.dpToPx(48)
                    val value = ViewUtils.dpToPx(10)
                    // The shared link embeds the item id, e.g. id 42 gives ".../item/42/".
                    val text = "https://share.app.example/item/" + it.information.itemId + "/"
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", text)
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(Intent.createChooser(intent, ""))
                }
            }
            5 -> {
                activity.closeView()
            }
            else -> {
                val item = activity.getViewModel()._item.d()
                val dynamicPrice = item?.information?.dynamicPriceInfo
                if (dynamicPrice != null) {
                    activity.showDynamicPricing(true)
                }
            }
        }
    }
}
