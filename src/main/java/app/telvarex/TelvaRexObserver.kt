/*
 * Serves as the callback for three kinds of update on the money-saved screen, chosen by the id it
 * is built with: 0 receives the loaded response, 1 receives the loading flag, and any other id
 * receives an error. The success and error branches both dismiss the loading indicator and switch
 * the same four views between list mode and error mode.
 */
package app.telvarex

import androidx.core.view.isVisible
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.model.remote.user.response.TelvaRexResponse
import com.google.android.gms.internal.measurement.CoroutineUtils.formatPrice
import app.consent.state.AppSettings
import app.feedback.reasons.ApiError2
import kotlin.jvm.functions.Function1

class TelvaRexObserver(
    val activity: MoneySavedActivity,
    val id: Int
)  : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        when  (id) {
            CLICK_ID_MONEY_SAVED_LOADING -> {
                response as TelvaRexResponse
                activity.loadingController().dismissLoading()

                with (activity.binding) {
                    recyclerView.isVisible = true
                    errorView.isVisible = false
                    titleView.isVisible = true
                    actionButton.isVisible = true
                }

                val monthlyTelvaRex = response.telvaRexList
                // Throws if the response has no total, before anything is cached or shown; by then
                // the views above are already in list mode.
                val totalTelvaRex = response.telvaRexTotal!!

                // The total is written back into the stored user impact so it carries the latest
                // value.
                val userImpactResponse = AppSettings.getUserImpact()
                userImpactResponse.telvaRex = totalTelvaRex
                AppSettings.saveUserImpact(userImpactResponse)

                activity.binding.sortBinding.amountText.text = formatPrice(totalTelvaRex)

                // An empty month list leaves the adapter's previous items and selection unchanged;
                // otherwise month 0 is selected after the refresh.
                if (monthlyTelvaRex.isNotEmpty()) {
                    activity.adapter.items = monthlyTelvaRex
                    activity.adapter.notifyDataSetChanged()

                    activity.selectMonth(0)
                }
            }

            CLICK_ID_LOADING_VIEW -> {
                // A null value is ignored, leaving the indicator as it is.
                val isLoading = response as Boolean?
                if (isLoading != null) {
                    if (isLoading) activity.loadingController().show(activity.binding.root())
                    else activity.loadingController().dismissLoading()
                }
            }

            else -> {
                // Every id other than 0 and 1 expects an ApiError2 and throws on any other value.
                val error = response as ApiError2
                activity.loadingController().dismissLoading()

                with (activity.binding) {
                    recyclerView.isVisible = false
                    errorView.isVisible = true
                    titleView.isVisible = false
                    actionButton.isVisible = false
                }

                activity.binding.errorView.showError(error)
            }
        }
    }

    private companion object {
        const val CLICK_ID_MONEY_SAVED_LOADING = 0
        const val CLICK_ID_LOADING_VIEW = 1
    }
}
