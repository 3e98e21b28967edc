/*
 * Fills a home-screen widget's repository fields on first use. onReceive calls inject before the
 * broadcast is dispatched, so handlers such as onUpdate already see both repositories. inject
 * pulls the component from the context and takes one instance from each provider. It then casts
 * this to the subclass chosen by kind. The injected flag makes it run once per provider instance.
 */
package evdebex

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.di.ApplicationComponent
import app.evdebex.FavouriteWidgetRepository
import com.app.tgtg.evdeBex.FavouritesLargeWidget
import com.app.tgtg.evdeBex.FavouritesSmallWidget
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import repository.UserRepository

/**
 * The widgets' Hilt base (Hilt_FavouritesLargeWidget and Hilt_FavouritesSmallWidget): before the
 * first broadcast is handled, the widget's @Inject fields are filled from the application's
 * component. [kind] 0 is the large widget, 1 the small one.
 */
abstract class BaseWidgetProvider(val kind: Int) : AppWidgetProvider() {
    private var injected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context nothing is injected, yet the broadcast is still dispatched.
        if (context != null) inject(context)
        super.onReceive(context, intent)
    }

    private fun inject(context: Context) {
        if (injected) return
        val component = BroadcastReceiverComponentManager.generatedComponent(context) as ApplicationComponent
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        val widgetRepository = component.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
        when (kind) {
            0 -> (this as FavouritesLargeWidget).also {
                it.userRepository = userRepository
                it.favouriteWidgetRepository = widgetRepository
            }
            else -> (this as FavouritesSmallWidget).also {
                it.userRepository = userRepository
                it.favouriteWidgetRepository = widgetRepository
            }
        }
        injected = true
    }
}
