/*
 * Turns one favourites widget state into RemoteViews updates: favourite rows for Available, a
 * message for every other state, and an action button whose label and target follow the state. The
 * whole widget opens the app's launch activity when the package has one; the button opens it too
 * or sends a broadcast to provider.
 */
package app.evdebex

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem

/**
 * Fills a favourites widget's views (both widget layouts share the ids) for one state: up to
 * [rows] favourites for sale, or a message; its button refreshes, leaves business mode or opens
 * the app, and a tap anywhere else opens the app.
 */
internal fun Context.bindFavouriteWidget(
    views: RemoteViews,
    provider: ComponentName,
    state: FavouriteWidgetInfo,
    rows: Int,
) {
    // With rows = 2 only widgetItem1 and widgetItem2 are set; widgetItem3 is left as the layout or
    // an earlier update had it, and rows above 3 still yield three ids.
    val rowIds = intArrayOf(R.id.widgetItem1, R.id.widgetItem2, R.id.widgetItem3).take(rows)
    val items = (state as? Available)?.items.orEmpty()
    // Favourites beyond the row count are dropped, and rows with no favourite are hidden (GONE).
    rowIds.forEachIndexed { index, id ->
        val item = items.getOrNull(index)
        views.setViewVisibility(id, if (item != null) View.VISIBLE else View.GONE)
        if (item != null) views.setTextViewText(id, itemLine(item))
    }
    // Only Available gets no message; Unavailable appends the server's message on a new line when
    // it is not empty.
    val message = when (state) {
        is Available -> null
        is Unavailable -> getString(R.string.widget_favourites_unavailable) +
            (state.message.takeIf { it.isNotEmpty() }?.let { "\n$it" } ?: "")
        NoFavourites -> getString(R.string.widget_favourites_none)
        NoUser -> getString(R.string.widget_favourites_no_user)
        MyStoreUser -> getString(R.string.widget_favourites_business_mode)
        NoInternet -> getString(R.string.widget_favourites_no_internet)
        Loading -> getString(R.string.widget_favourites_loading)
        Failure -> getString(R.string.widget_favourites_failure)
    }
    views.setViewVisibility(R.id.widgetMessage, if (message != null) View.VISIBLE else View.GONE)
    views.setTextViewText(R.id.widgetMessage, message ?: "")

    val openApp = packageManager.getLaunchIntentForPackage(packageName)?.let {
        PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
    openApp?.let { views.setOnClickPendingIntent(R.id.widgetRoot, it) }
    // NoUser gets no broadcast: its log-in button reuses the open-app intent below.
    val (label, action) = when (state) {
        NoUser -> R.string.widget_favourites_log_in to null
        MyStoreUser -> R.string.widget_favourites_customer_mode to "ACTION_CUSTOMER_ACCOUNT"
        else -> R.string.widget_favourites_refresh to "ACTION_REFRESH"
    }
    views.setTextViewText(R.id.widgetAction, getString(label))
    // The request code is the action's hash, so the refresh and customer-mode broadcasts stay
    // distinct PendingIntents; FLAG_UPDATE_CURRENT lets a later update replace the intent.
    val onAction = if (action == null) openApp else PendingIntent.getBroadcast(
        this, action.hashCode(), Intent(action).setComponent(provider),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    onAction?.let { views.setOnClickPendingIntent(R.id.widgetAction, it) }
}

/** "Corner Bakery · 4 left · 17:00 - 18:30" */
private fun Context.itemLine(item: FavouriteWidgetItem): String =
    listOfNotNull(
        item.storeName,
        if (item.itemsAvailable > 0) getString(R.string.item_stock_left, item.itemsAvailable) else getString(R.string.item_stock_sold_out),
        item.pickupInterval?.takeIf { it.intervalStart != null && it.intervalEnd != null }?.let { TimeUtil.formatIntervalRange(this, it) },
    ).joinToString(" · ")
