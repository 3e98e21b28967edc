package app.manufacturer.details

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the MainState values and applies each one to the toolbar.
 */
suspend fun ManufacturerItemDetailsActivity.collectState() {
    // collectLatest cancels an unfinished update when a newer state arrives, so only the latest
    // state is applied.
    mainStateFlow.collectLatest { mainState ->
        updateToolbarInsets(mainState = mainState)
    }
}
