package widgets

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.evdebex.WidgetBitmapTarget
import app.ui.TimeUtil
import coil.imageLoader
import coil.request.ImageRequest
import com.app.tgtg.R
import com.app.tgtg.evdeBex.FavouritesSmallWidget
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem

/**
 * Helpers of the small favourites widget's RemoteViews update (ApiClientFactory
 * .updateSmallFavouritesWidget): binding one favourite into its slot, the "last updated" line, and
 * the pending intents of its buttons.
 */
object WidgetUtils {

    /**
     * Shows [item] in the slot [itemViewId] (cover, logo, pickup time and day), or, when it is null,
     * hides the slot and shows its empty placeholder [emptyViewId] where the slot has one. The
     * pictures load in the background and update the widget as they arrive.
     */
    fun bindFavouriteItem(
        context: Context,
        views: RemoteViews,
        item: FavouriteWidgetItem?,
        coverImageId: Int,
        logoId: Int,
        pickupTimeId: Int,
        pickupDayId: Int,
        itemViewId: Int,
        emptyViewId: Int?
    ) {
        views.setViewVisibility(itemViewId, if (item != null) View.VISIBLE else View.GONE)
        emptyViewId?.let { views.setViewVisibility(it, if (item != null) View.GONE else View.VISIBLE) }
        item ?: return
        val interval = item.pickupInterval?.takeIf { it.intervalStart != null && it.intervalEnd != null }
        views.setTextViewText(pickupTimeId, interval?.let { TimeUtil.formatIntervalRange(context, it) } ?: "")
        val start = interval?.intervalStart
        views.setTextViewText(
            pickupDayId,
            when {
                start == null -> ""
                TimeUtil.isToday(start) -> context.getString(R.string.generic_collection_time_label_today)
                TimeUtil.isTomorrow(start) -> context.getString(R.string.generic_collection_time_label_tomorrow)
                else -> TimeUtil.timestampToCompleteHoursMinutes(context, start)
            }
        )
        val provider = ComponentName(context, FavouritesSmallWidget::class.java)
        loadImage(context, provider, views, coverImageId, item.coverPicture?.currentUrl)
        loadImage(context, provider, views, logoId, item.logoPicture?.currentUrl)
    }

    private fun loadImage(context: Context, provider: ComponentName, views: RemoteViews, viewId: Int, url: String?) {
        url ?: return
        context.imageLoader.enqueue(
            ImageRequest.Builder(context).data(url).target(WidgetBitmapTarget(context, provider, views, viewId)).build()
        )
    }

    /** "Updated 14:05": the time of the server's answer [lastUpdated]; nothing when it is unknown. */
    fun setLastUpdated(context: Context, views: RemoteViews, viewId: Int, lastUpdated: String?) {
        val date = TimeUtil.parseUtcDate(lastUpdated)
        views.setTextViewText(
            viewId,
            if (date != null) context.getString(R.string.fav_widget_last_updated, TimeUtil.formatTimeForLocale(context, date)) else ""
        )
    }

    /** Asks the small widget to reload its content: the broadcast [action] to its provider. */
    fun refreshPendingIntent(context: Context, action: String): PendingIntent = actionPendingIntent(context, action)

    /** The broadcast [action] to the small widget's provider, which handles it in onReceive. */
    fun actionPendingIntent(context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, action.hashCode(),
            Intent(action).setComponent(ComponentName(context, FavouritesSmallWidget::class.java)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * Opens the app from the widget: the launcher activity (SplashActivity) passes FROM_WIDGET on to
     * the main screen.
     */
    fun favouritesPendingIntent(context: Context): PendingIntent =
        PendingIntent.getActivity(
            context, 1,
            launchIntent(context).putExtra("FROM_WIDGET", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /** Opens the app as its launcher icon does. */
    fun openAppPendingIntent(context: Context): PendingIntent =
        PendingIntent.getActivity(
            context, 0, launchIntent(context), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    private fun launchIntent(context: Context): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
