package app.order.coroutines

import android.content.Context
import app.api2.TgtgApi
import app.consent.state.OrderDao
import app.repository.UserRepository
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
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
        changedOrdersFlow.value = orders
    }

    /** Keeps the brief orders and publishes those the user can still rate. */
    fun publishRateableOrders(orders: List<BriefOrder>) {
        briefOrders = orders
        rateableOrdersFlow.value = orders.filter { it.briefRatingInfo?.isRateable == true }
    }

    /** The orders kept on the device. */
    suspend fun localOrders(): List<Order> = historyDao.getAll()
}
