/*
 * Bundles callbacks for several interfaces into one class, where the mode given to the constructor
 * picks the branch each method runs, so the same number means different things in different
 * methods. getEmailError ignores mode, onEvent and onError do nothing, applyTransferFunction
 * applies one of two mutually inverse curves, and createComponent builds executors, registrars or
 * a user-agent publisher from a component container. onFeatureToggled carries most of the logic.
 * Depending on the mode it sets SDK flags, parses event rules from cached app settings, starts
 * network requests, installs a crash handler or schedules a periodic check. Mode 12 fans out by
 * creating dispatchers with modes 27, 28 and 29.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package colorspace

import android.util.Log
import com.google.firebase.components.ComponentContainer as i4_2
import anr.AnrDetector
import anr.AnrHandler
import cloudbridge.CloudBridgeCallback
import collection.CollectionHelpers
import com.app.tgtg.R
import com.google.firebase.concurrent.ExecutorsRegistrarExecutors as ExecutorsRegistrar
import components.TransportRegistrarFactory as TransportRegistrar
import components.DynamicLinkRegistrarFactory as FirebaseDynamicLinkRegistrar
import components.InstallationsRegistrarFactory as FirebaseInstallationsRegistrar
import components.MessagingRegistrarFactory as FirebaseMessagingRegistrar
import comparators.ReportComparator
import components.ComponentCreator
import components.j
import core.ParentFragmentCast
import com.facebook.GraphRequestAsyncTask as PaymentTypeSwitchMap
import core.ReportCallback
import core.RequestMethod
import core.Sdk
import core.SerialDataF0
import core.SerialDataI0
import core.SerialDataQ0
import core.TensorShape
import crash.CrashHandler
import deprecated.DeprecatedParamManager
import deprecated.DeprecatedParams
import deprecated.params
import errors.ErrorReport
import errors.message
import errors.timestamp
import events.SettingsCallback
import executors.UiExecutor
import features.Feature
import features.FeatureManager
import features.ReportFileFilter
import features.SerialDataW
import features.SettingsManager
import features.eventNames
import features.eventRulesJson
import features.extraSettings
import filtering.EventFilter
import functions.EmailValidator
import app.input.ContextDrawables
import app.util.ViewUtils
import instrument.InstrumentData
import instrument.isValid
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import listeners.FailureListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reports.ReportStorage
import restrictive.RestrictiveDataManager
import restrictive.RestrictiveParams
import restrictive.params
import sessions.SessionState
import shared.SharedCompanion
import state.ClickableFactory
import tasks.SdkTask
import throwables.ThrowableUtils
import tracking.EventTracker
import ui.ItemListener
import app.ui3.ItemView
import useragent.LibraryVersion
import useragent.UserAgentPublisher
import useragent.VersionRegistrar
import util.BucketSelection

/**
 * Single implementation of several callback interfaces; [mode] selects the behaviour.
 */
class TaskDispatcher(@JvmField val mode: Int) : EmailValidator, FailureListener, ItemListener, SerialDataW, ComponentCreator, TransferFunction {

    /**
     * value must be a String, or the cast throws ClassCastException. The result is -1 when the
     * address passes, otherwise the resource id of the error message.
     */
    override fun getEmailError(value: Any?): Any {
        val email = value as String
        return if (ViewUtils.isInvalidEmail(email)) {
            R.string.privacy_request_data_error_enter_valid_email
        } else {
            -1
        }
    }

    override fun onEvent(item: ItemView, index: Int) {
        // None of the registered listeners react to the event.
        when (mode) {
            6 -> {
            }
            7 -> {
            }
            else -> {
            }
        }
    }

    override fun onError(exception: Exception) {
        // Failures are ignored.
        when (mode) {
            5 -> {
            }
            else -> {
            }
        }
    }

    @Throws(JSONException::class)
    override fun onFeatureToggled(enabled: Boolean) {
        // Modes with no branch of their own, including 17 and 29, fall to the else branch and so
        // to schedulePeriodicTask.
        when (mode) {
            12 -> {
                // Each new dispatcher is handed to checkFeature together with its feature. In
                // onFeatureToggled, mode 27 leads to processCrashReports, mode 28 to the
                // error-report branch and mode 29 to the else branch.
                if (enabled && SerialDataQ0.isAutoLogEnabled()) {
                    val crashReport = Feature.CrashReport
                    FeatureManager.checkFeature(TaskDispatcher(27), crashReport)
                    val errorReport = Feature.ErrorReport
                    FeatureManager.checkFeature(TaskDispatcher(28), errorReport)
                    val anrReport = Feature.AnrReport
                    FeatureManager.checkFeature(TaskDispatcher(29), anrReport)
                }
            }
            13 -> {
                if (enabled) {
                    val callback = SettingsCallback()
                    // The callback is added to SettingsManager.callbacks before loadSettingsAsync
                    // starts the load.
                    SettingsManager.callbacks.add(callback)
                    SettingsManager.loadSettingsAsync()
                }
            }
            14 -> {
                if (enabled) {
                    Sdk.optionalFeatureEnabled = true
                }
            }
            15 -> {
                if (enabled) {
                    Sdk.secondaryFeatureEnabled = true
                }
            }
            16 -> {
                if (enabled) {
                    Sdk.tertiaryFeatureEnabled = true
                }
            }
            18 -> {
                if (enabled) {
                    try {
                        // Exceptions from getting the executor or from submitting SdkTask(7) are
                        // caught and dropped, as in mode 20 with SdkTask(13).
                        Sdk.getExecutor().execute(SdkTask(7))
                    } catch (e: Exception) {
                    }
                }
            }
            19 -> {
                if (enabled) {
                    // The flag is set before any parsing, so it stays true even when the method
                    // returns early for missing settings or rules.
                    RestrictiveDataManager.enabled = true
                    try {
                        // A null settings object, a null rules string or an empty one returns
                        // before the clear calls, so the existing rule collections stay as they
                        // were.
                        val settings = SettingsManager.queryAppSettings(Sdk.getApplicationId(), false) ?: return
                        val rulesJson = settings.eventRulesJson
                        if (rulesJson == null || rulesJson.length == 0) {
                            return
                        }
                        val rules = JSONObject(rulesJson)
                        val paramRules = RestrictiveDataManager.paramRules
                        // Both collections are cleared only once a rules string exists, then
                        // rebuilt key by key.
                        paramRules.clear()
                        val restrictedEvents = RestrictiveDataManager.restrictedEvents
                        restrictedEvents.clear()
                        val keys = rules.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // getJSONObject throws for a key whose value is not an object. The
                            // catch below then ends parsing and keeps the rules added so far.
                            val eventRule = rules.getJSONObject(key)
                            if (eventRule != null) {
                                val restrictiveParam = eventRule.optJSONObject("restrictive_param")
                                val params = RestrictiveParams(key, HashMap())
                                // A rule joins paramRules only when it has restrictive_param. For
                                // example, {"buy": {"process_event_name": 1}} adds buy to
                                // restrictedEvents but adds no param rule.
                                if (restrictiveParam != null) {
                                    params.params = BucketSelection.jsonToMap(restrictiveParam)
                                    paramRules.add(params)
                                }
                                if (eventRule.has("process_event_name")) {
                                    restrictedEvents.add(params.eventName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            20 -> {
                if (enabled) {
                    val task = SdkTask(13)
                    try {
                        Sdk.getExecutor().execute(task)
                    } catch (e: Exception) {
                    }
                }
            }
            21 -> {
                if (enabled) {
                    DeprecatedParamManager.enabled = true
                    // The whole rebuild runs under DeprecatedParamManager.lock, so code holding
                    // the same lock does not see a half-rebuilt list.
                    synchronized(DeprecatedParamManager.lock) {
                        try {
                            val settings = SettingsManager.queryAppSettings(Sdk.getApplicationId(), false)
                            if (settings != null) {
                                val rulesJson = settings.eventRulesJson
                                if (rulesJson != null && rulesJson.length > 0) {
                                    val rules = JSONObject(rulesJson)
                                    // Each parse rebuilds deprecatedParams from scratch, while
                                    // deprecatedEvents is only appended to.
                                    DeprecatedParamManager.deprecatedParams.clear()
                                    val keys = rules.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        val eventRule = rules.getJSONObject(key)
                                        if (eventRule != null) {
                                            // A deprecated event is recorded by name and skips the
                                            // parameter step. Every other event gets a
                                            // DeprecatedParams entry, whose list is empty when
                                            // deprecated_param is absent.
                                            if (eventRule.optBoolean("is_deprecated_event")) {
                                                DeprecatedParamManager.deprecatedEvents.add(key)
                                                continue
                                            }
                                            val deprecatedParam = eventRule.optJSONArray("deprecated_param")
                                            val params = DeprecatedParams(key, ArrayList())
                                            if (deprecatedParam != null) {
                                                params.params = BucketSelection.jsonToList(deprecatedParam)
                                            }
                                            DeprecatedParamManager.deprecatedParams.add(params)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            22 -> {
                if (enabled) {
                    // The enabled flag is set before initialize runs.
                    EventTracker.enabled.set(true)
                    EventTracker.initialize()
                }
            }
            23 -> {
                if (enabled) {
                    EventFilter.enabled = true
                    val settings = SettingsManager.queryAppSettings(Sdk.getApplicationId(), false)
                    if (settings != null) {
                        val nameSet: HashSet<String>?
                        val names = settings.eventNames
                        // A null or empty eventNames array falls back to EventFilter.defaultNames.
                        // For example, ["a", "b", "a"] yields the set {a, b}, while [] yields the
                        // defaults.
                        if (names == null) {
                            nameSet = null
                        } else if (names.length() != 0) {
                            val length = names.length()
                            val collected: HashSet<String> = HashSet()
                            if (length > 0) {
                                var index = 0
                                // Reads indices 0 through length - 1; the break after each add
                                // stops the loop once the next index would reach length.
                                while (true) {
                                    val next = index + 1
                                    val name = names.getString(index)
                                    collected.add(name)
                                    if (next >= length) break
                                    index = next
                                }
                            }
                            nameSet = collected
                        } else {
                            nameSet = null
                        }
                        EventFilter.names = nameSet ?: EventFilter.defaultNames.value as HashSet<String>
                    }
                }
            }
            24 -> {
                if (enabled) {
                    val settings = SettingsManager.queryAppSettings(Sdk.getApplicationId(), false)
                    if (settings != null) {
                        ClickableFactory.settingsValue = settings.extraSettings
                    }
                    // This check runs after the query, so settingsLoaded also becomes true when
                    // this query returned null but an earlier one had already set settingsValue.
                    if (ClickableFactory.settingsValue != null) {
                        ClickableFactory.settingsLoaded = true
                    }
                }
            }
            25 -> {
                if (enabled) {
                    val behavior = SerialDataI0.APP_EVENTS
                    try {
                        val callback = CloudBridgeCallback(0)
                        // Builds a GET for "<application id>/cloudbridge_settings" whose response
                        // goes to CloudBridgeCallback(0). The request is logged under APP_EVENTS
                        // before executeAsync sends it, and a JSONException is logged with its
                        // stack trace instead of being thrown.
                        val request = ParentFragmentCast(
                            null,
                            Sdk.getApplicationId() + "/cloudbridge_settings",
                            null,
                            RequestMethod.GET,
                            callback
                        )
                        SharedCompanion.log(behavior, "k1.c", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                        request.executeAsync()
                    } catch (e: JSONException) {
                        SharedCompanion.log(behavior, "k1.c", " \n\nGraph Request Exception: \n=============\n%s\n\n ", ThrowableUtils.stackTraceToString(e))
                    }
                }
            }
            26 -> {
                // Unlike most modes this one also acts on false, mirroring the flag into
                // SessionState.active.
                if (enabled) {
                    SessionState.active.set(true)
                } else {
                    SessionState.active.set(false)
                }
            }
            27 -> {
                Companion.processCrashReports(enabled)
            }
            28 -> {
                if (enabled) {
                    // Runs only with auto-logging on and BucketSelection.isRestricted false. A
                    // missing directory or a null result from listFiles gives an empty array and
                    // so an empty upload.
                    if (SerialDataQ0.isAutoLogEnabled() && !BucketSelection.isRestricted()) {
                        val reportDir = ReportStorage.reportDirectory()
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(ReportFileFilter(4)) ?: arrayOf()
                        }
                        val reports = ArrayList<ErrorReport>()
                        val count = files.size
                        var fileIndex = 0
                        while (fileIndex < count) {
                            val reportFile = files[fileIndex]
                            fileIndex++
                            val report = ErrorReport(reportFile)
                            // Reports lacking a message or a timestamp are dropped.
                            if (report.message != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        CollectionHelpers.sortWith(reports, ReportComparator(9))
                        val array = JSONArray()
                        var index = 0
                        // At most 1000 reports go into the array, in sorted order. With 1500 valid
                        // files, indices 0 to 999 are sent, while ReportCallback still receives
                        // the full list.
                        while (index < reports.size && index < 1000) {
                            array.put(reports[index])
                            index++
                        }
                        ReportStorage.sendReports("error_reports", array, ReportCallback(4, reports))
                    }
                }
            }
            else -> {
                Companion.schedulePeriodicTask(enabled)
            }
        }
    }

    companion object {
        private fun schedulePeriodicTask(enabled: Boolean) {
            if (enabled) {
                // The class lock together with getAndSet lets only the first enabled call send the
                // existing reports and start the schedule; later calls find started already true.
                synchronized(AnrHandler::class.java) {
                    if (!AnrHandler.started.getAndSet(true)) {
                        if (SerialDataQ0.isAutoLogEnabled()) {
                            AnrHandler.sendExistingReports()
                        }
                        // checkTask starts with no initial delay and then runs 500 ms after each
                        // previous run finishes, because scheduleWithFixedDelay measures from the
                        // end of a run.
                        AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.checkTask, 0L, 500, TimeUnit.MILLISECONDS)
                    }
                }
            }
        }

        private fun processCrashReports(enabled: Boolean) {
            if (enabled) {
                // Analysis and handler installation share CrashHandler.LOCK, so two enabled calls
                // cannot both install a handler.
                synchronized(CrashHandler.LOCK) {
                    if (SerialDataQ0.isAutoLogEnabled()) {
                        SharedCompanion.analyzePendingReports()
                    }
                    val alreadyEnabled = CrashHandler.current != null
                    if (alreadyEnabled) {
                        Log.w("ef.a", "Already enabled!")
                    } else {
                        // The new CrashHandler receives the previous default handler and is then
                        // installed process-wide. A later call finds current set and only logs a
                        // warning.
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        CrashHandler.current = CrashHandler(previousHandler)
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.current)
                    }
                }
                // Crash-shield files are uploaded only when that feature is enabled, auto-logging
                // is on and BucketSelection.isRestricted is false.
                val crashShield = Feature.CrashShield
                if (FeatureManager.isEnabled(crashShield)) {
                    ClickableFactory.crashShieldEnabled = true
                    if (SerialDataQ0.isAutoLogEnabled() && !BucketSelection.isRestricted()) {
                        val reportDir = ReportStorage.reportDirectory()
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(ReportFileFilter(2)) ?: arrayOf()
                        }
                        val requests = ArrayList<ParentFragmentCast>()
                        val count = files.size
                        var index = 0
                        while (index < count) {
                            val reportFile = files[index]
                            index++
                            val data = InstrumentData(reportFile)
                            if (data.isValid()) {
                                // Each valid file becomes a POST to "<application id>/instruments"
                                // carrying its data string under crash_shield; a JSONException
                                // skips only that file.
                                val payload = JSONObject()
                                try {
                                    payload.put("crash_shield", data.toString())
                                    val path = String.format("%s/instruments", *arrayOf<Any?>(Sdk.getApplicationId()))
                                    val request = TensorShape.newPostRequest(null, path, payload, ReportCallback(3, data))
                                    requests.add(request)
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // Nothing is sent when no file was valid. Otherwise all requests go out as
                        // one batch, validated first and then run on the SDK executor.
                        if (!requests.isEmpty()) {
                            val batch = SerialDataF0(requests)
                            ContextDrawables.validateRequests(batch)
                            PaymentTypeSwitchMap(batch).executeOnExecutor(Sdk.getExecutor(), *arrayOf<Void>())
                        }
                    }
                }
                val threadCheck = Feature.ThreadCheck
                FeatureManager.isEnabled(threadCheck)
            }
        }
    }

    /**
     * Both curves work on |d| and copy the sign of d back, so negative inputs mirror positive
     * ones. Mode 0 undoes mode 1, and every other mode returns d unchanged.
     */
    override fun applyTransferFunction(d: Double): Double {
        var result = d

        when (mode) {
            0 -> {
                val Xp = if (result < 0.0) -result else result
                // 0.41666… is 1/2.4, the reciprocal of the exponent in mode 1. The threshold
                // 0.0031308… equals 0.04045 × 0.0773993808…, the output of mode 1 where its linear
                // segment ends. Mode 0 stores into result and reaches the final return.
                val p = 0.4166666666666667
                result = Math.copySign(
                    if (Xp >= 0.0031308049535603718) {
                        (Math.pow(Xp, p) - 0.05213270142180095) / 0.9478672985781991
                    } else {
                        Xp / 0.07739938080495357
                    },
                    result
                )
            }
            1 -> {
                val Xp = if (result < 0.0) -result else result
                val p = 2.4
                return Math.copySign(
                    if (Xp >= 0.04045) {
                        // Example: d = 0.5 gives 0.9478673 × 0.5 + 0.0521327 ≈ 0.52607, and
                        // 0.52607^2.4 ≈ 0.214; d = -0.5 gives -0.214 through copySign.
                        Math.pow(0.9478672985781991 * Xp + 0.05213270142180095, p)
                    } else {
                        // Below 0.04045 the curve is linear: 0.02 maps to about 0.00155.
                        0.07739938080495357 * Xp
                    },
                    result
                )
            }
            else -> {
            }
        }
        return result
    }

    override fun createComponent(container: i4_2): Any {
        // Only modes 4 and up read container. Modes 0, 1 and 2 return the results of get() on
        // ExecutorsRegistrar.a, .c and .b in that order, each cast to ScheduledExecutorService,
        // and mode 3 returns UiExecutor.INSTANCE.
        return when (mode) {
            0 -> {
                val executor = ExecutorsRegistrar.a.get() as ScheduledExecutorService
                executor
            }
            1 -> {
                val executor = ExecutorsRegistrar.c.get() as ScheduledExecutorService
                executor
            }
            2 -> {
                val executor = ExecutorsRegistrar.b.get() as ScheduledExecutorService
                executor
            }
            3 -> {
                val uiExecutor = UiExecutor.INSTANCE
                uiExecutor
            }
            4 -> {
                val transportRegistrar = TransportRegistrar.a(container)
                transportRegistrar
            }
            5 -> {
                val dynamicLinkRegistrar = FirebaseDynamicLinkRegistrar.a(container)
                dynamicLinkRegistrar
            }
            6 -> {
                val installationsRegistrar = FirebaseInstallationsRegistrar.a(container)
                installationsRegistrar
            }
            7 -> {
                val messagingRegistrar = FirebaseMessagingRegistrar.a(container)
                messagingRegistrar
            }
            else -> {
                val libraryVersions = container.j(LibraryVersion::class.java)
                // The first read skips the lock once a registrar exists. The second read, under
                // the class lock, keeps two threads from each creating and storing their own
                // VersionRegistrar.
                val registrar = VersionRegistrar.instance ?: synchronized(VersionRegistrar::class.java) {
                    VersionRegistrar.instance ?: VersionRegistrar(0).also { VersionRegistrar.instance = it }
                }
                // Each call in this branch returns a new UserAgentPublisher built from the result
                // of container.j and the one shared registrar.
                UserAgentPublisher(libraryVersions, registrar)
            }
        }
    }
}
