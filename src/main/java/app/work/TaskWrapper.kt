/*
 * Runs one database job chosen by kind, and is a Callable so it can be handed to an executor. Kind
 * 4 reads a single nullable string, kind 8 turns every row of a query into BucketImpression
 * objects, and every other kind is a write that runTransaction wraps in a database transaction.
 * source must be the DAO or local source that the kind casts to, and argument the matching query,
 * record, list or key; a mismatch fails with a ClassCastException. Both read paths close the
 * cursor and release the query before returning, so the query must not be used again afterwards.
 */
package app.work

import tracking.BucketImpression
import tracking.ImpressionContextType
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.app.tgtg.model.remote.brief.BriefOrder
import app.consent.state.BioDataDao
import app.consent.state.BriefOrderDao
import app.consent.state.OrderDao
import app.consent.state.OrderLocalSource
import java.util.concurrent.Callable
import records.BioDataRecord

/**
 * Runs one of several database jobs of the app's DAOs, chosen by [kind]. Kinds 0, 1 and 11
 * upward were library jobs merged into this class (the AndroidX loader's background task,
 * WorkManager's work-info query, Firebase Analytics' app-instance-id lookups, and Crashlytics'
 * session and cached-report tasks), which those libraries keep.
 */
public class TaskWrapper(
    @JvmField public val source: Any?,
    @JvmField public val kind: Int,
    @JvmField public var argument: Any?
) : Callable<Any?> {

    /**
     * Write kinds return runTransaction's Unit, so the caller gets no row count back; kind 4
     * yields a String or null and kind 8 an ArrayList. Any kind not matched here, such as 0, 1, 10
     * or higher, reaches the else branch, and runTransaction then treats it as a delete by key
     * through OrderDao.
     */
    override fun call(): Any? {
        when (kind) {
            2 -> return runTransaction()
            3 -> return runTransaction()
            4 -> {
                // argument must be a RoomSQLiteQuery already bound by the caller; the cursor runs
                // against the BioDataDao's database with no transaction.
                val cursor = query((source as BioDataDao).database, argument as RoomSqlQuery, false, null)
                return try {
                    // Only column 0 of the first row is read, so an empty result and a SQL NULL
                    // both give null.
                    if (cursor.moveToFirst() && !(cursor.isNull(0))) cursor.getString(0) else null
                } finally {
                    // The finally block closes the cursor and releases the query even if reading
                    // throws.
                    cursor.close()
                    (argument as RoomSqlQuery).release()
                }
            }
            5 -> return runTransaction()
            6 -> return runTransaction()
            7 -> return runTransaction()
            8 -> return loadRows()
            9 -> return runTransaction()
            else -> return runTransaction()
        }
    }

    /**
     * Loads every row of a query into a list of BucketImpression objects (kind 8), without a
     * transaction.
     */
    public fun loadRows(): ArrayList<Any?> {
        // Kind 8 is the only caller; the rows come from the same OrderLocalSource database that
        // kind 7 inserts into.
        val localSource = source as OrderLocalSource
        val cursor = query(localSource.database, argument as RoomSqlQuery, false, null)
        return try {
            // All column indices are looked up once before the loop; if any named column is
            // missing from the result, the lookup throws before any row is read.
            val sessionIdIndex = getColumnIndexOrThrow(cursor, "sessionId")
            val timeStampUtcIndex = getColumnIndexOrThrow(cursor, "timeStampUtc")
            val timeStampLocalIndex = getColumnIndexOrThrow(cursor, "timeStampLocal")
            val itemIdIndex = getColumnIndexOrThrow(cursor, "itemId")
            val contextTypeIndex = getColumnIndexOrThrow(cursor, "contextType")
            val itemStockIndex = getColumnIndexOrThrow(cursor, "itemStock")
            val discoverBucketIdIndex = getColumnIndexOrThrow(cursor, "discoverBucketId")
            val horizontalPositionIndex = getColumnIndexOrThrow(cursor, "itemPositionHorizontal")
            val verticalPositionIndex = getColumnIndexOrThrow(cursor, "itemPositionVertical")
            val coverPictureIdIndex = getColumnIndexOrThrow(cursor, "coverPictureId")
            val logoPictureIdIndex = getColumnIndexOrThrow(cursor, "logoPictureId")
            val deeplinkIdIndex = getColumnIndexOrThrow(cursor, "deeplinkId")
            val platformIndex = getColumnIndexOrThrow(cursor, "platform")
            val versionIndex = getColumnIndexOrThrow(cursor, "version")
            val storeNameIndex = getColumnIndexOrThrow(cursor, "storeName")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            // The capacity matches the cursor's row count, so the list does not need to grow while
            // rows are added.
            val arrayList = ArrayList<Any?>(cursor.count)
            // The cursor starts before the first row, so moveToNext visits each row once; an empty
            // result returns an empty list.
            while (cursor.moveToNext()) {
                val sessionId = if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex)
                val timeStampUtc = if (cursor.isNull(timeStampUtcIndex)) null else cursor.getString(timeStampUtcIndex)
                val timeStampLocal = if (cursor.isNull(timeStampLocalIndex)) null else cursor.getString(timeStampLocalIndex)
                val itemId = if (cursor.isNull(itemIdIndex)) null else cursor.getString(itemIdIndex)
                // A context type stored as "discover" matches DISCOVER because the name comparison
                // ignores case.
                val contextTypeName = if (cursor.isNull(contextTypeIndex)) null else cursor.getString(contextTypeIndex)
                // Unknown names fall back to DISCOVER; a missing value is an error.
                val contextType = contextTypeName?.let { typeName ->
                    ImpressionContextType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) }
                        ?: ImpressionContextType.DISCOVER
                } ?: throw IllegalStateException("Expected non-null com.app.tgtg.services.analytics.ImpressionContextType, but it was null.")
                // itemStock is read with no null check, unlike the nullable columns around it, and
                // goes to the constructor as a plain Int.
                val itemStock = cursor.getInt(itemStockIndex)
                val discoverBucketId = if (cursor.isNull(discoverBucketIdIndex)) null else cursor.getString(discoverBucketIdIndex)
                // The positions are boxed so that a SQL NULL stays null and is not read as
                // position 0.
                val horizontalPosition = if (cursor.isNull(horizontalPositionIndex)) null else Integer.valueOf(cursor.getInt(horizontalPositionIndex))
                val verticalPosition = if (cursor.isNull(verticalPositionIndex)) null else Integer.valueOf(cursor.getInt(verticalPositionIndex))
                val coverPictureId = if (cursor.isNull(coverPictureIdIndex)) null else cursor.getString(coverPictureIdIndex)
                val logoPictureId = if (cursor.isNull(logoPictureIdIndex)) null else cursor.getString(logoPictureIdIndex)
                val deeplinkId = if (cursor.isNull(deeplinkIdIndex)) null else cursor.getString(deeplinkIdIndex)
                val platform = if (cursor.isNull(platformIndex)) null else cursor.getString(platformIndex)
                val version = if (cursor.isNull(versionIndex)) null else cursor.getString(versionIndex)
                val storeName = if (cursor.isNull(storeNameIndex)) null else cursor.getString(storeNameIndex)
                val bucketImpression =
                    BucketImpression(sessionId, timeStampUtc, timeStampLocal, itemId, contextType, itemStock, discoverBucketId, horizontalPosition, verticalPosition, coverPictureId, logoPictureId, deeplinkId, platform, version, storeName).apply {
                        // id is not a constructor parameter, so it is set on the new object from
                        // the id column.
                        id = cursor.getLong(idIndex)
                    }
                arrayList.add(bucketImpression)
            }
            arrayList
        } finally {
            cursor.close()
            (argument as RoomSqlQuery).release()
        }
    }

    /**
     * Every branch begins a transaction, does one write, marks it successful, then ends it in
     * finally; if the write throws, the success mark is skipped and endTransaction rolls the write
     * back.
     */
    public fun runTransaction(): Unit {
        when (kind) {
            2 -> {
                val dao = source as BioDataDao
                val database = dao.database
                database.beginTransaction()
                try {
                    (source as BioDataDao).updateTracker.insert(argument as BioDataRecord)
                    (source as BioDataDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            3 -> {
                val dao = source as BioDataDao
                val statementHolder = dao.deleteStatement
                // The statement is borrowed from the holder and handed back in finally after the
                // transaction ends, so it is returned even when the delete fails.
                val statement = statementHolder.acquire()
                val key = argument as String?
                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, key)
                }
                val database = dao.database
                database.beginTransaction()
                try {
                    // The number of affected rows is discarded, so deleting a key with no matching
                    // row does not count as a failure.
                    statement.executeUpdateDelete()
                    (source as BioDataDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    statementHolder.release(statement)
                }
            }
            // Kind 5 inserts the whole list in one transaction, so a failure partway through rolls
            // back the earlier inserts too.
            5 -> {
                val dao = source as BriefOrderDao
                val database = dao.database
                database.beginTransaction()
                try {
                    (source as BriefOrderDao).orderWriter.insertAll(argument as List<Any?>)
                    (source as BriefOrderDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            // Kind 6 updates one BriefOrder through the DAO's updater.
            6 -> {
                val dao = source as BriefOrderDao
                val database = dao.database
                database.beginTransaction()
                try {
                    (source as BriefOrderDao).briefOrderUpdater.update(argument as BriefOrder)
                    (source as BriefOrderDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            // Kind 7 inserts a single BucketImpression, the row type that loadRows reads back.
            7 -> {
                val localSource = source as OrderLocalSource
                val database = localSource.database
                database.beginTransaction()
                try {
                    (source as OrderLocalSource).orderStateWriter.insert(argument as BucketImpression)
                    (source as OrderLocalSource).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            // Kind 9 passes the whole list to the OrderDao's update adapter in one transaction.
            9 -> {
                val dao = source as OrderDao
                val database = dao.database
                database.beginTransaction()
                try {
                    (source as OrderDao).orderUpdateAdapter.handleMultiple(argument as List<Any>)
                    (source as OrderDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // This branch follows the kind 3 delete step for step, but uses the OrderDao's
                // delete statement and database.
                val dao = source as OrderDao
                val statementHolder = dao.deleteStatement
                val statement = statementHolder.acquire()
                val key = argument as String?
                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, key)
                }
                val database = dao.database
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    (source as OrderDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    // The holder gets the statement back only after endTransaction, so it is not
                    // returned while the transaction is still open.
                    statementHolder.release(statement)
                }
            }
        }
    }
}
