/*
 * Widget provider for the large favourites widget, with its repositories supplied by injection.
 * Enabling and disabling the widget call the favourites repository under the "largeWidget" key,
 * which is the same type string the update worker matches. Updates are rendered off the main
 * thread. Custom broadcast actions trigger a repository refresh, and some of them change a stored
 * setting first.
 */
package com.app.tgtg.evdeBex

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.consent.state.AppSettings2
import evdebex.BaseWidgetProvider
import app.evdebex.FavouriteWidgetRepository
import app.evdebex.LargeWidgetUpdater
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger3
import repository.UserRepository

class FavouritesLargeWidget : BaseWidgetProvider(0) {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var favouriteWidgetRepository: FavouriteWidgetRepository

    override fun onDisabled(context: Context) {
        favouriteWidgetRepository.stopForceUpdate("largeWidget")
    }

    override fun onEnabled(context: Context) {
        favouriteWidgetRepository.enableWidget("largeWidget")
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        // Runs the updater on an IO dispatcher, so the broadcast callback returns without waiting
        // for it.
        CoroutineScope(Dispatchers.IO).launch {
            LargeWidgetUpdater(this@FavouritesLargeWidget, context, appWidgetIds, appWidgetManager).update()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Logger3.log("Worker recived")
        when (intent?.action) {
            "ACTION_REFRESH" -> favouriteWidgetRepository.refresh()
            "ACTION_CUSTOMER_ACCOUNT" -> {
                // Toggle between business and customer mode
                val isBusinessMode = !AppSettings2.settings.getBoolean(
                    "isBusinessMode", false
                )
                AppSettings2.settings.edit().putBoolean(
                    "isBusinessMode", isBusinessMode
                ).apply()
                favouriteWidgetRepository.refresh()
            }
            "ACTION_CONTENT_REFRESH" -> {
                // The flag is set before refresh is called, so it is already stored when the
                // refresh starts.
                AppSettings2.setContentRefresh(true)
                favouriteWidgetRepository.refresh()
            }
        }
    }
}
