/*
 * Produces a value for OrderActivity by id. Ids 0 and 2 to 7 build a view, module, loading
 * controller or app-update manager for the activity. Ids 1, 8, 9 and any other id run a side
 * effect through runAction and return Unit. runAction confirms, cancels or redeems the order, or
 * plays the confirmed-collection animation.
 */
package app.order.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.LoadingController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.order.state.OrderOverviewModule
import app.order.state.OrderRatingModuleView
import app.order.state.OrderReminderCardView
import app.order.state.OrderStatusView
import app.order.state.WhatsNextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.orderRoot
import com.app.tgtg.model.remote.Order
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderActivityFunction(val activity: OrderActivity, val id: Int) : () -> Any {
    /**
     * The return type is Any, so callers must cast the result to what their id yields.
     */
    override fun invoke(): Any {
        return when (id) {
            1 -> runAction()
            7 -> WhatsNextView(activity)
            6 -> OrderStatusView(activity)
            5 -> OrderRatingModuleView(activity)
            4 -> {
                OrderOverviewModule(
                    activity
                )
            }

            3 -> AppUpdateManagerFactory.create(activity)
            2 -> LoadingController(activity)
            8 -> runAction()
            0 -> OrderReminderCardView(activity)
            9 -> runAction()
            else -> runAction()
        }
    }

    /**
     * The final branch is reached only for ids outside 0 to 9, because invoke routes just 1, 8, 9
     * and unlisted ids here.
     */
    fun runAction() {
        when (id){
            // Redeeming starts only when orderState holds an Order, and it runs in viewModelScope,
            // so it is tied to the view model rather than the activity.
            9 -> {
                activity.viewModel.also { model ->
                    (model.orderState.value as Order?)?.let { order ->
                        model.viewModelScope.launch { redeemOrder(model, order) }
                    }
                }
            }
            8 -> {
                activity.viewModel.cancelOrder()
            }
            1-> {
                // The loading indicator is shown on the order root before confirmation starts.
                activity.analyticsHelper.show(activity.binding.orderRoot)
                activity.viewModel.confirmOrder()
            }
            else ->{
                (activity.binding.orderBottomSheet.lottieStatus as LottieAnimationView).visibility = View.GONE
                (activity.binding.orderBottomSheet.lottieConfirmed as LottieAnimationView).apply {
                    visibility = View.VISIBLE
                    setAnimation("order_collection_confirmed.json")
                    // Playback covers only the last 40% of the animation, from progress 0.6 to 1.
                    setMinAndMaxProgress(0.6f, 1f)
                    playAnimation()
                }
                // Only loyalty-eligible orders launch DelayedOrderRefresh, which runs on the main
                // dispatcher within the activity's lifecycle scope.
                if (activity.viewModel.isLoyaltyEligible()) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        DelayedOrderRefresh(activity)(this)
                    }
                }
            }
        }
    }
}
