/*
 * Shows the view model's flash sales as a lazy Compose column. Each row is drawn by
 * FlashSaleItemWrapper and made clickable, so a tap passes that sale to ClickAction kind 0.
 */
package com.app.tgtg.activities.flashsales.list

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.obnedor.injection.ActivityInjector
import app.ui.compose4.FlashSaleItemWrapper
import callbacks.ClickAction
import tracking.EventTrackingManager

/**
 * The flash sales of a discover bucket (extra "DiscoverBucket"), the one ending first on top; a
 * sale opens its page (ClickAction kind 0).
 */
class FlashSalesListActivity : ActivityInjector(6) {

    val viewModel: FlashSalesListVIewModel by viewModels()

    lateinit var eventTrackingManager: EventTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is read once, in onCreate. A sale that ends while the screen is open stays
        // listed until the activity is recreated.
        val sales = viewModel.items()
        setContent {
            LazyColumn {
                items(sales) { sale ->
                    val open = Modifier.clickable { ClickAction(0, this@FlashSalesListActivity).accept(sale) }
                    // The clickable modifier goes to the wrapper first, so the whole drawn row
                    // responds to taps.
                    FlashSaleItemWrapper(open, sale, 0, 0, 0).invoke(currentComposer, 0)
                }
            }
        }
    }
}
