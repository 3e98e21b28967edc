/*
 * Moves the month carousel one step from the clicked card's position: id 0 goes to position - 1
 * and any other id goes to position + 1. Each branch scrolls the activity's list and selects that
 * month only when the target index exists.
 */
package app.telvarex

import android.view.View
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity

class TelvaRexStepListener(
    val adapter: TelvaRexAdapter,
    val position: Int,
    val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(id) {
            CLICK_ID_BACK -> {
                // The adapter's callback is assumed to be the MoneySavedActivity that owns this
                // list; anything else throws here.
                val clickCallback = adapter.clickCallback as MoneySavedActivity

                if (position > 0) {
                    if(clickCallback.adapter.items.size > position - 1){
                        // Scroll to item
                        clickCallback.binding.recyclerView.smoothScrollToPosition(position - 1)
                        // Display the month
                        clickCallback.selectMonth(position - 1)
                    }
                }



            }
            else -> {
                val clickCallback = adapter.clickCallback as MoneySavedActivity

                // For position 2 in a three-item list, 3 > 3 fails and nothing happens.
                if(clickCallback.adapter.items.size > position + 1 ) {
                    // Scroll to item
                    clickCallback.binding.recyclerView.smoothScrollToPosition(position + 1)
                    // Display the month
                    clickCallback.selectMonth(position + 1)
                }
            }
        }
    }

    private companion object {
        const val CLICK_ID_BACK = 0
    }
}
