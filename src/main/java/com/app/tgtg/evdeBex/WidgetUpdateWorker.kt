/*
 * Background job that makes every placed instance of one favourites widget redraw by broadcasting
 * an app-widget update to that widget's provider.
 */
package com.app.tgtg.evdeBex

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

class WidgetUpdateWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Without a "type" input the work fails and no broadcast is sent.
        if (inputData.getString("type") == null) return Result.failure()
        val widgetType = inputData.getString("type")
        // Only "largeWidget" selects the large widget; any other type falls back to the small
        // widget.
        val widgetClass: Class<*> = if (widgetType == "largeWidget") {
            FavouritesLargeWidget::class.java
        } else FavouritesSmallWidget::class.java

        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            component = ComponentName(appContext, widgetClass)
            // Ids of every placed instance of that provider, or an empty array if none are on the
            // home screen.
            val favIds = AppWidgetManager.getInstance(appContext).getAppWidgetIds(
                ComponentName(appContext, widgetClass)
            )
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, favIds)
        }
        appContext.sendBroadcast(intent)
        return Result.success()
    }
}
