package app.consent.state

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.EntityWriteAdapter
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.brief.BriefItemInfo
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.brief.BriefOrderChangeState
import com.app.tgtg.model.remote.brief.BriefPaymentState
import com.app.tgtg.model.remote.brief.BriefRatingInfo
import com.app.tgtg.model.remote.brief.BriefRefundOrCancelInfo
import com.app.tgtg.model.remote.brief.BriefStoreInfo
import com.app.tgtg.model.remote.brief.CancellingUserType
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderState
import java.util.concurrent.Callable

/**
 * The DAO of the brief orders table (the short orders the auto refund keeps up to date), in the
 * shape Room generates: app.work.TaskWrapper runs its writes (kind 5 [orderWriter], kind 6
 * [briefOrderUpdater]) inside the database's transactions, on [dispatcher].
 */
class BriefOrderDao(database: LocalDatabase) {

    @JvmField val database: RoomDatabase = database

    /** The database whose query executor runs this DAO's suspend work. */
    @JvmField val dispatcher: RoomDatabase = database

    /** Updates the row with the order's orderId; the columns are bound as app.data.EntityWriteAdapter kind 1 binds them. */
    @JvmField val briefOrderUpdater = EntityWriteAdapter(this, database, 1)

    /** Writes whole orders, replacing rows with the same orderId (?19 is the orderId, as in the update). */
    @JvmField val orderWriter = OrderWriter(database)

    inner class OrderWriter(database: RoomDatabase) : EntityInsertionAdapter<Any?>(database) {
        /** Writes every order of the list (app.work.TaskWrapper kind 5). */
        fun insertAll(orders: List<Any?>) = insert(orders)

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `BriefOrder` (`userId`,`orderId`,`orderState`,`orderType`,`lastUpdatedAtUtc`,`changeState`,`isRateable`,`overallRating`,`storeId`,`storeDisplayName`,`itemId`,`itemName`,`briefPaymentState`,`cancellingUserType`,`cancelledOrRefundedAtUtc`,`expectedBankProcessingDays`,`intervalStart`,`intervalEnd`) VALUES (?1,?19,?3,?4,?5,?6,?7,?8,?9,?10,?11,?12,?13,?14,?15,?16,?17,?18)"

        override fun bind(statement: SupportSQLiteStatement, entity: Any?) =
            briefOrderUpdater.bind(statement, entity)
    }

    // Enums are stored under their names.
    fun orderTypeToString(value: OrderType): String = value.name

    fun changeStateToString(value: BriefOrderChangeState): String = value.name

    fun paymentStateToString(value: BriefPaymentState): String = value.name

    fun cancellingUserTypeToString(value: CancellingUserType): String = value.name

    /**
     * The stored brief order with this id, or null.
     */
    suspend fun fetchOrder(orderId: String?): BriefOrder? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `BriefOrder` WHERE `orderId` = ?", 1)
        if (orderId == null) query.bindNull(1) else query.bindString(1, orderId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                if (cursor.moveToFirst()) readOrder(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    private fun readOrder(cursor: Cursor): BriefOrder {
        fun text(column: String): String? = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun number(column: String): Int? = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
        return BriefOrder(
            userId = text("userId"),
            orderId = text("orderId"),
            orderState = text("orderState")?.let { OrderState.valueOf(it) },
            orderType = text("orderType")?.let { OrderType.valueOf(it) },
            briefRatingInfo = BriefRatingInfo(number("isRateable")?.let { it != 0 }, number("overallRating")),
            briefStoreInfo = BriefStoreInfo(text("storeId"), text("storeDisplayName")),
            briefItemInfo = BriefItemInfo(text("itemId"), text("itemName")),
            briefRefundOrCancelInfo = BriefRefundOrCancelInfo(
                text("briefPaymentState")?.let { BriefPaymentState.valueOf(it) },
                text("cancellingUserType")?.let { CancellingUserType.valueOf(it) },
                text("cancelledOrRefundedAtUtc"),
                number("expectedBankProcessingDays")
            ),
            timeInterval = PickupInterval(text("intervalStart"), text("intervalEnd")),
            lastUpdatedAtUtc = text("lastUpdatedAtUtc"),
            changeState = text("changeState")?.let { BriefOrderChangeState.valueOf(it) }
        )
    }
}
