/*
 * Renders the favourites state into the small home-screen widget: fresh RemoteViews from the small
 * layout are filled by the shared favourites binder, then sent to the widget.
 */
package smallwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import app.evdebex.FavouriteWidgetInfo
import app.evdebex.bindFavouriteWidget
import com.app.tgtg.R
import com.app.tgtg.evdeBex.FavouritesSmallWidget

/** Shows [widgetState] on the small widget [widgetId]: the first favourite. */
fun Context.updateSmallWidget(appWidgetManager: AppWidgetManager, widgetId: Int, widgetState: FavouriteWidgetInfo) {
    val views = RemoteViews(packageName, R.layout.widget_favourites_small)
    bindFavouriteWidget(views, ComponentName(this, FavouritesSmallWidget::class.java), widgetState, 1)
    // updateAppWidget replaces the widget's entire previous views with these.
    appWidgetManager.updateAppWidget(widgetId, views)
}
