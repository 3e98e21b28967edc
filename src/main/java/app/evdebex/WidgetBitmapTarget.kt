/*
 * Acts as a Coil image target that draws each drawable it gets into a RemoteViews image view, then
 * pushes the views to the widget. The placeholder at start, the result on success and the error
 * drawable all take the same path.
 */
package app.evdebex

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

class WidgetBitmapTarget(
    private val context: Context,
    private val componentName: ComponentName,
    private val remoteViews: RemoteViews,
    @get:IdRes @param:IdRes private val appWidgetId: Int
) : Target {

    override fun onStart(drawable: Drawable?) = setWidgetImage(drawable)

    override fun onSuccess(result: Drawable) = setWidgetImage(result)

    override fun onError(drawable: Drawable?) = setWidgetImage(drawable)

    /**
     * A null drawable gives a null bitmap. updateAppWidget applies the views to every widget
     * instance of componentName.
     */
    private fun setWidgetImage(drawable: Drawable?) {
        val bitmap = drawable?.toBitmap()
        remoteViews.setImageViewBitmap(appWidgetId, bitmap)
        AppWidgetManager.getInstance(context)
            .updateAppWidget(componentName, remoteViews)
    }
}
