package com.app.tgtg.gateway.local

import androidx.room.RoomDatabase
import app.consent.state.OrderDao

/**
 * The app's Room database ("receiptdb", built by app/di's SwitchingProvider id 19). Room
 * creates it as LocalDatabase_Impl, which holds the schema.
 */
abstract class LocalDatabase : RoomDatabase() {

    abstract fun orderDao(): OrderDao

    // The database keeps one table, the orders; the DI graph asks for its DAO under these names
    // too (the user's, the order history's and the receipts' DAO).
    fun userDao(): OrderDao = orderDao()

    fun historyDao(): OrderDao = orderDao()

    fun receiptDao(): OrderDao = orderDao()
}
