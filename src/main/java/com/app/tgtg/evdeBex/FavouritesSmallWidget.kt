package com.app.tgtg.evdeBex

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.consent.state.AppSettings
import app.consent.state.AppSettings2
import app.evdebex.FavouriteWidgetRepository
import app.evdebex.SmallWidgetUpdater
import evdebex.BaseWidgetProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.UserRepository

/** The small home-screen widget: the first favourite for sale, as FavouritesLargeWidget does. */
class FavouritesSmallWidget : BaseWidgetProvider(1) {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var favouriteWidgetRepository: FavouriteWidgetRepository

    override fun onDisabled(context: Context) {
        favouriteWidgetRepository.stopForceUpdate("smallWidget")
    }

    override fun onEnabled(context: Context) {
        favouriteWidgetRepository.enableWidget("smallWidget")
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The update needs the network and the preferences, so it runs off the broadcast thread.
        CoroutineScope(Dispatchers.IO).launch {
            SmallWidgetUpdater(this@FavouritesSmallWidget, context, appWidgetIds, appWidgetManager).update()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            "ACTION_REFRESH" -> favouriteWidgetRepository.refresh()
            "ACTION_CUSTOMER_ACCOUNT" -> {
                // Leaves business mode, so the widget shows the user's own favourites.
                AppSettings.settings.edit().putBoolean("isBusinessMode", false).apply()
                favouriteWidgetRepository.refresh()
            }
            "ACTION_CONTENT_REFRESH" -> {
                // The refresh icon: the content is reloaded, as the large widget does.
                AppSettings2.setContentRefresh(true)
                favouriteWidgetRepository.refresh()
            }
        }
    }
}
