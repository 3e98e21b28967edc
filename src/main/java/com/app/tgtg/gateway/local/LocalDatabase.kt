package com.app.tgtg.gateway.local

import androidx.room.RoomDatabase
import app.consent.state.OrderDao
import app.consent.state.OrderLocalSource

/**
 * The app's Room database ("receiptdb", built by app/di's SwitchingProvider id 19). Room
 * creates it as LocalDatabase_Impl, which holds the schema.
 */
abstract class LocalDatabase : RoomDatabase() {

    abstract fun orderDao(): OrderDao

    /** The impressions waiting to be posted (app.repository.ImpressionTracker). */
    abstract fun impressionDao(): OrderLocalSource

    // Of the orders table the DI graph asks for the DAO under these names too (the user's, the
    // order history's and the receipts' DAO).
    fun userDao(): OrderDao = orderDao()

    fun historyDao(): OrderDao = orderDao()

    fun receiptDao(): OrderDao = orderDao()
}
