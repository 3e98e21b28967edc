package app.listeners

import accessibility.AccessibilityNodeData
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import accessibility.ViewCommand
import analytics.AppService
import analytics.ComponentHost
import analytics.ConfigKeys
import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.n1_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.p0_2
import androidx.viewpager2.widget.ViewPager2
import apicalls.ConnectionListenerAdapter
import apicalls.RemoteCall
import app.dispatch2.SerialDataH
import binder.RemoteProxy
import client.ClientHandle
import client.ConnectionFailureListener
import client.ServiceBindingCallback
import client.ServiceClient
import com.app.tgtg.activities.main.MainActivity
import com.google.android.gms.common.api.Status
import androidx.core.os.HandlerCompat
import com.google.android.gms.maps.model.RuntimeRemoteException
import compat.CompatStrategy
import connection.ConnectionOutcome
import graphics.FontStyleExtractor
import java.util.ArrayDeque
import java.util.HashSet
import logging.DebugLogger
import mapdelegates.ProjectionDelegate
import mapmodel.MapRegion
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.MenuSelectionCallback
import menu.SubMenuModel
import navigation.NavigationBarLayout
import overlay.OverlayController
import pager.PagerAccessibilityHelper
import parcels.ParcelCodec
import tasks.TaskResultSource
import uistate.ConstructorTag
import uistate.ViewState
import walletclient.PaymentDataCallbacks
import walletclient.ParcelHelper
import walletclient.WalletClient
import walletclient.WalletServiceProxy
import walletmodel.PaymentRequestData
import walletmodel.WalletConfig

/**
 * Callback that serves several listener interfaces. [identifier] selects the behaviour where
 * one interface is shared by more than one use, and [target] holds the object acted upon.
 */
public open class DispatchingCallback(
    @JvmField var identifier: Int,
    @JvmField var target: Any?
) : n1_2, MenuPresenterCallback,
    MenuSelectionCallback, FontStyleExtractor, ViewCommand,
    ServiceBindingCallback, ConnectionFailureListener, RemoteCall {

    // --- Consolidated Constructors ---

    constructor(application: Application) : this(16, PreferenceManager.getDefaultSharedPreferences(application))

    /**
     * Each constructor fixes the [identifier] that later dispatch depends on.
     */
    constructor(state: ViewState) : this(5, state)

    constructor(config: WalletConfig) : this(25, config)

    /**
     * The default builds a sparse array with room for 10 entries.
     */
    constructor() : this(10)

    constructor(capacity: Int) : this(6, SparseArray<Any>(capacity))

    // The target is chosen by the identifier once the instance exists
    constructor(identifier: Int, tag: ConstructorTag?) : this(identifier, null as Any?) {
        // [target] is chosen from [identifier]; any unlisted id gets an empty deque.
        target = when (identifier) {
            // API 28 and up uses strategy 0; older versions use 1.
            8 -> if (Build.VERSION.SDK_INT >= 28) CompatStrategy(0) else CompatStrategy(1)
            11 -> if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            15 -> HandlerCompat.createAsync(Looper.getMainLooper())
            19 -> Bundle()
            else -> ArrayDeque<Any>()
        }
    }

    /**
     * A rows-by-columns grid is stored under id 7; each row is built with `columns` and 3.
     */
    constructor(rows: Int, columns: Int) : this(7, Array(rows) { ContactUsFetchCoroutine(columns, 3) })

    // --- Interface Implementations ---

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // Closing a submenu also closes its root menu
        if (menu is SubMenuModel) {
            // Closes the root without the all-menus flag before the listener is told about the
            // submenu.
            menu.getRootMenu().close(false)
        }
        (target as androidx.appcompat.widget.n_2).f?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun perform(childView: View): Boolean {
        return when (identifier) {
            12 -> {
                val drawer = target as DrawerLayout
                // Closes only a drawer view whose lock mode is not 2.
                if (DrawerLayout.k(childView) && drawer.g(childView) != 2) {
                    drawer.b(childView)
                    true
                } else false
            }

            else -> {
                val pager = childView as ViewPager2
                val helper = target as PagerAccessibilityHelper
                // Moves to the previous page, and only when the pager's flag s allows it; the
                // command reports success either way.
                val index = pager.currentItem - 1
                val viewPager = helper.viewPager
                if (viewPager.s) viewPager.d(index, true)
                true
            }
        }
    }

    override fun onConnectionFailed(status: ConnectionOutcome?) {
        (target as ConnectionListenerAdapter).onConnectionFailed(status)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return when (identifier) {
            4 -> { // Toolbar Context
                val toolbar = target as Toolbar
                // Without a listener, or when the listener returns false, the selection is not
                // consumed.
                toolbar.P?.onMenuItemSelected(menu, item) == true
            }

            else -> { // Navigation bar context
                val navigationBar = target as NavigationBarLayout
                // Tapping the selected item again is consumed when a reselect listener is set, and
                // the selected listener is not called.
                if (navigationBar.reselectedListener != null && item.itemId == navigationBar.selectedItemId) {
                    // Reselecting the current item is consumed without further action
                    true
                } else {
                    navigationBar.selectedListener?.let {
                        (it as MainActivity).onDebugMenuItemSelected(item)
                    }
                    // Returns false even after the selected listener handled the item.
                    false
                }
            }
        }
    }

    override fun onReportServiceBinding(googleApiAvailability: ConnectionOutcome) {
        // A successful result requests the remote service, otherwise the failure is forwarded
        if (googleApiAvailability.statusCode == 0) {
            val builder = target as ServiceClient
            builder.getRemoteService(null, builder.getRequestScopes())
        } else {
            (target as ServiceClient).connectionFailedListener?.onConnectionFailed(googleApiAvailability)
        }
    }

    override fun accept(client: ClientHandle, completion: Any?) {
        // Requests payment data from the wallet service
        val proxy = target as PaymentRequestData
        val run = client as WalletClient
        val screen = completion as TaskResultSource

        val bundle = run.getRequestBundle()
        // Asks the service to return a result that can be auto-resolved.
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val out = PaymentDataCallbacks(0, screen)

        try {
            val fetch1 = run.getService() as WalletServiceProxy
            Parcel.obtain().apply {
                writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
                ParcelHelper.writeParcelable(this, proxy)
                ParcelHelper.writeParcelable(this, bundle)
                writeStrongBinder(out)
                try {
                    // Transaction 19 is sent one-way with flag 1 and no reply parcel, so results
                    // come only through [out].
                    fetch1.remote.transact(19, this, null, 1)
                } finally {
                    // The parcel is recycled even if the transaction throws.
                    recycle()
                }
            }
        } catch (se: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", se)
            val status = Status.i
            val info = Bundle.EMPTY
            // A remote failure is reported to the same callback with a failure status and no data.
            out.onPaymentDataLoaded(status, null)
        }
    }

    override fun getWeight(data: Any?): Int {
        return (data as SerialDataH).weight
    }

    override fun isItalic(data: Any?): Boolean {
        return (data as SerialDataH).italic
    }

    /**
     * Reads the stored cookies.
     */
    public fun getCookies(): Set<String>? {
        // A missing preference gives an empty set, not null.
        val stringSet = (target as SharedPreferences).getStringSet("PREF_COOKIES", HashSet())
        DebugLogger.log("Retrieve cookie count: " + stringSet?.size)
        return stringSet
    }

    override fun onMenuModeChange(menu: MenuModel) {
        if (identifier == 4) {
            val toolbar = target as Toolbar
            val presenter = toolbar.b.u
            // Menu providers are told only when the presenter is missing or m() is false.
            if (!(presenter != null && presenter.m())) {
                for (provider in toolbar.H.menuProviders) {
                    (provider as p0_2).a.s(menu)
                }
            }
            toolbar.P?.onMenuModeChange(menu)
        }
    }

    public open fun createNodeInfo(index: Int): AccessibilityNodeData? {
        return null
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = target as androidx.appcompat.widget.n_2
        // Returns false when the presenter's own menu is given, and its id is not recorded.
        if (menu === presenter.d) {
            return false
        }
        presenter.z = (menu as SubMenuModel).item.id
        // Returns false when no callback is set.
        return presenter.f?.onOpenSubMenu(menu) ?: false
    }

    public open fun findFocus(index: Int): AccessibilityNodeData? {
        return null
    }

    /**
     * Gets the value at the provided row and column.
     * @param row the row.
     * @param column the column.
     * @return the value.
     */
    public fun getCell(row: Int, column: Int): Float {
        val item: ContactUsFetchCoroutine = (target as Array<ContactUsFetchCoroutine>)[row]
        // An index out of bounds for the row or column throws.
        return (item.cells as Array<Float>)[column]
    }

    /**
     * Builds the component, creating default parts for any that are not set yet.
     */
    public fun buildComponent(): Any = app.listeners.buildComponent(target)

    /**
     * Gets the row at the provided position.
     * @param position the position of the row to return.
     * @return the row at the specific position.
     */
    public fun getRow(position: Int): ContactUsFetchCoroutine {
        return (target as Array<ContactUsFetchCoroutine>)[position]
    }

    /**
     * Reads the visible region from the map projection delegate.
     */
    public fun fetchVisibleRegion(): MapRegion? {
        try {
            val proxy: RemoteProxy = target as ProjectionDelegate
            // Remote method 3 returns the visible region.
            val parcel = proxy.transact(proxy.obtainRequest(), 3)
            val region = ParcelCodec.readParcelable(parcel, MapRegion.CREATOR) as MapRegion?
            parcel.recycle()
            return region
        } catch (e: RemoteException) {
            // A remote failure is rethrown as an unchecked runtime exception.
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Hides the view if it is attached and resets the overlay state.
     * @param view the view to hide.
     */
    public fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as OverlayController).updateState(0)
    }

    public open fun performAction(position: Int, typeIds: Int, payload: Bundle?): Boolean {
        return false
    }

    /**
     * Sets the value at the provided row and column.
     * @param row the row.
     * @param column the column.
     * @param value the value.
     */
    public fun setCell(row: Int, column: Int, value: Float) {
        val entry: ContactUsFetchCoroutine = (target as Array<ContactUsFetchCoroutine>)[row]
        (entry.cells as Array<Float>)[column] = value
    }

    /**
     * Stores a URI built from [path] and the entries of [bundle], together with the time it was stored.
     */
    public fun storePendingUri(bundle: Bundle, path: String) {
        val scheduler = (target as AppService).scheduler
        // Checks that the service is running and that this runs on its worker thread before
        // persisted state is read.
        AppService.requireRunning(scheduler)
        scheduler.checkOnWorkerThread()
        if (!(target as AppService).isSuppressed()) {
            // An empty bundle gives no URI, so nothing is stored; an empty path becomes the
            // segment "auto".
            val uri = if (bundle.isEmpty) null else {
                val segment = if (path.isEmpty()) "auto" else path
                val out = Uri.Builder()
                out.path(segment)
                for (k in bundle.keySet()) out.appendQueryParameter(k, bundle.getString(k))
                out.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                val state = (target as AppService).persistedState
                AppService.requireReady(state)
                // The URI is written first and its time after it; a failing time check leaves a
                // URI with no time.
                state.pendingUri.set(uri)
                val timestampState = (target as AppService).persistedState
                AppService.requireReady(timestampState)
                val currentTimeMillis = System.currentTimeMillis()
                timestampState.pendingUriTimestamp.set(currentTimeMillis)
            }
        }
    }

    /**
     * Writes [message] with up to three arguments to the log channel picked by [level]
     * and the service and client flags.
     */
    public fun logDiagnostic(
        fromService: Boolean,
        fromClient: Boolean,
        data: List<Any?>,
        message: String,
        level: Int
    ) {
        val log = ((target as ComponentHost).service as AppService).logger
        AppService.requireRunning(log)
        // Levels are 1-based: 1 verbose, 2 error, 4 info, 5 warning, and anything else debug.
        val reason = when (level - 1) {
            0 -> log.verbose
            1 -> {
                // The service flag wins; otherwise the client flag picks client or monitor.
                if (fromService) log.serviceError
                else if (!fromClient) log.monitorError
                else log.clientError
            }

            3 -> log.info
            4 -> {
                if (fromService) log.serviceWarning
                else if (!fromClient) log.monitorWarning
                else log.clientWarning
            }

            else -> log.debug
        }

        // One to three arguments are passed along; any other count, zero or more than three, logs
        // only the message.
        when (data.size) {
            1 -> reason.logWithArgument(data[0], message)
            2 -> reason.logWithTwoArguments(message, data[0], data[1])
            3 -> reason.logWithThreeArguments(message, data[0], data[1], data[2])
            else -> reason.logMessage(message)
        }
    }

    /**
     * Whether a time was stored together with the pending URI.
     */
    public fun hasPendingUriTimestamp(): Boolean {
        val state = (target as AppService).persistedState
        AppService.requireReady(state)
        // A time of 0 or less counts as no stored time.
        return state.pendingUriTimestamp.get() > 0L
    }

    /**
     * Whether more time than the configured expiry has passed since the pending URI was stored.
     */
    public fun isIntervalElapsed(): Boolean {
        // With no stored time the interval never counts as elapsed.
        if (!hasPendingUriTimestamp()) {
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        val state = (target as AppService).persistedState
        AppService.requireReady(state)
        // The comparison is strictly greater; for example a URI stored 1000 ms ago with expiry
        // 1000 has not expired.
        return currentTimeMillis - state.pendingUriTimestamp.get() >
            (target as AppService).settings.getLongSetting(null, ConfigKeys.URI_EXPIRY)
    }
}
