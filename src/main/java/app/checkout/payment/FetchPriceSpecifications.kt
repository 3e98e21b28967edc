/*
 * Requests price specifications for the current item's itemId. The flag tells the repository
 * whether "priceCalculations" is already present in savedState, and getItem()!! throws
 * NullPointerException if there is no item.
 */
package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.PriceSpecifications

suspend fun EmbeddedCheckoutViewModel.FetchPriceSpecifications(): PriceSpecifications? =
    orderPaymentRepository
        .getPriceSpecifications(
            getItem()!!.information.itemId,
            savedState.get<PriceSpecifications>("priceCalculations") != null
        )
