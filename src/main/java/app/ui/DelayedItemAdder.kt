/*
 * Adds an item to the checkout only if its view is mostly visible both before and after
 * delay(300L), and returns addItem's result or null. pendingItems blocks a second attempt for the
 * same id.
 */
package app.ui

import android.view.View
import com.app.tgtg.model.remote.item.response.Item
import coroutines.delay
import listeners.ItemCallback
import app.data.AppUtils

suspend fun EmbeddedCheckoutFragment.addDelayedItem(
        idToCheck: String,
        dependentView: View?,
        item: Item,
        itemListener: ItemCallback,
        interactionSource: String,
        option: Int,
        currentItemCount: Int
    ) =
        if (!pendingItems.containsKey(idToCheck) && AppUtils.isMostlyVisible(dependentView)) {
            pendingItems[idToCheck] = item
            delay(300L)
            if (AppUtils.isMostlyVisible(dependentView)) {
                addItem(item, itemListener, interactionSource, option, currentItemCount)
            } else {
                // Frees the id so a later visible pass can retry. After a successful add, the id
                // stays in pendingItems.
                pendingItems.remove(idToCheck)
                null
            }
        } else {
            null
        }
