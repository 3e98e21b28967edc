package app.analytics

import accessibility.ViewCommand
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.f_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.c4_2
import androidx.biometric.s_2
import appevents.AppTokenPair
import appevents.EventsLogger
import appevents.PendingEvents
import coil.map.Mapper
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationView
import compat.ToolbarBar
import compat.ValueCallback
import fonts.FontStyleReader
import inputcontent.InputContentApi25
import licensetext.LicenseText
import measurement.FeatureFlags
import measurement.MeasurementHost
import measurement.SessionTracker
import menu.MenuCallback
import menu.MenuModel
import outer.OuterScope
import playtasks.FailureListener
import playtasks.SuccessListener
import sdk.AttributionLookup
import sdk.DeviceIdProvider
import sdk.SdkContext
import splitfiles.SplitFileStore
import state.StateHolder
import support.ListEntry
import support.ResourceResolver
import support.ValueTuple
import sync.LatchSource
import tasks.CompleteListener
import tasks.CompletedTask
import toolbar.ToolbarMenuListener
import typeface.FontFileEntry
import viewcompat.ContentInfoBuilder31
import viewcompat.ContentInfoBuilderCompat
import viewcompat.InsetsBuilder29
import viewcompat.InsetsBuilder30
import viewcompat.InsetsBuilderBase
import viewcompat.InsetsBuilderImpl
import viewcompat.ViewApi17
import viewcompat.ViewCompatHelper
import viewcompat.WindowInsetsState
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Collections
import java.util.concurrent.CountDownLatch

// One object serves several callback roles; [type] selects the role and [target] holds its state.
class MultiTypeHandler : ValueCallback, c4_2, MenuCallback, FontStyleReader<Any?>, Mapper<Any?, Any?>,
    CompleteListener<Any?>, ViewCommand, SuccessListener<Any?>, FailureListener {

    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    override fun apply(input: Any?): Any? {
        // A null or empty list maps to null; otherwise only the first entry's value is used and
        // the rest are ignored.
        val list = input as List<*>?
        return if (list != null && list.size > 0) (list[0] as ListEntry).value() else null
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.t(view)) {
            val viewCache = ViewCompatHelper.viewCache
            // A layout direction of 1 is right-to-left.
            val rtl = ViewApi17.layoutDirection(view) == 1
            val edge = behavior.e
            // The slide direction depends on the swipe setting and the layout direction.
            val toLeft = edge == 0 && rtl || edge == 1 && !rtl
            val width = view.width
            ViewCompatHelper.offsetHorizontal(view, if (toLeft) -width else width)
            // The view is moved fully off its edge and made invisible before the listener hears of
            // the dismissal.
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    fun build(): WindowInsetsState = (target as InsetsBuilderImpl).build()

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (type) {
            3 -> {
                val listener = (target as ActionMenuView).B
                if (listener != null) {
                    val toolbarListener = listener as ToolbarMenuListener
                    val handled: Boolean
                    // The toolbar's own menu handler goes first; the window callback, with feature
                    // id 0, is asked only when that handler declines.
                    if ((toolbarListener.host as Toolbar).H.onMenuItemSelected(item)) {
                        handled = true
                    } else {
                        val clickListener = (toolbarListener.host as Toolbar).J
                        handled = if (clickListener != null) {
                            ((clickListener as MultiTypeHandler).target as ToolbarBar).windowCallback.onMenuItemSelected(0, item)
                        } else {
                            false
                        }
                    }
                    if (handled) {
                        return true
                    }
                }
                return false
            }
            else -> {
                // Every type except 3 treats the target as a navigation view and reports the item
                // as handled whenever a listener is set.
                val navigationListener = (target as NavigationView).k
                if (navigationListener != null) {
                    (navigationListener as MainActivity).onDrawerItemSelected(item)
                    return true
                }
                return false
            }
        }
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    @Synchronized
    fun get(accessTokenAppIdPair: AppTokenPair): PendingEvents? {
        return (target as HashMap<AppTokenPair?, PendingEvents>)[accessTokenAppIdPair]
    }

    override fun weight(font: Any?): Int = (font as FontFileEntry).weight

    override fun isItalic(font: Any?): Boolean = (font as FontFileEntry).italic

    override fun onComplete(task: CompletedTask<Any?>) {
        val activity = target as OssLicensesActivity
        // A destroyed or finishing activity is left untouched, because a task can complete after
        // the screen has gone.
        if (activity.isDestroyed) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        val packageName = activity.packageName
        // Layout and view ids are resolved in the chosen resource package, so the license layout
        // can come from a package other than the app's.
        val resourcePackage = if (activity.t.isPresent()) activity.t.get() as String else packageName
        activity.v = ResourceResolver.forPackage(activity, resourcePackage)
        val layoutInflater = activity.layoutInflater
        val layoutResources = activity.v
        val resources = layoutResources.resources as Resources
        activity.setContentView(
            layoutInflater.inflate(
                resources.getXml(
                    resources.getIdentifier(
                        "libraries_social_licenses_license_activity",
                        "layout",
                        layoutResources.packageName as String
                    )
                ),
                null,
                false
            )
        )
        val scrollResources = activity.v
        activity.p = activity.findViewById<ScrollView>(
            (scrollResources.resources as Resources)
                .getIdentifier("license_activity_scrollview", "id", scrollResources.packageName as String)
        )
        val textResources = activity.v
        activity.q = activity.findViewById<TextView>(
            (textResources.resources as Resources)
                .getIdentifier("license_activity_textview", "id", textResources.packageName as String)
        )
        // A license string that is already present replaces the loaded text and skips the file and
        // resource reads.
        if (activity.s.isPresent()) {
            activity.o = activity.s.get() as String
        }
        val license = activity.o
        if (license == null || license.isEmpty()) {
            val entry = activity.n
            val offset = entry.offset
            val path = entry.path
            val empty = path.isEmpty()
            val length = entry.length
            val text: String?
            if (!empty) {
                var fileText: String? = null
                try {
                    // A missing file is treated the same as an empty read, and both throw below.
                    fileText = LicenseText.read(BufferedInputStream(FileInputStream(path)), offset, length)
                } catch (e: FileNotFoundException) {
                }
                if (fileText == null || fileText.isEmpty()) {
                    // An entry with a file path must yield text; only an entry with an empty path
                    // falls back to the app's raw resource.
                    throw RuntimeException(path + " does not contain res/raw/third_party_licenses")
                }
                text = fileText
            } else {
                val appResources = activity.applicationContext.resources
                text = LicenseText.read(
                    appResources.openRawResource(
                        appResources.getIdentifier(
                            "third_party_licenses",
                            "raw",
                            appResources.getResourcePackageName(R.raw.keep_third_party_licenses)
                        )
                    ),
                    offset,
                    length
                )
            }
            activity.o = text
        }
        // A null result from the raw resource read becomes the error string, so the text view
        // never shows null.
        if (activity.o == null) {
            activity.o = activity.getString(R.string.license_content_error)
        }
        activity.q.text = activity.o
        // The follow-up post runs only when r is nonzero.
        if (activity.r == 0) {
            return
        }
        activity.p.post(f_2(21, this))
    }

    override fun onMenuModeChange(menu: MenuModel) {
        when (type) {
            3 -> {
                val callback = (target as ActionMenuView).w
                if (callback != null) {
                    callback.onMenuModeChange(menu)
                }
            }
            else -> {
            }
        }
    }

    @Synchronized
    fun eventCount(): Int {
        var count = 0
        // This is the sum over all keys and takes the same lock as the map writers, so concurrent
        // adds cannot change it mid-count.
        for (state in (target as HashMap<AppTokenPair?, PendingEvents>).values) {
            count += state.eventCount()
        }
        return count
    }

    fun readOnlyView(): Set<Any?> {
        // The view is built under the set's own lock, but later reads through it are not locked.
        synchronized(target as Set<Any?>) {
            return Collections.unmodifiableSet(target as Set<Any?>)
        }
    }

    @Synchronized
    fun getOrCreate(accessTokenAppIdPair: AppTokenPair?): PendingEvents? {
        val stateMap = target as HashMap<AppTokenPair?, PendingEvents>
        var state = stateMap[accessTokenAppIdPair]
        // A new entry is made only when attribution lookup returns identifiers; otherwise null is
        // returned and nothing is stored.
        if (state == null) {
            val context = SdkContext.applicationContext()
            val identifiers = AttributionLookup.fetch(context)
            if (identifiers != null) {
                val companion = EventsLogger.companion
                val deviceId = DeviceIdProvider.anonymousDeviceId(context)
                state = PendingEvents(identifiers, deviceId)
            }
        }
        if (state == null) {
            return null
        }
        // This put also runs for an existing entry, which leaves the map unchanged.
        stateMap[accessTokenAppIdPair] = state
        return state
    }

    @Synchronized
    fun keys(): Set<AppTokenPair?> {
        // This returns the live key set, so callers can see later changes and any reads after
        // return happen outside the lock.
        return (target as HashMap<AppTokenPair?, PendingEvents>).keys
    }

    fun checkOrAwait() {
        when (type) {
            21 -> {
                val tracker = target as SessionTracker
                tracker.checkOnWorkerThread()
                val host = tracker.host as MeasurementHost
                val prefs = host.prefs
                MeasurementHost.requirePrefs(prefs)
                // Only an expired session is checked against process importance; a new session
                // starts at once only when the process is in the foreground.
                if (prefs.isSessionExpired(System.currentTimeMillis())) {
                    val expiredPrefs = host.prefs
                    MeasurementHost.requirePrefs(expiredPrefs)
                    expiredPrefs.sessionPending.set(true)
                    val info = ActivityManager.RunningAppProcessInfo()
                    ActivityManager.getMyMemoryState(info)
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        val log = host.log
                        MeasurementHost.requireLog(log)
                        log.verbose.log("Detected application was in foreground")
                        startSession(System.currentTimeMillis(), false)
                    }
                }
            }
            else -> (target as CountDownLatch).await()
        }
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            28 -> {
                val store = target as SplitFileStore
                val list = result as List<*>
                val currentVersion = store.versionSource.versionCode()
                for (file in store.listFiles()) {
                    // A file is deleted only when its name is missing from the kept list and its
                    // version differs from the current one; a file matching either is kept.
                    if (!list.contains(file.name) && SplitFileStore.fileVersion(file, true) != currentVersion) {
                        SplitFileStore.delete(file)
                    }
                }
            }
            else -> (target as CountDownLatch).countDown()
        }
    }

    fun updateSession(time: Long, inBackground: Boolean) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val host = tracker.host as MeasurementHost
        val prefs = host.prefs
        MeasurementHost.requirePrefs(prefs)
        // Expiry only marks a session as pending, and the session itself starts below once the
        // last activity time is stored.
        if (prefs.isSessionExpired(time)) {
            val expiredPrefs = host.prefs
            MeasurementHost.requirePrefs(expiredPrefs)
            expiredPrefs.sessionPending.set(true)
            q9_2.c()
            if (host.config.isFeatureEnabled(null, FeatureFlags.sessionStartHook)) {
                host.sessionHooks().onNewSession()
            }
        }
        val activityPrefs = host.prefs
        MeasurementHost.requirePrefs(activityPrefs)
        // The activity time is written before the pending check, so a newly started session
        // records the same time.
        activityPrefs.lastActivityTime.set(time)
        val pendingPrefs = host.prefs
        MeasurementHost.requirePrefs(pendingPrefs)
        if (pendingPrefs.sessionPending.get()) {
            startSession(time, inBackground)
        }
    }

    fun startSession(time: Long, inBackground: Boolean) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        // When measurement is disabled, nothing is written, including the pending flag.
        if (!host.isEnabled()) {
            return
        }
        val prefs = host.prefs
        MeasurementHost.requirePrefs(prefs)
        prefs.lastActivityTime.set(time)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = host.log
        MeasurementHost.requireLog(log)
        log.verbose.logValue(elapsedRealtime, "Session started, time")
        // Session ids are in whole seconds. For example, 1700000123456 ms gives 1700000123.
        val sessionId = time / 1000L
        val events = host.eventLogger
        MeasurementHost.requireEvents(events)
        events.setUserProperty(time, sessionId, "auto", "_sid")
        val idPrefs = host.prefs
        MeasurementHost.requirePrefs(idPrefs)
        idPrefs.sessionId.set(sessionId)
        val pendingPrefs = host.prefs
        MeasurementHost.requirePrefs(pendingPrefs)
        // The pending flag is cleared before the start event is logged, so a later update will not
        // start a second session for the same expiry.
        pendingPrefs.sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        // The background marker needs both the feature flag and a background start.
        if (host.config.isFeatureEnabled(null, FeatureFlags.appInBackgroundParam) && inBackground) {
            bundle.putLong("_aib", 1L)
        }
        val sessionEvents = host.eventLogger
        MeasurementHost.requireEvents(sessionEvents)
        sessionEvents.logEvent(time, bundle, "auto", "_s")
        n7_2.c.b.a() as o7_2
        if (host.config.isFeatureEnabled(null, FeatureFlags.sessionReferrerEvent)) {
            val referrerPrefs = host.prefs
            MeasurementHost.requirePrefs(referrerPrefs)
            val referrer = referrerPrefs.firstReferrer.get()
            // The referrer event is logged only when a first referrer is stored and not empty.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                val referrerEvents = host.eventLogger
                MeasurementHost.requireEvents(referrerEvents)
                referrerEvents.logEvent(time, referrerBundle, "auto", "_ssr")
            }
        }
    }

    constructor(outer: OuterScope) {
        this.type = 7
        this.target = outer
    }

    constructor(holder: StateHolder?) {
        this.type = 23
        this.target = holder
    }

    constructor(source: LatchSource?) {
        this.type = 29
        // The latch starts at 1, so one success or failure releases every waiting thread.
        this.target = CountDownLatch(1)
    }

    constructor(type: Int) {
        this.type = type
        // Type 10 picks an insets builder by API level, type 18 gets a map, and every other type
        // gets a set.
        if (type != 10) {
            if (type != 18) {
                this.target = HashSet<Any?>()
            } else {
                this.target = HashMap<Any?, Any?>()
            }
        } else {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                this.target = InsetsBuilder30()
            } else if (sdk >= 29) {
                this.target = InsetsBuilder29()
            } else {
                this.target = InsetsBuilderBase()
            }
        }
    }

    constructor(group: ViewGroup) {
        this.type = 13
        this.target = group.overlay
    }

    constructor(prompt: s_2?) {
        this.type = 4
        this.target = prompt
    }

    constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) {
        this.type = 11
        // Below API 25, the content is kept in a plain value tuple tagged 8.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = InputContentApi25(uri, description, linkUri)
        } else {
            this.target = ValueTuple(8, uri, description, linkUri)
        }
    }

    constructor(data: ClipData, flags: Int) {
        this.type = 9
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = ContentInfoBuilder31(data, flags)
        } else {
            this.target = ContentInfoBuilderCompat(data, flags)
        }
    }

    constructor(insets: WindowInsetsState) {
        this.type = 10
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            this.target = InsetsBuilder30(insets)
        } else if (sdk >= 29) {
            this.target = InsetsBuilder29(insets)
        } else {
            this.target = InsetsBuilderBase(insets)
        }
    }

    /**
     * The swipe thresholds are clamped into 0..1, so 0.1 and 0.6 stay as they are; edge 0 picks
     * the direction rule used in perform.
     */
    constructor(behavior: SwipeDismissBehavior<*>) {
        this.type = 27
        behavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.e = 0
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiTypeHandler? = null
    }
}
