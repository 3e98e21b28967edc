/*
 * Fetches the saved-money data from the user repository and publishes either the response or a
 * mapped error into the view model's holders, clearing the loading flag on both paths.
 */
package app.telvarex

import holder.ValueHolder
import app.feedback.reasons.GenericError
import app.feedback.reasons.NetworkError
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel
import com.app.tgtg.model.remote.user.response.TelvaRexResponse
import java.net.UnknownHostException

suspend fun MoneySavedViewModel.loadTelvaRex() {
    val result = userRepository.fetchTelvaRex()

    if (result.isSuccess) {
        // A success is expected to carry a non-null TelvaRexResponse; the cast fails otherwise.
        val telvaRexResponse = result.getOrNull() as TelvaRexResponse
        telvaRex.setValue(ValueHolder(telvaRexResponse))
        loading.setValue(false)
    }

    result.onFailure {
        // An unresolvable host is reported as a network problem; every other failure becomes a
        // generic error.
        error.setValue(
            ValueHolder(
                when (it) {
                    is UnknownHostException -> NetworkError
                    else -> GenericError
                }
            )
        )
        loading.setValue(false)
    }
}
