/*
 * Handles one action, chosen by the code given at construction. Code 0 shows a confirmation dialog
 * for the tapped item, 1 opens the item's screen, and any other code performs a back press.
 */
package app.solbenia

import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.model.remote.item.response.Item
import app.common.AlertDialogBuilder
import app.obnedor.actions.ActionLambda
import id.ActivityLaunchRequest
import androidx.core.util.Consumer as ResultConsumer

/**
 * Handles hidden store actions: confirming the removal of a store, opening an item and navigating back.
 */
class SolbeNiaActionConsumer(
    private val activity: HiddenStoresActivity,
    private val action: Int,
) : ResultConsumer<Any?> {

    override fun accept(value: Any?) {
        when (action) {
            // The incoming value must be an Item, or the cast fails. The dialog's positive button
            // runs ActionLambda2 with this item. The negative button only has text and no action
            // of its own.
            0 -> {
                val item = value as Item
                AlertDialogBuilder(activity).apply {
                    setDescription(R.string.hidden_stores_remove_popup)
                    setPositiveText(R.string.hidden_stores_remove_popup_yes)
                    setPositiveBackground(R.drawable.button_primary_warning_bg_states)
                    positiveAction = app.obnedor.actions.ActionLambda2(activity, 25, item)
                    setNegativeText(R.string.hidden_stores_remove_popup_no)
                }.show()
            }
            1 -> {
                val item = value as Item
                val vm = activity.viewModel
                // The item is passed both as a Parcelable under "item" and as its id under
                // "item_id". The launch is posted through the view model's navigation event rather
                // than started directly here.
                val bundle = Bundle()
                bundle.putParcelable("item", item)
                bundle.putString("item_id", item.information.itemId)
                vm.navigation.postEvent(
                    ActivityLaunchRequest(ItemViewActivity::class.java, bundle)
                )
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
