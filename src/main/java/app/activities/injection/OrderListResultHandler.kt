/*
 * Handles results for the order list screen, with kind choosing what the argument must be: 0
 * expects a list of items to display, 1 a nullable Boolean that controls the loading indicator,
 * and any other kind an ApiError2 to show as an error.
 */
package app.activities.injection

import android.view.View
import app.paging.ui.ListItem
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import app.feedback.reasons.ApiError2
import app.feedback.reasons.FooterClickAction
import kotlin.jvm.internal.Lambda
import app.consent.state.AppSettings

class OrderListResultHandler(
    private val activity: OrderListActivity,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = result as MutableList<ListItem>
                with(activity) {
                    hideLoading()
                    // An empty list only hides loading; the adapter, the visibility and the count
                    // stay unchanged.
                    if (list.isNotEmpty()) {
                        adapter.addAll(list)
                        binding.orderList.visibility = View.VISIBLE
                        binding.errorView.visibility = View.GONE
                        binding.orderList.visibility = View.VISIBLE
                        // The count comes from the stored user impact, not from the size of the
                        // list.
                        binding.sortBy.countView.text =
                            AppSettings.getUserImpact().magicBagCount.toString()
                    }
                }
            }
            1 -> {
                val found = result as Boolean?
                if (found!!) {
                    if (activity.viewModel.pendingRequest == null) {
                        activity.getLoadingController().show(activity.binding.root)
                    } else {
                        activity.getLoadingController().dismissLoading()
                    }
                } else {
                    activity.getLoadingController().dismissLoading()
                }
            }
            else -> {
                val err = result as ApiError2
                // A FooterClickAction is replaced by a new one whose action is a kind-0
                // OrderListActionSupplier, which navigates to Discover.
                if (err is FooterClickAction) {
                    OrderListActivity.showError(activity,
                        FooterClickAction(
                            OrderListActionSupplier(
                                activity,
                                0
                            )
                        )
                    )
                } else {
                    OrderListActivity.showError(activity, err)
                }
            }
        }
    }
}
