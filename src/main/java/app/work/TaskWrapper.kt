package app.work

import analytics.BucketImpression
import analytics.ImpressionContextType
import android.os.Binder
import android.os.Process
import android.util.Log
import androidx.core.os.OperationCanceledException
import com.app.tgtg.model.remote.brief.BriefOrder
import com.google.android.gms.common.internal.Preconditions
import config.ConfigState
import converters.StateConverters
import crash.ReportSender
import crash.Scheduler
import cursors.CursorColumns
import app.consent.state.BioDataDao
import app.consent.state.BriefOrderDao
import app.consent.state.OrderDao
import app.consent.state.OrderLocalSource
import files.FileCleaner
import files.ReportFileStore
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import jobs.WorkData
import maps.CompactMap
import measurement.AppInfo
import measurement.ConsentSettings
import measurement.ConsentType
import measurement.ManagerHolder
import measurement.UploadManager
import queries.QueryUtil
import records.BioDataRecord
import storage.RoomSqlQuery
import support.CallbackAdapter
import app.data.ServiceBridge
import support.WorkInfoRow
import support.WorkSpecStore
import tasks.AsyncResult
import tasks.AsyncResults
import tasks.ResultSource

/**
 * Runs one of several database, measurement or crash report jobs, chosen by [kind].
 */
public class TaskWrapper(
    @JvmField public val source: Any?,
    @JvmField public val kind: Int,
    @JvmField public var argument: Any?
) : Callable<Any?> {
    public constructor(action: ContactUsTopicAction) : this(action, 0, null)

    /**
     * Dispatches on kind; every branch casts source and argument to the types that kind expects,
     * so a mismatched pairing fails with ClassCastException at the first cast.
     */
    override fun call(): Any? {
        when (kind) {
            1 -> return loadRows()
            0 -> {
                // Marking the task as invoked comes before any work so that a cancel arriving
                // during the load can tell the body has already started.
                val task = source as ContactUsTopicAction
                task.taskInvoked.set(true)
                var result: Any? = null
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    val worker = source as ContactUsTopicAction
                    argument as Array<Void?>
                    try {
                        // A cancel during the load is expected and swallowed only when the
                        // cancelled flag is already set; any other OperationCanceledException is
                        // rethrown as a real failure.
                        result = worker.loader.loadInBackground()
                    } catch (e1: OperationCanceledException) {
                        if (!worker.cancelled.get()) {
                            throw e1
                        }
                    }
                    // Releases pending Binder references held by this pooled thread before it goes
                    // back to the executor.
                    Binder.flushPendingCommands()
                } catch (e1: Throwable) {
                    // On any failure the task is flagged cancelled and the partial or null result
                    // is still posted before the exception propagates, so listeners always receive
                    // exactly one postResult.
                    try {
                        (source as ContactUsTopicAction).cancelled.set(true)
                        throw e1
                    } finally {
                        task.postResult(result)
                    }
                }
                // On success postResult runs here and not in the catch path, so it is reached once
                // whichever way the body ends.
                task.postResult(result)
                return result
            }
            2 -> return runTransaction()
            3 -> return runTransaction()
            4 -> {
                // Single-value query: returns the first column of the first row, or null when
                // there are no rows or the value is SQL NULL.
                val cursor = QueryUtil.query((source as BioDataDao).database, argument as RoomSqlQuery, false)
                return try {
                    if (cursor.moveToFirst() && !(cursor.isNull(0))) cursor.getString(0) else null
                } finally {
                    // Both the cursor and the query are released whether or not reading throws;
                    // the query must not be used again afterwards.
                    cursor.close()
                    (argument as RoomSqlQuery).release()
                }
            }
            5 -> return runTransaction()
            6 -> return runTransaction()
            7 -> return runTransaction()
            8 -> return loadRows()
            9 -> return runTransaction()
            10 -> return runTransaction()
            11 -> {
                val holder = source as ManagerHolder
                // The lookup must run on the manager's worker thread and only after the database
                // is initialised; both checks come before any read.
                holder.manager.ensureWorkerThread()
                val database = holder.manager.database
                UploadManager.checkInitialized(database)
                return database.loadForApp(argument as String?)
            }
            12 -> {
                val manager = source as UploadManager
                val appId = (argument as AppInfo).appId
                Preconditions.checkNotNull(appId)
                val consentSettings = manager.getConsentSettings(appId)
                val analyticsStorage = ConsentType.ANALYTICS_STORAGE
                // The instance id is returned only when analytics storage is granted both by the
                // stored settings and by the consent string carried in AppInfo; a denial on either
                // side yields null.
                return if (consentSettings.isGranted(analyticsStorage) &&
                    ConsentSettings.parse(100, (argument as AppInfo).consent).isGranted(analyticsStorage)
                ) {
                    manager.getAppRecord(argument as AppInfo).getAppInstanceId()
                } else {
                    manager.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
            13 -> {
                execute()
                return null
            }
            14 -> return handleCrashReports()
            15 -> {
                execute()
                return null
            }
            else -> return handleCrashReports()
        }
    }

    /**
     * Kind 13 runs the supplied Runnable directly; all other kinds hand the String argument, which
     * may be null, to the Scheduler session runner.
     */
    public fun execute() {
        when (kind) {
            13 -> (argument as Runnable).run()
            else -> Scheduler.runForSession(source as Scheduler, argument as String?)
        }
    }

    /**
     * Loads every row of a query into a list. Kind 1 builds WorkInfoRow objects inside a
     * transaction; other kinds build BucketImpression objects without one.
     */
    public fun loadRows(): ArrayList<Any?> {
        when (kind) {
            1 -> {
                val store = source as WorkSpecStore
                val database = store.database
                // The main query and the follow-up tag and progress lookups share one transaction,
                // so they all see the same database state.
                database.beginTransaction()
                try {
                    val cursor = QueryUtil.query(store.database, argument as RoomSqlQuery, true)
                    try {
                        val tagsById = CompactMap<String, ArrayList<String>>()
                        val progressById = CompactMap<String, ArrayList<WorkData>>()
                        // First pass collects each distinct id in column 0 so tags and progress
                        // can be fetched in bulk rather than once per row; duplicates are created
                        // only once.
                        while (cursor.moveToNext()) {
                            val tagKey = cursor.getString(0)
                            if (tagsById[tagKey] == null) {
                                tagsById.put(tagKey, ArrayList())
                            }
                            val progressKey = cursor.getString(0)
                            if (progressById[progressKey] == null) {
                                progressById.put(progressKey, ArrayList())
                            }
                        }
                        // Rewinds to before the first row so the second pass sees every row again.
                        cursor.moveToPosition(-1)
                        store.fetchTags(tagsById)
                        store.fetchProgress(progressById)
                        val rows = ArrayList<Any?>(cursor.count)
                        while (cursor.moveToNext()) {
                            val id = if (cursor.isNull(0)) null else cursor.getString(0)
                            val state = StateConverters.intToState(cursor.getInt(1))
                            val output = WorkData.fromBytes(if (cursor.isNull(2)) null else cursor.getBlob(2))
                            val runAttempt = cursor.getInt(3)
                            val generation = cursor.getInt(4)
                            // An id with no tags or progress gets a fresh empty list, never null.
                            val tags = tagsById[cursor.getString(0)] ?: ArrayList()
                            val progress = progressById[cursor.getString(0)] ?: ArrayList()
                            rows.add(WorkInfoRow(id, state, output, runAttempt, generation, tags, progress))
                        }
                        // The transaction is committed only after every row is read; an exception
                        // skips this line, so endTransaction rolls back.
                        store.database.setTransactionSuccessful()
                        return rows
                    } finally {
                        cursor.close()
                    }
                } finally {
                    // The query is not released here; kind 1 releases it in finalize.
                    database.endTransaction()
                }
            }
            else -> {
                val localSource = source as OrderLocalSource
                val cursor = QueryUtil.query(localSource.database, argument as RoomSqlQuery, false)
                return try {
                    // Columns are found by name once, before the loop, so the row loop does not
                    // depend on column order.
                    val sessionIdIndex = CursorColumns.columnIndex(cursor, "sessionId")
                    val timeStampUtcIndex = CursorColumns.columnIndex(cursor, "timeStampUtc")
                    val timeStampLocalIndex = CursorColumns.columnIndex(cursor, "timeStampLocal")
                    val itemIdIndex = CursorColumns.columnIndex(cursor, "itemId")
                    val contextTypeIndex = CursorColumns.columnIndex(cursor, "contextType")
                    val itemStockIndex = CursorColumns.columnIndex(cursor, "itemStock")
                    val discoverBucketIdIndex = CursorColumns.columnIndex(cursor, "discoverBucketId")
                    val horizontalPositionIndex = CursorColumns.columnIndex(cursor, "itemPositionHorizontal")
                    val verticalPositionIndex = CursorColumns.columnIndex(cursor, "itemPositionVertical")
                    val coverPictureIdIndex = CursorColumns.columnIndex(cursor, "coverPictureId")
                    val logoPictureIdIndex = CursorColumns.columnIndex(cursor, "logoPictureId")
                    val deeplinkIdIndex = CursorColumns.columnIndex(cursor, "deeplinkId")
                    val platformIndex = CursorColumns.columnIndex(cursor, "platform")
                    val versionIndex = CursorColumns.columnIndex(cursor, "version")
                    val storeNameIndex = CursorColumns.columnIndex(cursor, "storeName")
                    val idIndex = CursorColumns.columnIndex(cursor, "id")
                    val arrayList = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        val sessionId = if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex)
                        val timeStampUtc = if (cursor.isNull(timeStampUtcIndex)) null else cursor.getString(timeStampUtcIndex)
                        val timeStampLocal = if (cursor.isNull(timeStampLocalIndex)) null else cursor.getString(timeStampLocalIndex)
                        val itemId = if (cursor.isNull(itemIdIndex)) null else cursor.getString(itemIdIndex)
                        val contextTypeName = if (cursor.isNull(contextTypeIndex)) null else cursor.getString(contextTypeIndex)
                        // Unknown names fall back to DISCOVER; a missing value is an error.
                        val contextType = contextTypeName?.let { typeName ->
                            ImpressionContextType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) }
                                ?: ImpressionContextType.DISCOVER
                        } ?: throw IllegalStateException("Expected non-null com.app.tgtg.services.analytics.ImpressionContextType, but it was null.")
                        // itemStock is read without a null check, so a NULL value comes back as 0.
                        val itemStock = cursor.getInt(itemStockIndex)
                        val discoverBucketId = if (cursor.isNull(discoverBucketIdIndex)) null else cursor.getString(discoverBucketIdIndex)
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
                                // The row id is set after construction, since it is not a
                                // constructor parameter.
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
        }
    }

    /**
     * Each kind runs one write inside its own transaction; setTransactionSuccessful is reached
     * only when the write returns normally, so a throw rolls the write back.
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
                // The acquired statement must go back to its holder; release happens in the
                // finally below, after the transaction ends.
                val statement = statementHolder.acquire()
                val key = argument as String?
                if (key == null) {
                    // A null key is bound as SQL NULL rather than as a string, so it matches only
                    // rows where that comparison holds under SQL NULL rules.
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, key)
                }
                val database = dao.database
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    (source as BioDataDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    statementHolder.release(statement)
                }
            }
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
            9 -> {
                val dao = source as OrderDao
                val database = dao.database
                database.beginTransaction()
                try {
                    (source as OrderDao).orderUpdater.updateAll(argument as List<Any?>)
                    (source as OrderDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // This branch covers every kind not listed above, but in practice only kind 10
                // reaches it through call.
                val dao = source as OrderDao
                val statementHolder = dao.orderDeleteStatement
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
                    statementHolder.release(statement)
                }
            }
        }
    }

    // Object.finalize() does nothing, so only kind 1 has cleanup to do.
    @Throws(Throwable::class)
    public fun finalize() {
        when (kind) {
            1 -> (argument as RoomSqlQuery).release()
            else -> {}
        }
    }

    /**
     * Kind 14 either deletes or sends cached crash reports depending on the Boolean argument;
     * every other kind passes the config state to ReportSender.
     */
    public fun handleCrashReports(): AsyncResult? {
        when (kind) {
            14 -> {
                val result: AsyncResult?
                if (!(argument as Boolean)) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val bridge = source as ServiceBridge
                    val controller = bridge.controller as Scheduler
                    val filter = Scheduler.reportFileFilter
                    // listFiles may return null for a missing directory, and that null is passed
                    // to asList as is.
                    for (file in ReportFileStore.asList((controller.fileStore.rootDir as File).listFiles(filter))) {
                        file.delete()
                    }
                    val reportStore = (bridge.controller as Scheduler).sessionReporter.persistence.reportStore
                    FileCleaner.deleteAll(ReportFileStore.asList((reportStore.reportsDir as File).listFiles()))
                    FileCleaner.deleteAll(ReportFileStore.asList((reportStore.priorityReportsDir as File).listFiles()))
                    FileCleaner.deleteAll(ReportFileStore.asList((reportStore.nativeReportsDir as File).listFiles()))
                    (bridge.controller as Scheduler).unsentReportsResult.complete(null)
                    result = AsyncResults.completed(null)
                } else {
                    // Log level 3 is DEBUG and 2 above is VERBOSE, matching the Log.d and Log.v
                    // calls they guard.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val approved = argument as Boolean
                    val bridge = source as ServiceBridge
                    val gate = (bridge.controller as Scheduler).dataCollectionGate
                    // approved is always true on this path, because this branch is only entered
                    // when the argument is true.
                    if (!approved) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (gate.approvalResult as ResultSource).complete(null)
                    val executor = (bridge.controller as Scheduler).worker.executor as Executor
                    // Sending continues on the scheduler's own executor once the bridge task
                    // finishes, and the chained result is returned without waiting for it.
                    result = (bridge.task as AsyncResult).continueOn(executor, CallbackAdapter(this, executor, 19))
                }
                return result
            }
            else -> return ReportSender.send(source as ReportSender, argument as ConfigState?)
        }
    }
}
