package app.dispatch2

import android.app.job.JobParameters
import android.content.ContentValues
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import analytics.AnalyticsEngine
import analytics.AnalyticsEvent
import analytics.AnalyticsRuntime
import analytics.AppInfo
import analytics.ConditionalProperty
import analytics.ConsentType
import analytics.EventParams
import analytics.JobCallback
import analytics.Logger
import analytics.ProtoHelper
import analytics.QueuedTask
import analytics.ReferrerReporter
import analytics.ServiceClient
import analytics.ServiceHandler
import analytics.UserProperty

import assets.AppConfig
import assets.AssetPackController
import assets.PackNotifier

import behavior.HeaderScrollBehavior

import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.internal.measurement.b_2
import com.google.android.gms.internal.measurement.e0_2
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.j2_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.measurement.zzd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.assetpacks.zzbn

import app.data.IncludedLayouts
import common.TypefaceCallback
import common.WorkId

import androidx.core.util.Consumer as ResultConsumer

import crash.CrashReport

import app.databinding.ItemViewBinding

import dates.DateParser

import evaluation.EvaluationState

import events.EventNames

import fonts.Dispatcher

import futures.ResultFuture

import ipc.BinderProxy

import itemview.BuyButtonClickListener
import itemview.OrderInfoClickListener

import layout.LayoutApplier

import lifecycle.LifecycleFragmentImpl
import lifecycle.SupportLifecycleFragmentImpl

import mapping.NameMapper

import providers.Providers

import referrer.ReferrerRequest

import reports.ReportQueue

import tasks.ResultHolder

import viewutil.ViewAnimations

import work.ExecutionListener
import work.StartToken
import work.WorkManagerHelper

import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * A single Runnable whose behaviour is chosen by kind; owner, payload and extra are cast to
 * different types per kind, so a mismatched constructor call fails with ClassCastException only
 * when run() reaches that branch.
 */
class TaskRunnable(
    @JvmField var kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Runnable {

    /**
     * Argument order is rearranged: measurement becomes kind, current becomes owner, view becomes
     * payload and prototype becomes extra.
     */
    constructor(view: Any?, prototype: Any?, current: Any?, measurement: Int) : this(measurement, current, view, prototype)

    /**
     * Fixes kind to 21, which falls through every branch in run() to the final else and so runs
     * delayReportUpload.
     */
    constructor(model: ReportQueue, report: CrashReport, task: ResultHolder) : this(21, model, report, task)

    /**
     * Delay report upload in the current thread.
     * */
    private fun delayReportUpload() {
        val queue = owner as ReportQueue
        val report = payload as CrashReport
        queue.sendReport(report, extra as ResultHolder)
        (queue.counters.attempts as AtomicInteger).set(0)
        // Milliseconds between sends at the configured rate; a ratePerMinute of 4 gives 15000.0
        // ms, and a rate of zero gives Infinity, which the 3.6E06 cap below reduces to one hour.
        val interval = 60000.0 / queue.ratePerMinute
        val exponent = queue.backoffExponent().toDouble()
        // Exponential backoff capped at 3.6E06 ms, one hour; with base 2, exponent 3 and interval
        // 15000 the delay is 8 * 15000 = 120000 ms.
        val delay = Math.min(3.6E06, Math.pow(queue.backoffBase.toDouble(), exponent) * interval)
        val message = "Delay for: " + String.format(
            Locale.US,
            "%.2f", delay / 1000.0
        ) + " s for report: " + report.reportId
        // Priority 3 is Log.DEBUG, so the message is emitted only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
        try {
            // Blocks the calling thread for the whole delay; an interrupt ends the wait early and
            // is swallowed without restoring the interrupt flag.
            Thread.sleep(delay.toLong())
        } catch (ignored: InterruptedException) {
        }
    }

    private fun sendDefaultParams() {
        val appInfo = payload
        val client = owner as ServiceClient
        val service = client.service
        // Without a bound service the parameters are dropped after logging; there is no retry
        // here.
        if (service == null) {
            val logger = (client.runtime as AnalyticsRuntime).logger
            AnalyticsRuntime.requireActive(logger)
            logger.error.log("Failed to send default event parameters to service")
            return
        }
        try {
            Preconditions.checkNotNull(appInfo as AppInfo)
            service.setDefaultEventParameters(extra as Bundle?, appInfo)
        } catch (remoteException: RemoteException) {
            val logger = (client.runtime as AnalyticsRuntime).logger
            AnalyticsRuntime.requireActive(logger)
            logger.error.logArg(remoteException, "Failed to send default event parameters to service")
        }
    }

    private fun finishJob() {
        val appConfig = payload as AppConfig
        val logger = extra as Logger
        val job = owner as JobParameters
        logger.verbose.log("AppMeasurementJobService processed last upload request.")
        (appConfig.jobCallback as JobCallback).onJobDone(job)
    }

    private fun continueFling() {
        val ablView = extra as View?
        if (ablView == null) {
            return
        }
        val f = owner as HeaderScrollBehavior
        val scroller = f.scroller
        if (scroller == null) {
            return
        }
        // computeScrollOffset returns true while the fling is still moving, so each frame applies
        // one offset and reposts this same runnable until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            f.setHeaderOffset(payload as CoordinatorLayout, ablView, f.scroller.currY) //apply scroll
            ViewAnimations.postOnAnimation(ablView, this) //repeat executions
        } else {
            val coordinatorLayout = payload as CoordinatorLayout
            val behavior = owner as AppBarLayout.BaseBehavior<AppBarLayout>
            val ablLayout = ablView as AppBarLayout

            behavior.D(coordinatorLayout, ablLayout)
            if (ablLayout.m) {
                ablLayout.e(ablLayout.f(AppBarLayout.BaseBehavior.A(coordinatorLayout)))
            }
        }

    }

    private fun applyLayout() {
        (owner as LayoutApplier).applyTo(payload as View, extra as FrameLayout)
    }

    private fun notifyReady() {
        val controller = payload as AssetPackController
        val result = extra as Bundle
        val callbacks = owner as zzbn
        val store = controller.stateStore
        // Listeners are notified only when the state store reports true for this result bundle.
        if (store.execute(j3_2(store, 16, result)) as Boolean) {
            controller.mainHandler.post(QueuedTask(controller, 11, callbacks))
            (((controller.notifierProvider as Providers).get()) as PackNotifier).notifyListeners()
        }
    }

    override fun run() {
        // Kind 0 returns early; every other kind goes through the chain below, where any kind not
        // matched by 1 to 20 runs delayReportUpload.
        if (kind == 0) {
            val dispatcher = payload as Dispatcher
            val callback = dispatcher.callback as TypefaceCallback?
            callback?.onTypefaceLoaded(extra as Typeface?)
            return
        }
        if (kind == 1) {
            (payload as ResultConsumer<Any?>).accept(extra)
        } else if (kind == 2) {
            var result: Any? = null
            // A failing Callable is swallowed and null is delivered to the consumer, so consumers
            // cannot tell a failure from a null result.
            try {
                result = (payload as Callable<Any?>).call()
            } catch (ignored: Exception) {
            }
            val consumer = extra as ResultConsumer<Any?>
            (owner as Handler).post(TaskRunnable(1, this, consumer, result))

        } else if (kind == 3) {
            // If the future is interrupted or fails, the listener is still told the work
            // succeeded, because true stays as the default.
            var result = true
            try {
                result = (owner as ResultFuture<*>).get() as Boolean
            } catch (ignored: InterruptedException) {
            } catch (ignored: ExecutionException) {
            }
            (payload as ExecutionListener).onExecuted(extra as WorkId, result)
        } else if (kind == 4) {
            (payload as WorkManagerHelper).processor.startWork(extra as StartToken, owner as IncludedLayouts)
        } else if (kind == 5) {
            val activity: ItemViewActivity =
                payload as ItemViewActivity
            // Stays 0 when the item or its blocked-until time is missing, so the countdown timer
            // starts with no remaining time.
            var millisUntilFinished = 0L
            if (activity.viewModel().isReservationBlocked()) {
                val item = activity.viewModel().item.currentValue() as Item?
                if (item != null) {
                    val reservationBlockedUntil = item.reservationBlockedUntil
                    if (reservationBlockedUntil != null) {
                        // Remaining block time in milliseconds; it is negative if the
                        // blocked-until time has already passed.
                        millisUntilFinished =
                            DateParser.toEpochMillis(reservationBlockedUntil) - System.currentTimeMillis()
                    }
                }
                val timer =
                    OrderInfoClickListener(millisUntilFinished, activity, 0)
                timer.start()
                // The button is disabled and its listener removed while the reservation is
                // blocked; the other branch enables it again and reattaches the buy listener.
                activity.binding.actionButton.isEnabled = false
                activity.binding.actionButton.setOnClickListener(null)
            } else {
                activity.binding.actionButton.isEnabled = true
                activity.binding.actionButton.setOnClickListener(
                    BuyButtonClickListener(
                        activity,
                        1
                    )
                )
                val buyButtonText: String = activity.getString(R.string.item_view_main_buy_button)
                activity.binding.actionButton.text = buyButtonText
            }
            val v = extra as ItemViewBinding
            v.headerLayout.startAnimation(owner as TranslateAnimation)
        } else if (kind == 6) {
            val fragment = owner as LifecycleFragmentImpl
            // Replays lifecycle callbacks up to the fragment's current state, in order: the
            // state-restore call above 0, then one call each at 2, 3 and 4, so a callback added
            // late catches up with the states it missed.
            if (fragment.state > 0) {
                (payload as LifecycleCallback).d(if (fragment.savedState != null) fragment.savedState!!.getBundle(extra as String) else null)
            }
            if (fragment.state >= 2) {
                (payload as LifecycleCallback).g()
            }
            if (fragment.state >= 3) {
                (payload as LifecycleCallback).e()
            }
            if (fragment.state >= 4) {
                (payload as LifecycleCallback).h()
            }
        } else if (kind == 7) {
            val fragment = owner as SupportLifecycleFragmentImpl
            if (fragment.state > 0) {
                (payload as LifecycleCallback).d(if (fragment.savedState != null) fragment.savedState!!.getBundle(extra as String) else null)
            }
            if (fragment.state >= 2) {
                (payload as LifecycleCallback).g()
            }
            if (fragment.state >= 3) {
                (payload as LifecycleCallback).e()
            }
            if (fragment.state >= 4) {
                (payload as LifecycleCallback).h()
            }
        } else if (kind == 8) {
            // This branch always ends in IllegalStateException, even after the transaction
            // succeeds, so the caller must expect the throw.
            val request = owner as ReferrerRequest
            val reporter = request.reporter as ReferrerReporter
            val packageName = request.packageName as String
            val service = payload as a0_2
            val runtime = reporter.runtime
            val scheduler = runtime.scheduler
            AnalyticsRuntime.requireActive(scheduler)
            // The binder call must run on the worker thread, which this check enforces.
            scheduler.checkOnWorkerThread()
            val b = Bundle()
            b.putString("package_name", packageName)
            try {
                val proxy: BinderProxy = service as y_2
                val data = proxy.obtainData()
                x_2.c(data, b)
                val reply = proxy.transact(data, 1)
                val bundle2 = x_2.a(reply, Bundle.CREATOR) as Bundle?
                reply.recycle()
                if (bundle2 == null) {
                    val logger = runtime.logger
                    AnalyticsRuntime.requireActive(logger)
                    logger.error.log("Install Referrer Service returned a null response")
                }
            } catch (e: Exception) {
                val logger = runtime.logger
                AnalyticsRuntime.requireActive(logger)
                logger.error.logArg(e.message, "Exception occurred while retrieving the Install Referrer")
            }
            val scheduler2 = runtime.scheduler
            AnalyticsRuntime.requireActive(scheduler2)
            scheduler2.checkOnWorkerThread()
            // Thrown on every path, including after a caught exception or a null response.
            throw IllegalStateException("Unexpected call on client side")
        } else if (kind == 9) {
            val handler = payload as ServiceHandler
            val appId = extra as String
            val initialParams = owner as Bundle?
            val database = handler.engine.database
            AnalyticsEngine.checkComponent(database)
            database.verifyWorkerThread()
            database.verifyInitialized()
            val runtime = database.runtime as AnalyticsRuntime
            Preconditions.checkNotEmpty(appId)
            Preconditions.checkNotEmpty("dep")
            TextUtils.isEmpty("")
            val params: EventParams
            // Null or empty parameters are stored as an empty parameter set, which still replaces
            // any earlier row for this app.
            if (initialParams != null && !initialParams.isEmpty) {
                val bundle = Bundle(initialParams)
                val it = bundle.keySet().iterator()
                while (it.hasNext()) {
                    val key = it.next()
                    if (key == null) {
                        val logger = runtime.logger
                        AnalyticsRuntime.requireActive(logger)
                        logger.error.log("Param name can't be null")
                        // Removing through the iterator is how a key is dropped while iterating
                        // keySet without a ConcurrentModificationException.
                        it.remove()
                        continue
                    }
                    val utils = runtime.utils
                    AnalyticsRuntime.requireInitialized(utils)
                    // A value that cannot be normalized comes back null and its key is removed
                    // with a warning rather than stored.
                    val value = utils.normalizeValue(bundle.get(key), key)
                    if (value == null) {
                        val logger = runtime.logger
                        AnalyticsRuntime.requireActive(logger)
                        val paramName = runtime.names.paramName(key)
                        logger.warning.logArg(paramName, "Param value can't be null")
                        it.remove()
                        continue
                    }
                    val utils2 = runtime.utils
                    AnalyticsRuntime.requireInitialized(utils2)
                    utils2.putValue(bundle, key, value)
                }
                params = EventParams(bundle)
            } else {
                params = EventParams(Bundle())
            }
            val protoHelper = database.engine.protoHelper
            AnalyticsEngine.checkComponent(protoHelper)
            val builder = f2_2.u()
            builder.h()
            f2_2.G(0L, builder.c as f2_2)
            // Each surviving key becomes one parameter entry in the serialized message stored
            // under "parameters".
            for (key in params.bundle.keySet()) {
                val param = j2_2.u()
                param.j(key)
                val value = params.bundle.get(key)
                Preconditions.checkNotNull(value)
                protoHelper.setValue(param, value)
                builder.k(param)
            }

            val bs =
                (builder.f() as f2_2).c()
            val logger = runtime.logger
            AnalyticsRuntime.requireActive(logger)
            val formattedAppId = runtime.names.appIdName(appId)
            logger.verbose.logArgs(
                "Saving default event parameters, appId, data size",
                formattedAppId,
                Integer.valueOf(bs.size)
            )
            val contentValues = ContentValues()
            contentValues.put("app_id", appId)
            contentValues.put("parameters", bs)
            try {
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so at most one row per
                // app_id conflict key remains and a new save replaces the old one.
                val insertWithOnConflict = database.writableDatabase().insertWithOnConflict(
                    "default_event_params",
                    null,
                    contentValues,
                    5
                )
                // insertWithOnConflict reports failure by returning -1 rather than throwing.
                if (insertWithOnConflict == -1L) {
                    val logger2 = runtime.logger
                    AnalyticsRuntime.requireActive(logger2)
                    logger2.error.logArg(
                        Logger.tagAppId(appId),
                        "Failed to insert default event parameters (got -1). appId"
                    )
                }
            } catch (e3: SQLiteException) {
                val logger3 = runtime.logger
                AnalyticsRuntime.requireActive(logger3)
                val tag = Logger.tagAppId(appId)
                logger3.error.logArgs("Error storing default event parameters. appId", tag, e3)
            }
        } else if (kind == 10) {
            val handler = owner as ServiceHandler
            handler.engine.ensureReady()
            val property = payload as ConditionalProperty
            val value = property.userProperty.value()
            if (value == null) {
                handler.engine.removeConditionalProperty(property, extra as AppInfo)
            } else {
                handler.engine.setConditionalProperty(property, extra as AppInfo)
            }
        } else if (kind == 11) {
            val handler = owner as ServiceHandler
            var event = payload as AnalyticsEvent
            // A "_cmp" event whose "_cis" source is a referrer broadcast or the referrer API is
            // renamed to "_cmpx" and keeps its params, origin and timestamp.
            if ("_cmp" == event.name) {
                val params = event.params
                if (params != null && params.bundle.size() != 0) {
                    val source = params.bundle.getString("_cis")
                    if ("referrer broadcast" == source || "referrer API" == source) {
                        val logger = handler.engine.logger()
                        logger.debug.logArg(event.toString(), "Event has been filtered ")
                        event = AnalyticsEvent(
                            "_cmpx",
                            event.params,
                            event.origin,
                            event.timestamp
                        )
                    }
                }
            }
            val eventName = event.name
            val appInfo = extra as AppInfo
            val engine = handler.engine
            val configStore = engine.configStore
            val protoHelper = engine.protoHelper
            AnalyticsEngine.checkComponent(configStore)
            if (!configStore.hasEesConfig(appInfo.packageName)) {
                handler.handleEvent(event, appInfo)
            } else {
                val packageName = appInfo.packageName
                engine.logger().verbose.logArg(packageName, "EES config found for")
                val store = engine.configStore
                AnalyticsEngine.checkComponent(store)
                var evaluator: e0_2? = null
                if (!TextUtils.isEmpty(packageName)) {
                    evaluator = store.evaluators.lookup(packageName) as e0_2?
                }
                // Without a loaded evaluator the event is handled unchanged.
                if (evaluator != null) {
                    val state: EvaluationState = evaluator.c
                    var applied = false
                    try {
                        AnalyticsEngine.checkComponent(protoHelper)
                        val map = ProtoHelper.toMap(event.params.copyBundle(), true)
                        val mappedName = NameMapper.mapName(EventNames.sourceNames, eventName, EventNames.targetNames)
                        val name = mappedName ?: eventName
                        applied = evaluator.b(b_2(name, event.timestamp, map))
                    } catch (e: zzd) {
                        engine.logger().error.logArgs("EES error. appId, eventName", appInfo.appId, eventName)
                    }
                    // If the evaluator throws or rejects the event, the original event is handled
                    // and created events are skipped.
                    if (!applied) {
                        engine.logger().verbose.logArg(eventName, "EES was not applied to event")
                        handler.handleEvent(event, appInfo)
                        return
                    }
                    val current: EvaluationState = evaluator.c
                    // The edited event is handled only when evaluation changed it; otherwise the
                    // original is passed on.
                    if ((current.current as b_2) != (current.original as b_2)) {
                        engine.logger().verbose.logArg(eventName, "EES edited event")
                        AnalyticsEngine.checkComponent(protoHelper)
                        handler.handleEvent(ProtoHelper.toEvent(state.current as b_2), appInfo)
                    } else {
                        handler.handleEvent(event, appInfo)
                    }
                    if (!(evaluator.c.createdEvents as List<*>).isEmpty()) {
                        // Events created during evaluation are handled after the main event, in
                        // list order.
                        for (created in state.createdEvents as List<b_2>) {
                            val logger = engine.logger()
                            logger.verbose.logArg(created.a, "EES logging created event")
                            AnalyticsEngine.checkComponent(protoHelper)
                            handler.handleEvent(ProtoHelper.toEvent(created), appInfo)
                        }
                    }
                } else {
                    engine.logger().verbose.logArg(packageName, "EES not loaded for")
                    handler.handleEvent(event, appInfo)
                }
            }
        } else if (kind == 12) {
            val handler = owner as ServiceHandler
            handler.engine.ensureReady()
            handler.engine.processEvent(payload as AnalyticsEvent, extra as String)
        } else if (kind == 13) {
            val handler = owner as ServiceHandler
            handler.engine.ensureReady()
            val property = payload as UserProperty
            val value = property.value()
            if (value == null) {
                handler.engine.removeUserProperty(property.name, extra as AppInfo)
            } else {
                handler.engine.setUserProperty(property, extra as AppInfo)
            }
        } else if (kind == 14) {
            val atomicReference = payload as AtomicReference<Any?>
            // The caller waits on this reference; the notify in finally wakes it on every path,
            // including the early return and RemoteException.
            synchronized(atomicReference) {
                try {
                    val client = owner as ServiceClient
                    val persistedState = (client.runtime as AnalyticsRuntime).persistedState
                    AnalyticsRuntime.requireInitialized(persistedState)
                    if (persistedState.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        val service = client.service
                        if (service == null) {
                            val logger = (client.runtime as AnalyticsRuntime).logger
                            AnalyticsRuntime.requireActive(logger)
                            logger.error.log("Failed to get app instance id")
                            // Returns without changing the reference, so the waiting caller still
                            // finds its previous value.
                            return
                        }
                        val appInfo = extra as AppInfo
                        Preconditions.checkNotNull(appInfo)
                        atomicReference.set(service.getAppInstanceId(appInfo))
                        val appInstanceId = atomicReference.get() as String?
                        if (appInstanceId != null) {
                            val sessionState = (client.runtime as AnalyticsRuntime).sessionState
                            AnalyticsRuntime.requireStarted(sessionState)
                            sessionState.appInstanceId.set(appInstanceId)
                            val state = (client.runtime as AnalyticsRuntime).persistedState
                            AnalyticsRuntime.requireInitialized(state)
                            state.appInstanceId.store(appInstanceId)
                        }
                        client.onServiceCallDone()
                        return
                    }
                    val logger = (client.runtime as AnalyticsRuntime).logger
                    AnalyticsRuntime.requireActive(logger)
                    logger.info.log("Analytics storage consent denied; will not get app instance id")
                    val sessionState = (client.runtime as AnalyticsRuntime).sessionState
                    AnalyticsRuntime.requireStarted(sessionState)
                    sessionState.appInstanceId.set(null)
                    val state = (client.runtime as AnalyticsRuntime).persistedState
                    AnalyticsRuntime.requireInitialized(state)
                    state.appInstanceId.store(null)
                    // With consent denied the cached instance id is cleared in both session and
                    // persisted state, and the caller receives null.
                    atomicReference.set(null)
                } catch (remoteException: RemoteException) {
                    val logger = ((owner as ServiceClient).runtime as AnalyticsRuntime).logger
                    AnalyticsRuntime.requireActive(logger)
                    logger.error.logArg(remoteException, "Failed to get app instance id")
                } finally {
                    (atomicReference as java.lang.Object).notify()
                }
            }
        } else if (kind == 15) {
            val client = owner as ServiceClient
            var appInstanceId: String? = null
            try {
                val persistedState = (client.runtime as AnalyticsRuntime).persistedState
                AnalyticsRuntime.requireInitialized(persistedState)
                if (persistedState.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    val service = client.service
                    if (service == null) {
                        val logger = (client.runtime as AnalyticsRuntime).logger
                        AnalyticsRuntime.requireActive(logger)
                        logger.error.log("Failed to get app instance id")
                        // This early return still runs the finally block, so null is delivered to
                        // the receiver.
                        return
                    }
                    val appInfo = payload as AppInfo
                    Preconditions.checkNotNull(appInfo)
                    appInstanceId = service.getAppInstanceId(appInfo)
                    if (appInstanceId != null) {
                        val sessionState = (client.runtime as AnalyticsRuntime).sessionState
                        AnalyticsRuntime.requireStarted(sessionState)
                        sessionState.appInstanceId.set(appInstanceId)
                        val state = (client.runtime as AnalyticsRuntime).persistedState
                        AnalyticsRuntime.requireInitialized(state)
                        state.appInstanceId.store(appInstanceId)
                    }
                    client.onServiceCallDone()
                } else {
                    val logger = (client.runtime as AnalyticsRuntime).logger
                    AnalyticsRuntime.requireActive(logger)
                    logger.info.log("Analytics storage consent denied; will not get app instance id")
                    val sessionState = (client.runtime as AnalyticsRuntime).sessionState
                    AnalyticsRuntime.requireStarted(sessionState)
                    sessionState.appInstanceId.set(null)
                    val state = (client.runtime as AnalyticsRuntime).persistedState
                    AnalyticsRuntime.requireInitialized(state)
                    state.appInstanceId.store(null)
                }

            } catch (remoteException2: RemoteException) {
                val logger = (client.runtime as AnalyticsRuntime).logger
                AnalyticsRuntime.requireActive(logger)
                logger.error.logArg(remoteException2, "Failed to get app instance id")
            } finally {
                val runtime = client.runtime as AnalyticsRuntime
                val utils = runtime.utils
                AnalyticsRuntime.requireInitialized(utils)
                // Runs on every path, so the receiver always gets exactly one result, null on
                // failure or when consent is denied.
                utils.deliverString(appInstanceId, extra as j0_2)
            }

        } else if (kind == 16) {
            sendDefaultParams()
        } else if (kind == 17) {
            finishJob()
        } else if (kind == 18) {
            continueFling()
        } else if (kind == 19) {
            applyLayout()
        } else if (kind == 20) {
            notifyReady()
        } else delayReportUpload()
    }
}
