package app.order.coroutines

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.api2.TgtgApi
import app.consent.state.OrderDao
import app.repository.UserRepository
import app.ui.TimeUtil
import com.app.tgtg.tasks.CheckIfUnredeemedJob
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.brief.BriefOrder
import app.api.ApiException2
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.RedeemState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tracking.EventTrackingManager

/**
 * The user's orders: the active ones, fetched from the server and kept in the local orders
 * table, and the brief orders the start-up sync sends, of which the rateable ones are offered
 * for rating.
 */
class OrderRepository(
    private val context: Context,
    private val orderDao: OrderDao,
    private val historyDao: OrderDao,
    val apiService: TgtgApi,
    private val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager
) {
    private val changedOrdersFlow = MutableStateFlow<List<Order>>(emptyList())
    val changedOrders: StateFlow<List<Order>> = changedOrdersFlow.asStateFlow()

    private val rateableOrdersFlow = MutableStateFlow<List<BriefOrder>>(emptyList())
    val rateableOrders: StateFlow<List<BriefOrder>> = rateableOrdersFlow.asStateFlow()

    var briefOrders: List<BriefOrder>? = null
        private set

    /**
     * Publishes the user's active orders. Without active orders the list is emptied; with them
     * the server's list replaces the local copies and is published.
     */
    suspend fun emitChangedOrders(hasActiveOrders: Boolean) {
        if (!hasActiveOrders) {
            changedOrdersFlow.value = emptyList()
            return
        }
        val orders = apiService.listActiveOrders(ListActiveOrdersRequest(userRepository.getUser().userId))
            .getOrNull()?.orders ?: return
        orders.forEach { orderDao.insert(it) }
        scheduleUnredeemedChecks(orders)
        changedOrdersFlow.value = orders
    }

    /**
     * Has each active order checked once its collection window is over (CheckIfUnredeemedJob,
     * unique work per order, replaced when the window changes).
     */
    private fun scheduleUnredeemedChecks(orders: List<Order>) {
        val workManager = WorkManager.getInstance(context)
        for (order in orders.filter { it.state == OrderState.ACTIVE }) {
            val orderId = order.orderId ?: continue
            val end = TimeUtil.parseUtcMillis(order.redeemInterval?.intervalEnd)
            val check = OneTimeWorkRequestBuilder<CheckIfUnredeemedJob>()
                .setInitialDelay(maxOf(0L, end - TimeUtil.serverTime()), TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(CheckIfUnredeemedJob.ORDER_ID to orderId))
                .build()
            workManager.enqueueUniqueWork(CheckIfUnredeemedJob.workName(orderId), ExistingWorkPolicy.REPLACE, check)
        }
    }

    /**
     * The check at the end of the collection window: the device's copy of an order that is still
     * active, so was not redeemed, becomes unredeemed and leaves the published active orders.
     */
    suspend fun markOrderUnredeemed(orderId: String) {
        val order = orderDao.getOrder(orderId) ?: return
        if (order.state != OrderState.ACTIVE) return
        order.state = OrderState.UNREDEEMED
        orderDao.update(order)
        changedOrdersFlow.value = changedOrdersFlow.value.filter { it.orderId != orderId }
    }

    /** The user's active orders from the server; none when it can't be reached. */
    suspend fun fetchCurrentOrders(): List<Order> =
        apiService.listActiveOrders(ListActiveOrdersRequest(userRepository.getUser().userId)).getOrNull()?.orders.orEmpty()

    /** The user's past orders from the server, or null when it can't be reached. */
    suspend fun fetchLatestOrders(): List<Order>? =
        apiService.listInactiveOrders(ListOrdersRequest(userRepository.getUser().userId)).getOrNull()?.orders

    /** Keeps the brief orders and publishes those the user can still rate. */
    fun publishRateableOrders(orders: List<BriefOrder>) {
        briefOrders = orders
        rateableOrdersFlow.value = orders.filter { it.briefRatingInfo?.isRateable == true }
    }

    /** The orders kept on the device. */
    suspend fun localOrders(): List<Order> = historyDao.getAll()

    /** Sends ratings and answers after the rating screen has closed. */
    private val sendScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The order from the server, kept in the local orders table. */
    suspend fun fetchAndCacheOrder(orderId: String): Result<Order> =
        apiService.getOrder(orderId).map { it.order }.onSuccess { orderDao.insert(it) }

    /**
     * The server's copy of the order when it differs from the one kept on the device (which it
     * then replaces); null when nothing changed or the server could not be reached.
     */
    suspend fun checkOrderChanges(orderId: String): Order? {
        val order = apiService.getOrder(orderId).getOrNull()?.order ?: return null
        if (order == orderDao.getOrder(orderId)) return null
        orderDao.insert(order)
        return order
    }

    /** The server's answer to the cancel request; null when the request failed. */
    suspend fun cancelOrder(orderId: String): CancelOrderState? =
        apiService.cancelOrder(orderId, CancelOrderRequest()).getOrNull()?.state

    /**
     * Redeems the order and gives the redeemed order; a refused redemption fails with the code
     * ORDER_NOT_REDEEMABLE.
     */
    suspend fun redeemOrder(orderId: String, displayRank: String?): Result<Order> {
        val state = apiService.redeemOrder(orderId, RedeemOrderRequest(displayRank))
            .getOrElse { return Result.failure(it) }.state
        if (state != RedeemState.SUCCESS) {
            return Result.failure(ApiException2("ORDER_NOT_REDEEMABLE", state?.name, null))
        }
        return fetchAndCacheOrder(orderId)
    }

    /** Tells the server the order was not collected and gives the updated order. */
    suspend fun markNotCollected(orderId: String): Result<Order> {
        apiService.markOrderNotCollected(orderId).onFailure { return Result.failure(it) }
        return fetchAndCacheOrder(orderId)
    }

    /** A charity order's pickup document link, as the server gives it. */
    suspend fun fetchOrderInfo(orderId: String): Result<CharityPickupDocumentResponse> = apiService.getCharityPickupDocument(orderId)

    /** Removes the device's copy of the order. */
    suspend fun deleteOrderById(orderId: String) {
        orderDao.getOrder(orderId)?.let { orderDao.delete(it) }
    }

    /** The user's orders, grouped by month, newest first. */
    suspend fun fetchMonthlyOrders(): Result<List<MonthlyOrders>> =
        apiService.listMonthlyOrders(ListOrdersRequest(userRepository.getUser().userId)).map { it.monthlyOrders }

    /**
     * Sends the rating, then whether the user would buy again when they answered; the sending
     * goes on after the rating screen has closed.
     */
    fun rateOrder(orderId: String, rating: OrderRatingItem, wouldBuyAgain: Boolean?) {
        sendScope.launch {
            apiService.rateOrder(orderId, rating).onSuccess {
                wouldBuyAgain?.let { apiService.sendWouldBuyAgain(orderId, WouldBuyAgainRequest(it)) }
            }
        }
    }
}
