package app.data

import access.Accessor
import analytics.AppService
import analytics.EventListener
import analytics.UploadManager
import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ViewLookup
import bytes.ByteOptions
import bytes.ByteSequence
import bytes.DataBuffer
import checks.Checks
import com.app.tgtg.R
import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.b_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.common.internal.Preconditions
import concurrent.ConcurrentFactory
import dispatch.DispatchRunnable
import events.AnalyticsEventReceiver
import fonts.CallbackRunnable
import fonts.FontResult
import json.EscapeTable
import listeners.VectorMutationListener
import messaging.MessagingExecutors
import messaging.MessengerClient
import objects.DefaultFactory
import objects.ObjectFactory
import queues.QueueFactory
import requests.BucketRequestFactory
import rules.EventContext
import scheduling.Scheduler
import selection.BucketSelection
import sets.SetFactory
import storage.Database
import tasks.ResultCallback
import tasks.TaskResult
import tasks.UploadCallback
import typefaces.FontCallback
import typeinfo.TypeRef
import types.TypeUtils
import uploads.NotificationHandle
import uploads.UploadHandle
import app.lambdas.DataValue
import vectors.MutableVector
import app.work.TaskWrapper
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.ParameterizedType
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.TreeMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import kotlin.jvm.internal.Intrinsics

/**
 * One holder class serving many unrelated roles; kind selects the role, and primary/secondary hold
 * that role's two objects, so every method casts them to the types its kind stores.
 */
class ServiceBridge : UploadCallback, u_2, EventListener, ResultCallback {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 9, 14 and 16 get default contents here; every other kind starts with both
        // fields null until a constructor or caller fills them.
        when (kind) {
            9 -> {
                primary = ""
                secondary = ArrayList<Any>()
            }
            14 -> {
                primary = TreeMap<Any, Any>()
                secondary = TreeMap<Any, Any>()
            }
            16 -> {
                primary = Rect()
                secondary = Rect()
            }
        }
    }

    /**
     * The two three-argument constructors differ only in parameter order; both run the
     * kind-specific defaults first and then overwrite both fields.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(secondary: Any?, primary: Any?, kind: Int) : this(kind) {
        this.secondary = secondary
        this.primary = primary
    }

    constructor(vector: MutableVector, onVectorMutated: VectorMutationListener) : this(2) {
        primary = vector
        secondary = onVectorMutated
    }

    constructor(debuggingOptions: ServiceBridge?, value: DataValue) : this(1) {
        primary = debuggingOptions
        secondary = value
    }

    constructor(context: Context) : this(12) {
        Preconditions.checkNotNull(context)
        val resources = context.resources
        primary = resources
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(uploadManager: UploadHandle?, nificationID: NotificationHandle?) : this(11) {
        secondary = uploadManager
        primary = nificationID
    }

    /**
     * Here the second argument doubles as the kind, so 4 yields an identity-based set of tracked
     * objects and any other value yields a Bucket wrapping the same database.
     */
    constructor(db: Database?, upgradeOp: Int) : this(upgradeOp) {
        if (upgradeOp != 4) {
            primary = db
            secondary = Bucket(this, db, 3)
            return
        }
        Intrinsics.checkNotNullParameter(db, "database")
        primary = db
        // Identity semantics mean two equal but distinct objects are tracked separately, and
        // hashCode/equals overrides are ignored.
        val newSetFromMap: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        secondary = newSetFromMap
    }

    constructor(comparator: Map<*, *>?) : this(21) {
        secondary = Accessor.instance
        primary = comparator
    }

    /**
     * Runs on the worker thread after an upload finishes; every path, success or failure, clears
     * the uploading flag in the finally block so the next upload can start.
     */
    public override fun onUploadResponse(
        eventName: String?,
        statusCode: Int,
        response: Throwable?,
        body: ByteArray?,
        params: Map<String, MutableList<String>>?
    ) {
        val d = secondary as UploadManager
        d.scheduler().checkOnWorkerThread()
        d.checkInitialized()
        try {
            val bodyBytes = body ?: ByteArray(0)
            val ids = d.pendingRowIds
            Preconditions.checkNotNull(ids)
            // The pending ids are taken and cleared before any outcome is handled, so a later
            // upload cannot see this batch's ids.
            d.pendingRowIds = null
            var code = statusCode
            // Only 200 and 204 with no error count as success; any other code, or a success code
            // carrying a Throwable, falls through to the retry path.
            if (code == 200 || code == 204) {
                if (code == 204) {
                    code = 204
                }
                if (response == null) {
                    try {
                        d.clock()
                        d.uploadState.lastUploadTime.set(System.currentTimeMillis())
                        d.uploadState.lastFailedUploadTime.set(0L)
                        d.updateUploadSchedule()
                        d.logger().verbose.log("Successful upload. Got network response. code, size", Integer.valueOf(code), Integer.valueOf(bodyBytes.size))
                        val db = d.queueStore
                        UploadManager.checkComponent(db)
                        // All deletions share one transaction, so a delete failure that is
                        // rethrown rolls back every deletion in this batch and the bundles stay
                        // queued.
                        db.beginTransaction()
                        try {
                            for (rowId in ids as ArrayList<Long>) {
                                try {
                                    val db2 = d.queueStore
                                    UploadManager.checkComponent(db2)
                                    db2.checkOnWorkerThread()
                                    db2.checkInitialized()
                                    val database: SQLiteDatabase = db2.writableDatabase()
                                    try {
                                        val deletedRows = database.delete(
                                            "queue",
                                            "rowid=?",
                                            arrayOf(rowId.toString())
                                        )
                                        // Exactly one row must go per id; zero means the row is
                                        // already gone and is treated as an error unless the id
                                        // was being retried.
                                        if (deletedRows != 1) {
                                            throw SQLiteException("Deleted fewer rows from queue than expected")
                                        }
                                    } catch (deleteError: SQLiteException) {
                                        val logger = (db2.service as AppService).logger
                                        AppService.requireInitialized(logger)
                                        logger.error.log(deleteError, "Failed to delete a bundle in a queue table")
                                        throw deleteError
                                    }
                                } catch (e: SQLiteException) {
                                    // Rows that are being retried may already be gone
                                    val list = d.retriedRowIds
                                    // A failed delete is tolerated only for ids in the retried
                                    // list, since those rows may have been removed by an earlier
                                    // attempt.
                                    if (list == null || !list.contains(rowId)) {
                                        throw e
                                    }
                                }
                            }
                            val db3 = d.queueStore
                            UploadManager.checkComponent(db3)
                            db3.setTransactionSuccessful()
                        } finally {
                            val db4 = d.queueStore
                            UploadManager.checkComponent(db4)
                            db4.endTransaction()
                        }
                        d.retriedRowIds = null
                        val configuration = d.runtimeConfig
                        UploadManager.checkComponent(configuration)
                        // Keeps uploading while the config is active and bundles remain; otherwise
                        // clears the scheduled time so the schedule is recomputed from scratch.
                        if (configuration.isActive() && d.hasQueuedBundles()) {
                            d.uploadQueued()
                        } else {
                            d.scheduledUploadTime = -1L
                            d.updateUploadSchedule()
                        }
                        d.uploadDisabledTime = 0L
                        return
                    } catch (e2: SQLiteException) {
                        d.logger().error.log(e2, "Database error while trying to delete uploaded bundles")
                        d.clock()
                        // A database error while deleting records the current elapsed time as the
                        // moment uploads were disabled, instead of scheduling a retry.
                        d.uploadDisabledTime = SystemClock.elapsedRealtime()
                        d.logger().verbose.log(d.uploadDisabledTime, "Disable upload, time")
                        return
                    }
                }
            }
            d.logger().verbose.log("Network upload failed. Will retry later. code, error", Integer.valueOf(code), response)
            d.clock()
            d.uploadState.lastFailedUploadTime.set(System.currentTimeMillis())
            // 503 and 429 also set the backoff time, on top of the failure time set for every
            // failed upload.
            if (code == 503 || code == 429) {
                d.clock()
                d.uploadState.backoffTime.set(System.currentTimeMillis())
            }
            val db5 = d.queueStore
            UploadManager.checkComponent(db5)
            // Failed ids are marked for retry, which is what later lets the success path tolerate
            // their rows already being missing.
            db5.markForRetry(ids)
            d.updateUploadSchedule()
        } finally {
            d.uploading = false
            d.finishUpload()
        }
    }

    /**
     * Defines the name held in secondary in a new child scope and marks it read-only there,
     * leaving the parent scope unchanged.
     */
    override fun d(value: n_2): Scope {
        val child = (primary as Scope).createChild()
        val name = secondary as String
        child.define(name, value)
        (child.readOnly as MutableMap<Any?, Any?>).put(name, java.lang.Boolean.TRUE)
        return child
    }

    public override fun publishValue(manager: Any?): TaskResult {
        val enabled = manager as Boolean?
        val scheduler = secondary as Scheduler
        val task = TaskWrapper(this, 14, enabled)
        return scheduler.worker.submit(task)
    }

    /**
     * Looks for a creator in this order: a no-argument constructor, then a default implementation
     * chosen by collection or map interface, then FallbackFactory.
     */
    fun getConstructor(typeRef: TypeRef): ObjectFactory {
        val type = typeRef.type
        // Both the declared type and its raw type are checked against the instance-creator map
        // before any reflection runs.
        Checks.verify((primary as Map<*, *>)[type])
        val instanceCreators = primary as Map<*, *>
        val rawType = typeRef.rawType
        Checks.verify(instanceCreators[rawType])
        var factory: ObjectFactory? = null
        var constructorFactory: ConstructorFactory? = null
        try {
            val declaredConstructor = rawType.getDeclaredConstructor()
            if (!declaredConstructor.isAccessible) {
                (secondary as Accessor).makeAccessible(declaredConstructor)
            }
            constructorFactory = ConstructorFactory(this, declaredConstructor, 0)
        } catch (e: NoSuchMethodException) {
        }
        if (constructorFactory != null) {
            return constructorFactory
        }
        if (Collection::class.java.isAssignableFrom(rawType)) {
            // Order matters: subinterfaces such as SortedSet and ConcurrentNavigableMap must be
            // tested before their broader parents, or the broader branch would match first.
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                factory = ConcurrentFactory(1)
            } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                factory = TypeBoundFactory(this, type, 21)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                factory = SetFactory(1)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                factory = QueueFactory(1)
            } else {
                factory = DefaultFactory(1)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                factory = ConcurrentFactory(2)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                factory = ConcurrentFactory(0)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                factory = SetFactory(0)
            } else {
                // Maps with non-String keys get a different default implementation
                var stringKeys = true
                // A raw, non-parameterized Map has no key type to inspect, so it is treated as
                // String-keyed.
                if (type is ParameterizedType) {
                    val keyType = type.actualTypeArguments[0]
                    val canonicalKeyType = TypeUtils.canonicalize(keyType)
                    val keyRawType = TypeUtils.getRawType(canonicalKeyType)
                    canonicalKeyType.hashCode()
                    stringKeys = String::class.java.isAssignableFrom(keyRawType)
                }
                factory = if (stringKeys) DefaultFactory(0) else QueueFactory(0)
            }
        }
        return factory ?: FallbackFactory(this, rawType, type)
    }

    fun getStringResource(k: String): String? {
        val resourceId = (primary as Resources).getIdentifier(k, "string", secondary as String)
        // getIdentifier returns 0 when no string with that name exists in the package, and this
        // maps that to null.
        return if (resourceId == 0) null else (primary as Resources).getString(resourceId)
    }

    fun onAnalyticsMessage(i: Int, bundle: Bundle) {
        val message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, bundle)
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val string = bundle.getString("name")
        if (string != null) {
            // A message without a params bundle still reaches the receiver, with an empty bundle.
            val params = (bundle.getBundle("params") ?: Bundle())
            val listener: AnalyticsEventReceiver?
            if ("clx" == params.getString("_o")) {
                listener = primary as AnalyticsEventReceiver?
            } else {
                listener = secondary as AnalyticsEventReceiver?
            }
            listener?.onEvent(params, string)
        }
    }

    fun dispatchEvent(result: FontResult) {
        val resultCode = result.resultCode
        // Result code 0 means a typeface was loaded; any other code is forwarded to the callback
        // as a failure, and both are posted to the handler's thread.
        if (resultCode == 0) {
            val callback = primary as FontCallback
            (secondary as Handler).post(CallbackRunnable(0, this, callback, result.typeface))
        } else {
            val callback = primary as FontCallback
            (secondary as Handler).post(DispatchRunnable(this, callback, resultCode, 5, 0))
        }
    }

    public override fun unwrapMessage(m: TaskResult): Any? {
        val client = primary as MessengerClient
        val extras = secondary as Bundle
        var result: Any? = m
        if (m.isSuccessful()) {
            val bundle = m.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(extras).continueWith(MessagingExecutors.directExecutor, q_2.p)
            }
        }
        return result
    }

    fun unlock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun applyExtensions(eventsList: Scope, excludedEvents: EventContext) {
        val contextWrapper = f5_2(excludedEvents)
        // Primary-map extensions run in key order, and the event is restored from a clone unless
        // the extension reports a hint other than 2.
        for (index in (primary as TreeMap<*, *>).keys) {
            val before = (excludedEvents.event as b_2).clone()
            val result = ((primary as TreeMap<*, *>)[index] as m_2).d(eventsList, Collections.singletonList(contextWrapper))
            val hint = if (result is g_2) BucketSelection.toIntValue(result.a()) else -1
            // Restore the event when the extension did not keep its changes
            if (hint == 2 || hint == -1) {
                excludedEvents.event = before
            }
        }
        // Secondary-map extensions run afterward and never restore the event, so their changes
        // always stay.
        for (index in (secondary as TreeMap<*, *>).keys) {
            val result = ((secondary as TreeMap<*, *>)[index] as m_2).d(eventsList, Collections.singletonList(contextWrapper))
            if (result is g_2) {
                BucketSelection.toIntValue(result.a())
            }
        }
    }

    companion object {
        @JvmStatic
        fun bind(root: View): ServiceBridge {
            val id = R.id.tvGender
            val view = ViewLookup.findChild(root, id) as TextView?
            if (view == null) {
                val name = root.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Throws if the tvGender view is absent, so a returned binding always holds a non-null
            // TextView.
            return ServiceBridge(root as ConstraintLayout, 7, view)
        }

        @JvmStatic
        fun acquireFileLock(context: Context): ServiceBridge? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                val randomAccessFile = RandomAccessFile(file, "rw")
                fileChannel = randomAccessFile.channel
                // lock() blocks until the file lock is free, including against other processes
                // sharing this file.
                fileLock = fileChannel.lock()
                return ServiceBridge(fileChannel, 20, fileLock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: java.lang.Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // Reached only on failure; releases whatever was acquired before the error, and null
            // is returned so callers must handle a missing lock.
            try {
                fileLock?.release()
            } catch (ignored: IOException) {
            }
            try {
                fileChannel?.close()
            } catch (ignored: IOException) {
            }
            return null
        }

        // Encodes every string as a quoted, escaped JSON literal
        @JvmStatic
        fun quoteStrings(vararg strings: String): ServiceBridge {
            try {
                val encoded = arrayOfNulls<ByteSequence>(strings.size)
                val buffer = DataBuffer()
                for (i in strings.indices) {
                    val value = strings[i]
                    val table = EscapeTable.replacementChars
                    // 34 is the double-quote character, written before and after each string.
                    buffer.writeByte(34)
                    val length = value.length
                    var start = 0
                    for (index in 0 until length) {
                        val char = value[index]
                        // ASCII characters use the escape table, where a null entry means no
                        // escaping; U+2028 and U+2029 are always escaped, since JSON allows them
                        // raw but JavaScript source does not.
                        val replacement = if (char.code < 128) {
                            table[char.code]
                        } else if (char == '\u2028') {
                            "\\u2028"
                        } else if (char != '\u2029') {
                            null
                        } else {
                            "\\u2029"
                        } ?: continue
                        // Unescaped runs are copied in one call rather than char by char; for
                        // example, in a"b the a is flushed before the escaped quote is written.
                        if (start < index) {
                            buffer.writeSubstring(start, index, value)
                        }
                        buffer.writeString(replacement)
                        start = index + 1
                    }
                    if (start < length) {
                        buffer.writeSubstring(start, length, value)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    encoded[i] = buffer.readByteString()
                }
                // The input array is cloned so later changes by the caller do not alter the stored
                // strings.
                val copy = strings.clone()
                ByteOptions.marker
                return ServiceBridge(copy, 5, BucketRequestFactory.optionsOf(encoded))
            } catch (e: IOException) {
                // The buffer is in memory, so an IOException is not expected here and is turned
                // into an AssertionError.
                throw AssertionError(e)
            }
        }
    }

    override fun toString(): String {
        // Kind 21 shows the wrapped map's contents; every other kind uses the default Object
        // description.
        if (kind == 21) {
            return (primary as Map<*, *>).toString()
        }
        return super.toString()
    }
}
