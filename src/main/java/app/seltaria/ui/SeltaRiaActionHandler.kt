/*
 * Every mode other than 0 goes through runNavigation, and invoke then returns Unit instead of an
 * item. Those modes track the Ingredients event (3), press back (2), advance the coming-soon
 * survey state (1), or start checkout (anything else).
 */
package app.seltaria.ui

import analytics.AnalyticsInitializer
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import app.compose.lambdas.SaleUiState
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import tracking.EventParam
import tracking.TrackingAction

/** Actions of the flash sales item screen chosen by [mode]; mode 0 returns the item from the saved state. */
class SeltaRiaActionHandler(
  private val activity: SeltaRiaItemActivity,
  private val mode: Int,
) : () -> Any? {
  override operator fun invoke(): Any? {
    return when (mode) {
      // Yields null when nothing is stored under the "SeltaRiaItem" key.
      0 -> activity.viewModel.savedStateHandle.get<SeltaRiaItem>("SeltaRiaItem")
      else -> {
        runNavigation()
              }
    }
  }

  private fun runNavigation() {
    when (mode) {
      3 ->         {
        SeltaRiaItemActivity.trackSourceEvent(activity, ActivityAction.Ingredients)
      }
      2 ->         {
        activity.onBackPressed()
      }
      1 ->         {
        val pageState = activity.viewModel.mutableComingSoon
        // Steps forward by ordinal: 0 goes to Question, while 1 and 2 both go to Thanks, so
        // repeated calls settle on Thanks; any other ordinal is left unchanged.
        when (pageState.value.ordinal) {
          0 -> pageState.value = SaleUiState.Question
          1 -> pageState.value = SaleUiState.Thanks
          2 -> pageState.value = SaleUiState.Thanks
        }
      }
      else -> {
        // Reached for every mode above 3 or below 0; the purchase-start event is tracked even when
        // no checkout dialog follows.
        activity.viewModel.trackEvent(
            TrackingAction.CORE_PURCHASE_STARTED,
            mapOf(
              Pair(EventParam.ITEM_TYPE, "SAVE_NOW_ITEM"),
              Pair(EventParam.SOURCE, "SaveNowBucket")
            )
            )
        val item = activity.viewModel.savedStateHandle.get<SeltaRiaItem>("SeltaRiaItem")
        (item as? BasicItem)?.also {
          AnalyticsInitializer.newCheckoutDialog(
                  it,
                  "DISCOVER",
                  "adyencheckout://itemview.example",
                  "SaveNowBucket"
          )
          .show(
            activity.supportFragmentManager,
            "CHECKOUT"
          )
        }
      }
    }
  }
}
