/*
 * Builds the large favourites widget's RemoteViews from a FavouriteWidgetInfo and pushes them to
 * the AppWidgetManager for one widget id.
 */
package largewidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import app.evdebex.FavouriteWidgetInfo
import app.evdebex.bindFavouriteWidget
import com.app.tgtg.R
import com.app.tgtg.evdeBex.FavouritesLargeWidget

/** Shows [widgetState] on the large widget [widgetId]: up to three favourites. */
fun Context.updateLargeWidget(appWidgetManager: AppWidgetManager, widgetId: Int, widgetState: FavouriteWidgetInfo) {
    val views = RemoteViews(packageName, R.layout.widget_favourites_large)
    bindFavouriteWidget(views, ComponentName(this, FavouritesLargeWidget::class.java), widgetState, 3)
    // This call comes last because the manager sends the views as they stand after binding.
    appWidgetManager.updateAppWidget(widgetId, views)
}
