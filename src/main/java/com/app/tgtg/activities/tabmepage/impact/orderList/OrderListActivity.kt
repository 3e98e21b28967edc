/*
 * Lists the user's orders by month. onCreate inflates the binding, sets up back handling, gives
 * the RecyclerView a linear layout and the adapter, and observes orders, loading and error through
 * OrderListResultHandler kinds 0 to 2 before it calls loadOrders. When a launched order screen
 * returns, its result comes back through resultLauncher and changes one row in place, with no
 * reload of the list.
 */
package com.app.tgtg.activities.tabmepage.impact.orderList

import android.os.Bundle
import android.view.View
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.injection.ActivityInjectable
import app.activities.injection.ActivityInjector
import app.activities.injection.MonthOrdersAdapter
import app.activities.injection.OrderListActionSupplier
import app.activities.injection.OrderListResultHandler
import app.common.LoadingController
import app.databinding.OrderHistoryBinding
import app.feedback.reasons.ApiError2
import com.google.android.gms.internal.measurement.setSafeClickListener

/**
 * The order history (me page, impact): the user's orders month by month. An order opens the order
 * screen through [resultLauncher]; a rating given there updates its row.
 */
class OrderListActivity : ActivityInjector(0), ActivityInjectable {

    val viewModel: OrderListViewModel by viewModels()
    lateinit var binding: OrderHistoryBinding
    /**
     * The adapter starts empty; its rows arrive when orders is posted and handled by kind 0.
     */
    val adapter = MonthOrdersAdapter(this, ArrayList())

    /**
     * Gives the property's JVM getter a different name so that it does not clash with
     * getLoadingController() declared below.
     */
    @get:JvmName("getLoadingControllerValue")
    private val loadingController by lazy { OrderListActionSupplier(this, 1)() as LoadingController }

    /**
     * This is registered as a field initialiser, so registration happens before the activity
     * starts. A result with no data or no orderId is ignored, and the rating is applied only when
     * ORDER_RATING is present. For example, orderId "a1" with ORDER_RATING 4 calls
     * updateOrder("a1", rating = 4).
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        val orderId = data.getStringExtra("orderId") ?: return@registerForActivityResult
        if (data.hasExtra("ORDER_RATING")) adapter.updateOrder(orderId, rating = data.getIntExtra("ORDER_RATING", 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupContentLayout()

        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(28, this))
        // The back arrow goes through the dispatcher, so it takes the same path as the system back
        // handled by the callback above.
        binding.ivBack.setSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.orderList.layoutManager = LinearLayoutManager(this)
        binding.orderList.adapter = adapter

        viewModel.orders.observe(this, OrderListResultHandler(this, 0)::invoke)
        viewModel.loading.observe(this, OrderListResultHandler(this, 1)::invoke)
        // Unlike the other two streams, this one has its ValueHolder unwrapped directly with
        // it.value.
        viewModel.error.observe(this) { OrderListResultHandler(this, 2).invoke(it.value) }
        // Returns at once if a load is already running.
        viewModel.loadOrders()
    }

    fun getLoadingController(): LoadingController = loadingController

    fun hideLoading() = loadingController.dismissLoading()

    companion object {
        /** Shows the error view in place of the list. */
        @JvmStatic
        fun showError(activity: OrderListActivity, error: ApiError2) {
            // The loading overlay is dismissed before the list is swapped for the error view.
            activity.hideLoading()
            activity.binding.orderList.visibility = View.GONE
            activity.binding.errorView.visibility = View.VISIBLE
        }
    }
}
