package com.app.tgtg.activities.flashsales.item

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.obnedor.injection.ActivityInjector
import app.seltaria.ui.ActivityAction
import app.seltaria.ui.SeltaRiaRoute
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import java.util.Locale
import tracking.EventParam
import tracking.TrackingAction

/**
 * A flash sale's page (extra "SeltaRiaItem"): the bag with the time left on its sale, and, while
 * it is not on sale yet, the short survey. Opened from the discover page or the flash sales list
 * with request code 132.
 */
class SeltaRiaItemActivity : ActivityInjector(5) {

    val viewModel: SeltaRiaItemViewModel by viewModels()

    /** The window insets the Compose content keeps clear of. */
    val screenState get() = stateFlow

    /** The page's header height in dp when collapsed (B) and when expanded (C). */
    val B = 80f
    val C = 250f

    /** The page's view model (as the compiled Compose body reads it). */
    fun E() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = viewModel.item
        if (item == null) {
            finish()
            return
        }
        setContent { SeltaRiaRoute(this, item, 0).invoke(currentComposer, 0) }
    }

    companion object {
        /** The survey page that asks no question (the thanks page). */
        const val DEFAULT_VALUE3 = 3

        /** Tracks a tap on the page, under the flash sales experiment's event. */
        @JvmStatic
        fun trackSourceEvent(activity: SeltaRiaItemActivity, action: ActivityAction) {
            activity.viewModel.trackEvent(
                TrackingAction.TEMP_ACTION_FLASH_SALES_QUESTION,
                mapOf(EventParam.ACTION to action.trackingName)
            )
        }

        /** The time left as hours, minutes and seconds, e.g. 3 723 000 ms gives "01:02:03". */
        @JvmStatic
        fun formatCountdown(activity: SeltaRiaItemActivity, timeMillis: Long): String {
            val seconds = maxOf(0L, timeMillis) / 1000
            return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        }
    }
}
