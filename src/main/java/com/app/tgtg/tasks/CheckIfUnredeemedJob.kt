package com.app.tgtg.tasks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ApplicationComponent
import app.order.coroutines.OrderRepository
import com.app.tgtg.MainApplication
import kotlinx.coroutines.coroutineScope
import orders.updateReminder

/**
 * The check OrderRepository schedules for each active order at the end of its collection window:
 * an order still not redeemed then is marked unredeemed (orders/UnredeemedOrderCheckLambda.kt,
 * which logs any failure, so the work always completes).
 */
class CheckIfUnredeemedJob(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    val orderRepository: OrderRepository by lazy {
        ((applicationContext as MainApplication).appComponent as ApplicationComponent).logoutServiceProvider.get() as OrderRepository
    }

    override suspend fun doWork(): Result {
        val orderId = inputData.getString(ORDER_ID) ?: return Result.failure()
        coroutineScope(updateReminder(orderId))
        return Result.success()
    }

    companion object {
        /** The input: the id of the order to check. */
        const val ORDER_ID = "orderId"

        /** The unique work of one order's check. */
        fun workName(orderId: String) = "CheckIfUnredeemed$orderId"
    }
}
