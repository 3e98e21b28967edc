/*
 * Loads price specifications on Dispatchers.IO, caches them in savedState under
 * "priceCalculations", and returns them.
 */
package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.PriceSpecifications
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun EmbeddedCheckoutViewModel.LoadPriceCalculations(): PriceSpecifications? =
    coroutineScope {
        val priceCalculations =
            async(Dispatchers.IO, CoroutineStart.DEFAULT) {
                FetchPriceSpecifications()
            }
        // FetchPriceSpecifications reads this same key before the write happens, so a first load
        // sends false and later loads send true.
        savedState["priceCalculations"] = priceCalculations.await()
        // The deferred has already completed, so this second await returns the same value without
        // fetching again.
        priceCalculations.await()
    }
