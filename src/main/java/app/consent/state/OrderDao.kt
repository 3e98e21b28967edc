/*
 * Keeps the app's orders in Room's `orders` table. Each write runs through CoroutinesRoom.execute
 * inside a transaction, with an OrderWriteTask that gets this DAO and a kind number. Each read
 * acquires a RoomSQLiteQuery, binds its argument and hands it, with a cancellation signal, to an
 * OrderCursorTask, whose kind decides the result's shape. The adapters, statements and converters
 * are public fields. The companion's static accessors expose the database and the converters to
 * code that holds only a DAO.
 */
package app.consent.state

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.ui.editaddress.UserAddressType
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType

/**
 * The DAO of the local orders table, in the shape Room generates: its statements and adapters
 * are fields the generated tasks (OrderWriteTask, OrderCursorTask) run inside the database's
 * transactions.
 */
class OrderDao(database: LocalDatabase) {

    @JvmField val database: RoomDatabase = database
    /**
     * One converter instance serves the write adapters and the companion's readers, so both
     * directions map enums by the same names.
     */
    @JvmField val converters = OrderConverter()
    /**
     * The delete and update adapters are the same class, told apart only by this kind number, 0 or
     * 1, which the adapter itself reads.
     */
    @JvmField val orderDeleteAdapter = OrderWriteAdapter(converters, database, 0)
    @JvmField val orderUpdateAdapter = OrderWriteAdapter(converters, database, 1)

    /**
     * Writes a whole order, replacing the row with the same orderId. The values are bound as the
     * update binds them: ?1 to ?82 are the columns, ?83 the orderId.
     */
    @JvmField val orderInsertAdapter = object : EntityInsertionAdapter<Order>(database) {
        // The orderId column, fifteenth in the list, takes ?83 rather than ?15, so the update
        // adapter's binding fits this statement unchanged.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `orders` (`cancelUntil`,`confirmationEmail`,`foodHandlingInstruction`,`buffetHandlingInstruction`,`canUserSupplyPackaging`,`packagingOption`,`isRated`,`canBeRated`,`itemCollectionInfo`,`itemId`,`itemName`,`storeTimeZone`,`quantity`,`overallRating`,`orderId`,`state`,`storeBranch`,`storeId`,`storeName`,`timeOfPurchase`,`isBuffet`,`canShowBestBeforeExplainer`,`orderType`,`pickupWindowChanged`,`paymentMethodDisplayName`,`cancelledOrRefundedAtUtc`,`supportReqCreatedAtUtc`,`expectedBankDays`,`paymentState`,`cancellingEntity`,`isSupportAvailable`,`isExcludedFromExpenseRating`,`needsSync`,`hasCollectionTimeChanged`,`hasCollectionStateChanged`,`hasDynamicPrice`,`cover_currentUrl`,`cover_pictureId`,`logo_currentUrl`,`logo_pictureId`,`pickup_intervalStart`,`pickup_intervalEnd`,`information`,`streetAddress`,`city`,`county`,`postalCode`,`stateOrProvince`,`isoCode`,`countryName`,`latitude`,`longitude`,`currency`,`decimals`,`minorUnits`,`total_price_currency`,`total_price_decimals`,`total_price_minorUnits`,`redeem_intervalStart`,`redeem_intervalEnd`,`store_logo_currentUrl`,`store_logo_pictureId`,`additional_order_details_charityItemDescription`,`additional_order_details_manifestUrl`,`additional_order_details_nameOfRedeemer`,`additional_order_details_pickupDocumentHasBeenGenerated`,`additional_order_details_redeemedAt`,`additional_order_details_trackAndTraceUrls`,`additional_order_details__user_address_name`,`additional_order_details__user_address_email`,`additional_order_details__user_address_phoneCountryCode`,`additional_order_details__user_address_phone`,`additional_order_details__user_address_address1`,`additional_order_details__user_address_address2`,`additional_order_details__user_address_city`,`additional_order_details__user_address_state`,`additional_order_details__user_address_postalCode`,`additional_order_details__user_address_country`,`additional_order_details__user_address_streetName`,`additional_order_details__user_address_houseNumber`,`additional_order_details__user_address_houseNumberAddition`,`additional_order_details__user_address_userAddressType`) VALUES (?1,?2,?3,?4,?5,?6,?7,?8,?9,?10,?11,?12,?13,?14,?83,?16,?17,?18,?19,?20,?21,?22,?23,?24,?25,?26,?27,?28,?29,?30,?31,?32,?33,?34,?35,?36,?37,?38,?39,?40,?41,?42,?43,?44,?45,?46,?47,?48,?49,?50,?51,?52,?53,?54,?55,?56,?57,?58,?59,?60,?61,?62,?63,?64,?65,?66,?67,?68,?69,?70,?71,?72,?73,?74,?75,?76,?77,?78,?79,?80,?81,?82)"

        // Column order is kept in one place, the update adapter: a column added there must appear
        // in this query under the same index.
        override fun bind(statement: SupportSQLiteStatement, entity: Order) =
            orderUpdateAdapter.bindOrder(statement, entity)
    }

    /**
     * Four statements, chosen by kind 0 to 3; their SQL is kept in OrderUpdateQuery.
     */
    @JvmField val updateStateStatement = OrderUpdateQuery(database, 0)
    @JvmField val needsSyncStatement = OrderUpdateQuery(database, 1)
    @JvmField val deleteStatement = OrderUpdateQuery(database, 2)
    @JvmField val clearStatement = OrderUpdateQuery(database, 3)

    /**
     * The true argument runs the task in a transaction, so a write that throws is rolled back.
     * Insert, update and delete differ only in the kind given to OrderWriteTask: 1, 0 and 2.
     */
    suspend fun insert(order: Order) {
        CoroutinesRoom.execute(database, true, OrderWriteTask(this, order, 1))
    }

    suspend fun update(order: Order) {
        CoroutinesRoom.execute(database, true, OrderWriteTask(this, order, 0))
    }

    suspend fun delete(order: Order) {
        CoroutinesRoom.execute(database, true, OrderWriteTask(this, order, 2))
    }

    /**
     * Reads pass false and run outside a transaction; the cancellation signal lets a cancelled
     * coroutine stop the query. The cast expects kind 0 to yield a list.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Order> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM orders", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
            OrderCursorTask(this, query, 0)) as List<Order>
    }

    /**
     * The stored order with this id, or null.
     */
    suspend fun getOrder(orderId: String): Order? {
        // The query has one argument slot; bindString fills it at index 1, since SQLite counts
        // bind indexes from 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE orderId = ?", 1)
        query.bindString(1, orderId)
        // The cast expects kind 2 to yield a single order, or null when no row matches.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
            OrderCursorTask(this, query, 2)) as Order?
    }

    /**
     * toOrderType reads an unknown name as UNKNOWN and null as null; toUserAddressType gives null
     * for both.
     */
    companion object {
        @JvmStatic
        fun getDatabase(dao: OrderDao): RoomDatabase = dao.database

        @JvmStatic
        fun toOrderType(dao: OrderDao, value: String?): OrderType? = dao.converters.toOrderType(value)

        @JvmStatic
        fun toUserAddressType(dao: OrderDao, value: String?): UserAddressType? =
            dao.converters.toUserAddressType(value)
    }
}
